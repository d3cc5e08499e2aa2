/*
 * Loading dialog showing the dialog_pop_loading layout that neither back nor an outside touch can
 * dismiss. The message resource id goes to BaseDialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.brivanex.R;

public final class LoadingDialog extends BaseDialog {
    @Override
    public final int getLayoutId() {
        return R.layout.dialog_pop_loading;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            // The flag is set only when a window exists; both the flag and the mask are
            // FLAG_ALT_FOCUSABLE_IM.
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
    }

    public LoadingDialog(Context context, int messageResId) {
        super(context, messageResId);
    }
}
