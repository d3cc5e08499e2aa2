/*
 * Keeps one animation's settings and graphics-layer values in public fields that callers read and
 * write directly. Its Painter speed and position come from the delegate Painter.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnimationState2 implements Painter {

    /**
     * getSpeed and getPosition read straight through this field, so it must be set before either
     * is called, or they throw NullPointerException.
     */
    public Painter delegate;
    public boolean running;
    public float fromValue;
    public float toValue;
    public EasingCurve curve;
    public long delay;
    public int step;
    public LayoutDirection ticker;
    public float currentValue;
    public long duration;
    public AbstractKey listener;
    public long startTime;
    public long endTime;
    public float progress;
    /** The graphics-layer properties MultiCaseLambda case 24 copies, and the bits of those that changed. */
    public int mutatedFlags;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float cameraDistance;
    public long transformOrigin;
    public Object shape;
    public boolean clip;
    public long ambientShadowColor;
    public long spotShadowColor;

    @Override
    public final float getSpeed() {
        return delegate.getSpeed();
    }

    @Override
    public final float getPosition() {
        return delegate.getPosition();
    }
}
