package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.garneria.tide.ui.activity.MapActivity;
import com.google.android.material.slider.Slider;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public GlobalLayoutListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        // kind decides how target is cast. A target that does not match its kind throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ((LayoutTarget) target).onGlobalLayoutChanged();
                break;
            }
            case 1: {
                // The slider's labels follow its layout: material 1.4.0 places them when it draws.
                ((Slider) target).invalidate();
                break;
            }
            default: {
                MapActivity mapActivity = (MapActivity) target;
                View view = mapActivity.getBinding().bottomLayout;
                // A hidden or gone bottom layout reports height 0, so it reserves no space.
                int height = view.getVisibility() == View.VISIBLE ? view.getHeight() : 0;
                mapActivity.getMapController().setLogoBottomMargin(height);
                break;
            }
        }
    }
}
