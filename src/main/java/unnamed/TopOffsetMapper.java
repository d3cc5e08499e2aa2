/*
 * Maps a Double value to a y coordinate measured from a rectangle's top. Kind 0 reads the top of a
 * TideView's chartRect, and any other kind reads the top of a RectF.
 */
package unnamed;

import android.graphics.RectF;

import com.garneria.tide.ui.views.TideView;

import kotlin.jvm.functions.Function1;

public final class TopOffsetMapper implements Function1 {

    public final int kind;
    public final Object receiver;
    public final float scale;
    public final float offset;

    public TopOffsetMapper(Object receiver, float scale, float offset, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(Object obj) {
        double value;
        double top;
        switch (this.kind) {
            case 0:
                value = (Double) obj;
                top = ((TideView) this.receiver).chartRect.top;
                break;
            default:
                value = (Double) obj;
                top = ((RectF) this.receiver).top;
                break;
        }
        // Example: offset 10, value 4, scale 2 and top 50 give 62; values above offset land above
        // the top.
        return (float) ((this.offset - value) * this.scale + top);
    }
}
