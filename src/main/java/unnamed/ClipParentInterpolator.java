/*
 * Moves a ClipParentLayout with constant deceleration, starting from initialVelocity. The distance
 * is v·t − d·t²/2 plus offset, with t capped at the stop time |v|/d. Each getInterpolation call
 * writes the current velocity into clipParent.translationOffset, and getVelocity reads that back,
 * so getVelocity reflects only the last interpolation. For example, v=10, d=5 and fraction 3 give
 * a stop time of 2, so the result is 20−10+offset = 10+offset and the velocity is 0.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionInterpolator;

import com.garneria.tide.ui.views.ClipParentLayout;

public final class ClipParentInterpolator extends MotionInterpolator {

    public final ClipParentLayout clipParent;
    public float initialVelocity;
    public float offset = 0.0F;

    public float deceleration;

    public ClipParentInterpolator(ClipParentLayout clipParent) {
        this.clipParent = clipParent;
        initialVelocity = 0.0F;
    }

    @Override
    public final float getInterpolation(float fraction) {
        if (initialVelocity > 0.0F) {
            float time = initialVelocity / deceleration;
            float usedTime;
            if (time < fraction) {
                usedTime = time;
            } else {
                usedTime = fraction;
            }
            float decelRate = deceleration * usedTime;
            clipParent.translationOffset = initialVelocity - decelRate;
            return initialVelocity * usedTime - decelRate * usedTime / 2.0F + offset;
        } else {
            // For a zero or negative start velocity the stop time uses −v, and the deceleration
            // term carries the opposite sign, so the motion slows toward zero from below.
            float time = (-initialVelocity) / deceleration;
            float usedTime;
            if (time < fraction) {
                usedTime = time;
            } else {
                usedTime = fraction;
            }
            float decelRate = deceleration * usedTime;
            clipParent.translationOffset = decelRate + initialVelocity;
            return decelRate * usedTime / 2.0F + initialVelocity * usedTime + offset;
        }
    }

    @Override
    public final float getVelocity() {
        return clipParent.translationOffset;
    }
}
