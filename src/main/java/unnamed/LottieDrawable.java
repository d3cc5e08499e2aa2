package unnamed;

import android.graphics.drawable.Drawable;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 2) names: the animation drawable
 * of the Lottie library, which keeps these members internal. Nothing in this program creates it;
 * only the members that case reads are declared.
 */
public abstract class LottieDrawable extends Drawable {
    public VisibilityMode visibilityMode;
    public ValueSink valueSink;
    public Provider provider;

    /** Gives the value that is pushed to valueSink. */
    public interface Provider {
        Object currentValue();
    }
}
