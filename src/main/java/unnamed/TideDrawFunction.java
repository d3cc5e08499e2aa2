/*
 * Adapts TideView.drawGradientLine to a four-argument Kotlin function. The view and canvas are
 * fixed at construction, so callers pass only the four float values. It returns Unit.INSTANCE
 * because a Function4 must return an object.
 */
package unnamed;

import android.graphics.Canvas;

import com.garneria.tide.ui.views.TideView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TideDrawFunction implements Function4 {

    public final TideView tideView;
    public final Canvas canvas;

    public TideDrawFunction(TideView tideView, Canvas canvas) {
        this.tideView = tideView;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        // Each argument must be a boxed Float. Any other type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        float firstValue = (Float) first;
        float secondValue = (Float) second;
        float thirdValue = (Float) third;
        float fourthValue = (Float) fourth;
        TideView.drawGradientLine(this.tideView, this.canvas, firstValue, secondValue, thirdValue, fourthValue);
        return Unit.INSTANCE;
    }

}
