/*
 * Handles a dialog button click. Mode 0 dismisses the dialog and runs its stored action; any other
 * mode dismisses it, finishes the host activity's task and affinity, and ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener
{
    public final int mode;
    public final AppConstants $dialog;

    public DialogClickListener(final AppConstants dialog, final int mode) {
        this.mode = mode;
        this.$dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;
        final AppConstants $dialog = this.$dialog;
        switch (mode) {
            case 0: {
                $dialog.dismiss();
                ((ActivityLazyInit) $dialog.action).invoke();
                return;
            }
            default: {
                $dialog.dismiss();
                final Activity activity = (Activity) $dialog.host;
                activity.finishAndRemoveTask();
                activity.finishAffinity();
                System.exit(0);
                // Reached only if System.exit returns, which it does not when the exit succeeds;
                // the throw ends the method.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }
    }
}
