/*
 * Supplies one of four values for an AirPressureCurveView, chosen by the kind fixed at
 * construction: the pixel size of 1dp or of 1sp as a Float, or a curve or peek-fill Paint from the
 * view's static factories.
 */
package unnamed;

import android.content.Context;

import com.garneria.tide.ui.views.AirPressureCurveView;

import kotlin.jvm.functions.Function0;

public final class AirPressureCurveSupplier implements Function0 {
    public final int kind;
    public final AirPressureCurveView view;

    public AirPressureCurveSupplier(AirPressureCurveView airPressureCurveView, int kind) {
        this.kind = kind;
        this.view = airPressureCurveView;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        AirPressureCurveView view = this.view;
        switch (i) {
            case 0:
                Context context = view.getContext();
                return Float.valueOf((float) ChannelFactory.dpToPx(context, 1));
            case 1:
                Context context2 = view.getContext();
                return Float.valueOf((float) ChannelFactory.spToPx(context2, 1));
            case 2:
                return AirPressureCurveView.createCurvePaint(view);
            // Every kind other than 0, 1 or 2 lands here, so kind 3 and kind -1 both return the
            // peek-fill paint.
            default:
                return AirPressureCurveView.createPeekFillPaint(view);
        }
    }
}
