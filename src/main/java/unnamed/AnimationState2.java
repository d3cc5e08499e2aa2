package unnamed;

/**
 * Holds animation parameters. Speed and position come from delegate, which must be set before
 * either is read.
 */
public final class AnimationState2 implements Painter {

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

    @Override
    public final float getSpeed() {
        return delegate.getSpeed();
    }

    @Override
    public final float getPosition() {
        return delegate.getPosition();
    }
}
