/*
 * Touch listener whose answer is fixed by the mode given at construction: modes 0 and 1 consume
 * every touch event, and any other mode lets it pass through.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    public final int mode;

    public ConsumingTouchListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.mode) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }
}
