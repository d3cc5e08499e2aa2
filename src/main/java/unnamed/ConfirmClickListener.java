/*
 * Dialog click handler that, for whichever button index arrives, launches a ConfirmCoroutine in
 * the host activity's lifecycle scope, so the coroutine is cancelled when that lifecycle is
 * destroyed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final BaseBindingActivity host;

    public ConfirmClickListener(BaseBindingActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        BaseBindingActivity host = this.host;
        //noinspection DataFlowIssue
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(host), null,
            new ConfirmCoroutine(host, null), 3);
    }

}
