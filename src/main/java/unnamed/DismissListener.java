/*
 * Click listener whose mode 0 dismisses the dialog, while any other mode launches a
 * DialogConfirmTask.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.view.View;

public final class DismissListener implements View.OnClickListener {
    public final AppConstants dialog;

    public final int mode;

    public DismissListener(AppConstants dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                return;
        }
        // The task runs in the dialog's lifecycle scope, so it ends when that lifecycle ends.
        AppConstants appConstants = this.dialog;
        int themeId = AppConstants.THEME_ID;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(appConstants), null, new DialogConfirmTask(appConstants, null), 3);
    }
}
