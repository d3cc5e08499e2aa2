/*
 * Lazy initializer over a BaseDialog that picks what to build by kind. Kind 0 inflates the
 * dialog's data-binding layout with the dialog as lifecycle owner. Any other kind builds a
 * WindowInsetsControllerCompat for the dialog's window and decor view. Each invoke builds a new
 * object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.functions.Function0;

public final class LazyViewFactory implements Function0 {
    public final int kind;
    public final BaseDialog owner;

    public LazyViewFactory(BaseDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        BaseDialog dialog = this.owner;
        switch (kind) {
            case 0:
                LayoutInflater layoutInflater = dialog.getLayoutInflater();
                DataBindingBase obj = BindingInflater.inflate(layoutInflater, dialog.getLayoutId(), null, false);
                obj.setLifecycleOwner(dialog);
                return obj;
            default:
                Window window = dialog.getWindow();
                // getClass acts as a null check: a dialog with no window throws
                // NullPointerException here.
                window.getClass();
                Window decorWindow = dialog.getWindow();
                decorWindow.getClass();
                View decorView = decorWindow.getDecorView();
                return new WindowInsetsControllerCompat(window, decorView);
        }
    }
}
