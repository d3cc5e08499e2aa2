/*
 * Adapts the platform back-invoked callback to a target chosen by kind: 0 dismisses, 1 calls
 * onBack, 2 invokes an Action2, and any other value runs it as a Runnable.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackDispatcher implements OnBackInvokedCallback {
    public final int kind;

    public final Object target;

    public BackCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void onBackInvoked() {
        // The target must have the type that matches kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((Dismissable) this.target).dismiss();
                break;
            case 1:
                ((Callback) this.target).onBack();
                break;
            case 2:
                ((Action2) this.target).invoke();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }
}
