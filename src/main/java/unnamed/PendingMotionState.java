/*
 * Holds a requested transition for a MotionLayoutHost: start and end state, progress and velocity,
 * with -1 and NaN meaning unset. applyPending pushes whatever is set onto the layout. When the
 * layout is not attached to a window, progress and velocity are copied into the layout's own
 * pendingState instead.
 */
package unnamed;

public final class PendingMotionState {
    public float progress;
    public final MotionLayoutHost layout;
    public float velocity;
    public int startState;
    public int endState;

    public PendingMotionState(final MotionLayoutHost layout) {
        this.layout = layout;
        this.progress = Float.NaN;
        this.velocity = Float.NaN;
        this.startState = -1;
        this.endState = -1;
    }

    public final void applyPending() {
        // Only an end state set jumps to it, only a start state sets the start, and both set the
        // transition; each case then puts the layout in SETUP.
        if (this.startState != -1 || this.endState != -1) {
            final int endState = this.endState;
            final MotionLayoutHost layout = this.layout;
            final int startState = this.startState;
            if (startState == -1) {
                layout.transitionToState(endState);
            }
            else if (endState == -1) {
                layout.setStartState(startState);
            }
            else {
                layout.setTransition(startState, endState);
            }
            layout.setState(AnimationPhase.SETUP);
        }
        // Without a velocity only progress is applied, and the fields keep their values.
        if (Float.isNaN(this.velocity)) {
            if (Float.isNaN(this.progress)) {
                return;
            }
            this.layout.setProgress(this.progress);
            return;
        }
        else {
            final float progress = this.progress;
            final float velocity = this.velocity;
            if (!this.layout.isAttachedToWindow()) {
                if (this.layout.pendingState == null) {
                    this.layout.pendingState = new PendingMotionState(this.layout);
                }
                final PendingMotionState pendingState = this.layout.pendingState;
                pendingState.progress = progress;
                pendingState.velocity = velocity;
            }
            else {
                this.layout.setProgress(progress);
                this.layout.setState(AnimationPhase.MOVING);
                this.layout.velocity = velocity;
                float target;
                // Target follows the sign of velocity, e.g. -0.4 gives 0. With zero velocity
                // progress decides: 0.7 gives 1, 0.5 gives 0, and exactly 0 or 1 starts no
                // animation.
                if (velocity != 0.0f) {
                    if (velocity > 0.0f) {
                        target = 1.0f;
                    }
                    else {
                        target = 0.0f;
                    }
                    this.layout.animateTo(target);
                }
                else if (progress != 0.0f && progress != 1.0f) {
                    if (progress > 0.5f) {
                        target = 1.0f;
                    }
                    else {
                        target = 0.0f;
                    }
                    this.layout.animateTo(target);
                }
            }
            // Cleared after any velocity request, whether it was applied or handed to the layout.
            this.progress = Float.NaN;
            this.velocity = Float.NaN;
            this.startState = -1;
            this.endState = -1;
            return;
        }
    }
}
