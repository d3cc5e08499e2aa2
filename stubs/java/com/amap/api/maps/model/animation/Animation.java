// Stand-in for the AMap SDK: a marker animation's timing (the stand-in map keeps it but does not play it).
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;

public abstract class Animation {
    private long duration;
    private int repeatCount;
    private int repeatMode;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /** 1 restarts, 2 reverses. */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }
}
