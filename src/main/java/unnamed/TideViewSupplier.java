/*
 * Builds one TideView-related object per invoke call, choosing what to build from the key fixed at
 * construction. Keys 3 to 7 delegate to TideView factory methods, key 2 creates a text paint, keys
 * 1 and 0 return sizes in pixels, and any other key yields a gesture detector. The branches other
 * than 3 to 7 create a new object on each call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.GestureDetector;

import com.garneria.tide.ui.views.TideView;

import kotlin.jvm.functions.Function0;

public final class TideViewSupplier implements Function0 {

    public final int $keyPoint;
    public final TideView tideView;

    // Creates the TideView resource selected by $keyPoint.
    @Override
    public final Object invoke() {
        switch ($keyPoint) {
            case 7:
                return TideView.createWhitePaint(this.tideView);
            case 6:
                return TideView.createScalePaint(this.tideView);
            case 5:
                return TideView.createGreenStrokePaint(this.tideView);
            case 4:
                return TideView.createStrokePaint(this.tideView);
            case 3:
                return TideView.createTranslucentPaint(this.tideView);
            case 2:
                Paint paint = new Paint();
                paint.setColor(Color.parseColor("#99FFFFFF"));
                Context context = this.tideView.getContext();
                // getClass forces a NullPointerException if the view returns no context.
                context.getClass();
                // The text size is 11 dp converted to pixels for the view's context.
                paint.setTextSize(ChannelFactory.dpToPx(context, 11));
                paint.setAntiAlias(true);
                return paint;
            case 1:
                Context context2 = this.tideView.getContext();
                context2.getClass();
                // One dp converted to pixels, boxed as a Float because invoke returns Object.
                return Float.valueOf((float) ChannelFactory.dpToPx(context2, 1));
            case 0:
                Context context3 = this.tideView.getContext();
                context3.getClass();
                // Converts one sp rather than one dp.
                return Float.valueOf((float) ChannelFactory.spToPx(context3, 1));
            default:
                GestureDetector detector = new GestureDetector(this.tideView.getContext(), new TideGestureListener(this.tideView, 3), null);
                // Long presses are disabled, so holding a finger still produces no long-press
                // callback.
                detector.setIsLongpressEnabled(false);
                return detector;
        }
    }

    public TideViewSupplier(TideView view, int i) {
        this.tideView = view;
        $keyPoint = i;
    }
}
