/*
 * Passes a dialog's cancel event on to the DialogFragment's own onCancel. It hands over the
 * fragment's current dialog, not the DialogInterface it received.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DialogFragment fragment;

    public DialogCancelListener(DialogFragment dialogFragment) {
        this.fragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.fragment;
        Dialog dialog = dialogFragment.getDialog();
        // If the fragment has no dialog at that moment, the cancel is not passed on.
        if (dialog != null) {
            dialogFragment.onCancel(dialog);
        }
    }
}
