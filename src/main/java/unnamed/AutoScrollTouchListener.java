/*
 * Scrolls a list view while a drag nears the edges of the touched view. Each down or move event
 * turns the pointer position into per-axis velocities with computeVelocity and stores them in the
 * shared ScrollerState. If the list can still scroll vertically, a ResumeTask is then posted after
 * the tap timeout or run at once. Up and cancel events go to doScroll instead. onTouch returns
 * false on every path, so the view still handles the event.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import java.util.WeakHashMap;

public final class AutoScrollTouchListener implements View.OnTouchListener {
    /**
     * Fraction of the touched view's size on each axis that forms the edge zone; index 0 is x and
     * index 1 is y, as in every per-axis array here.
     */
    public final float[] activationDelta;
    public boolean animating;
    public final int edgeType;
    public boolean exclusive;
    public final AccelerateInterpolator interpolator;
    public final ScrollableListView listView;
    /**
     * Upper limit in pixels on each axis's edge zone.
     */
    public final float[] maximumEdges;
    /**
     * Per-axis factor multiplied by the list's width or height to scale edge strength into a
     * velocity.
     */
    public final float[] maximumVelocity;
    /**
     * Lower clamp on the velocity magnitude, scaled by screen density in the constructor.
     */
    public final float[] minimumVelocity;
    /**
     * Upper clamp on the velocity magnitude, scaled by screen density in the constructor.
     */
    public final float[] relativeVelocity;
    public final int runDelay;
    public final ScrollerState scroller;
    public ResumeTask scrollRunnable;
    public boolean scrolling;
    public final ScrollableListView target;
    public boolean enabled;
    public boolean needsCancel;
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    /**
     * Bounds f to the range from f2 to f3; a value above f3 returns f3 and one below f2 returns
     * f2.
     */
    public static float clamp(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        return f < f2 ? f2 : f;
    }

    /**
     * f is the distance from one edge and f2 is the zone size; inside the zone strength rises
     * linearly toward the edge, e.g. f2 100 and f 25 give 1 - 0.25 = 0.75. A zero zone or edgeType
     * -1 gives 0.
     */
    public final float computeEdgeValue(float f, float f2) {
        int i;
        if (f2 == 0.0f || (i = this.edgeType) == -1) {
            return 0.0f;
        }
        if (i == 0 || i == 1) {
            if (f < f2) {
                if (f >= 0.0f) {
                    return 1.0f - f / f2;
                }
                // Past the edge (negative f), only an already exclusive scroll with edgeType 1
                // keeps full strength 1; otherwise the result drops to 0.
                if (this.exclusive && i == 1) {
                    return 1.0f;
                }
            }
            return 0.0f;
        } else if (i == 2) {
            // With edgeType 2, strength keeps growing past the edge, e.g. f -50 with zone 100
            // gives 0.5.
            if (f < 0.0f) {
                return f / (-f2);
            }
            return 0.0f;
        } else {
            return 0.0f;
        }
    }

    /**
     * Starts the ramp-down unless a scroll was just started. When animating is set, only exclusive
     * is cleared.
     */
    public final void doScroll() {
        if (this.animating) {
            this.exclusive = false;
            return;
        }
        ScrollerState scrollerState = this.scroller;
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        // Elapsed time is bounded to the range from 0 to rampDownDuration: 700 ms after start with
        // a 500 ms ramp stores 500, and a negative gap stores 0.
        int i = (int) (currentAnimationTimeMillis - scrollerState.startTime);
        int i2 = scrollerState.rampDownDuration;
        if (i <= i2) {
            i2 = i < 0 ? 0 : i;
        }
        scrollerState.elapsed = i2;
        scrollerState.velocity = scrollerState.valueAt(currentAnimationTimeMillis);
        scrollerState.lastTime = currentAnimationTimeMillis;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.enabled) {
            int actionMasked = motionEvent.getActionMasked();
            // Masked actions 0, 1, 2 and 3 are down, up, move and cancel. Down falls through with
            // move to the velocity code below, after resetting needsCancel so the first activation
            // waits for the delay.
            if (actionMasked == 0) {
                this.scrolling = true;
                this.needsCancel = false;
            } else if (actionMasked == 1) {
                doScroll();
                return false;
            } else if (actionMasked != 2) {
                if (actionMasked != 3) {
                    return false;
                }
                doScroll();
                return false;
            }
            float x = motionEvent.getX();
            float width = view.getWidth();
            View targetView = this.listView;
            // Horizontal position is measured in the touched view but scaled by the list's width;
            // the next line does the same with height for y.
            float computeVelocity = computeVelocity(0, x, width, targetView.getWidth());
            float computeVelocity2 = computeVelocity(1, motionEvent.getY(), view.getHeight(), targetView.getHeight());
            ScrollerState scrollerState = this.scroller;
            scrollerState.velocityX = computeVelocity;
            scrollerState.velocityY = computeVelocity2;
            // A scroll only starts once per activation; exclusive blocks restarts until doScroll
            // clears it.
            if (!this.exclusive && canScrollInDirection()) {
                if (this.scrollRunnable == null) {
                    this.scrollRunnable = new ResumeTask(this, 3);
                }
                this.exclusive = true;
                this.animating = true;
                // Only the first activation after a down waits runDelay (the tap timeout) by
                // posting on the list's animation timeline; later activations, or a zero delay,
                // run the task at once.
                if (!this.needsCancel) {
                    int i = this.runDelay;
                    if (i > 0) {
                        ResumeTask resumeTask = this.scrollRunnable;
                        WeakHashMap weakHashMap = ViewCompatTags.tags;
                        targetView.postOnAnimationDelayed(resumeTask, i);
                    } else {
                        this.scrollRunnable.run();
                    }
                } else {
                    this.scrollRunnable.run();
                }
                this.needsCancel = true;
            }
        }
        return false;
    }

    /**
     * Checks only the vertical direction from velocityY's sign. A zero velocity gives 0/0 = NaN,
     * which casts to 0, so it returns false. An empty list also returns false.
     */
    public final boolean canScrollInDirection() {
        ScrollerState scrollerState = this.scroller;
        float f = scrollerState.velocityY;
        int abs = (int) (f / Math.abs(f));
        float abs2 = Math.abs(scrollerState.velocityX);
        if (abs != 0) {
            ScrollableListView scrollableListView = this.target;
            int count = scrollableListView.getCount();
            if (count != 0) {
                int childCount = scrollableListView.getChildCount();
                int firstVisiblePosition = scrollableListView.getFirstVisiblePosition();
                if (abs > 0) {
                    // Scrolling down is possible while items remain below the visible ones or the
                    // last child extends past the list's bottom.
                    if (firstVisiblePosition + childCount < count || scrollableListView.getChildAt(childCount - 1).getBottom() > scrollableListView.getHeight()) {
                        return true;
                    }
                } else if (abs < 0 && (firstVisiblePosition > 0 || scrollableListView.getChildAt(0).getTop() < 0)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public AutoScrollTouchListener(ScrollableListView scrollableListView) {
        ScrollerState scrollerState = new ScrollerState();
        scrollerState.startTime = Long.MIN_VALUE;
        scrollerState.lastTime = -1L;
        scrollerState.stopTime = 0L;
        this.scroller = scrollerState;
        this.interpolator = new AccelerateInterpolator();
        this.activationDelta = new float[]{0.0f, 0.0f};
        this.maximumEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.maximumVelocity = new float[]{0.0f, 0.0f};
        this.minimumVelocity = new float[]{0.0f, 0.0f};
        this.relativeVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        this.listView = scrollableListView;
        // Velocity limits come from dp values rounded to pixels and then divided by 1000. At
        // density 2, the upper limit is 3150 / 1000 = 3.15 and the lower limit is 630 / 1000 =
        // 0.63.
        float f = Resources.getSystem().getDisplayMetrics().density;
        float f2 = (int) ((1575.0f * f) + 0.5f);
        float[] fArr = this.relativeVelocity;
        fArr[0] = f2 / 1000.0f;
        fArr[1] = f2 / 1000.0f;
        float f3 = (int) ((315.0f * f) + 0.5f);
        float[] fArr2 = this.minimumVelocity;
        fArr2[0] = f3 / 1000.0f;
        fArr2[1] = f3 / 1000.0f;
        this.edgeType = 1;
        this.maximumEdges[0] = Float.MAX_VALUE;
        this.maximumEdges[1] = Float.MAX_VALUE;
        // Edge zones are 20% of the touched view's size, with no pixel cap because maximumEdges
        // stays at Float.MAX_VALUE.
        this.activationDelta[0] = 0.2f;
        this.activationDelta[1] = 0.2f;
        this.maximumVelocity[0] = 0.001f;
        this.maximumVelocity[1] = 0.001f;
        this.runDelay = tapTimeout;
        // Both the ramp-up and the ramp-down take 500 ms.
        scrollerState.rampUpDuration = 500;
        scrollerState.rampDownDuration = 500;
        this.target = scrollableListView;
    }

    /**
     * Turns a position f in a view of size f2 into a signed velocity for axis i, where f3 is the
     * list's size on that axis. Example at density 2: a height of 1000 gives a zone of 200. A y of
     * 950 is 50 from the bottom, so strength is 0 - 0 + 0.75. The accelerate interpolation squares
     * it to 0.5625, which times 0.001 * 1000 is raised to the 0.63 minimum.
     */
    public final float computeVelocity(int i, float f, float f2, float f3) {
        float clamp = clamp(this.activationDelta[i] * f2, 0.0f, this.maximumEdges[i]);
        float computeEdgeValue = computeEdgeValue(f, clamp);
        // The strength near the far edge minus the strength near the near edge, so a positive
        // result points toward the far edge and a negative one toward the near edge.
        float computeEdgeValue2 = computeEdgeValue(f2 - f, clamp) - computeEdgeValue;
        float clamp2 = computeEdgeValue2 < 0.0f ? clamp(-this.interpolator.getInterpolation(-computeEdgeValue2), -1.0f, 1.0f) : computeEdgeValue2 > 0.0f ? clamp(this.interpolator.getInterpolation(computeEdgeValue2), -1.0f, 1.0f) : 0.0f;
        if (clamp2 == 0.0f) {
            return 0.0f;
        }
        float f4 = this.maximumVelocity[i];
        float f5 = this.minimumVelocity[i];
        float f6 = this.relativeVelocity[i];
        float f7 = f4 * f3;
        // The sign is set aside while the magnitude is clamped between the minimum and maximum
        // limits, then put back.
        return clamp2 > 0.0f ? clamp(clamp2 * f7, f5, f6) : -clamp(f7 * (-clamp2), f5, f6);
    }
}
