package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Maps a time (epoch millis) to a screen x coordinate: start lies at left, and each millisecond
 * after it adds scale pixels.
 */
public final class TimeMapper implements Function1 {

    public final float left;
    public final long start;
    public final float scale;

    public TimeMapper(float left, long start, float scale) {
        this.left = left;
        this.start = start;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        long time = ((Number) obj).longValue();
        return (float) (this.left + (time - this.start) * (double) this.scale);
    }
}
