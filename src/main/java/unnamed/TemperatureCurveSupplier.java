/*
 * Zero-argument supplier for TemperatureCurveView that returns one value chosen by the index fixed
 * at construction. Indexes 0 and 1 convert one dp and one sp to pixels as floats. Indexes 2 to 4
 * build the curve, peek outer and peek inner paints. Any other index builds the peek text paint.
 */
package unnamed;

import android.content.Context;

import com.garneria.tide.ui.views.TemperatureCurveView;

import kotlin.jvm.functions.Function0;

public final class TemperatureCurveSupplier implements Function0 {

    public final int index;
    public final TemperatureCurveView view;

    public TemperatureCurveSupplier(TemperatureCurveView view, int index) {
        this.index = index;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        TemperatureCurveView view = this.view;
        int size;
        switch (i) {
            case 0: {
                size = TemperatureCurveView.DEFAULT_STYLE;
                Context context = view.getContext();
                // getClass() throws NullPointerException if the view has no context, before the
                // conversion runs.
                context.getClass();
                // ChannelFactory returns a whole pixel count as an int, so the float returned has
                // no fractional part.
                size = ChannelFactory.dpToPx(context, 1);
                return (float) size;
            }
            case 1: {
                size = TemperatureCurveView.DEFAULT_STYLE;
                Context context = view.getContext();
                context.getClass();
                size = ChannelFactory.spToPx(context, 1);
                return (float) size;
            }
            case 2:
                return TemperatureCurveView.createCurvePaint(view);
            case 3:
                return TemperatureCurveView.createPeekOuterPaint(view);
            case 4:
                return TemperatureCurveView.createPeekInnerPaint(view);
            default:
                return TemperatureCurveView.createPeekTextPaint(view);
        }
    }
}
