/*
 * While asSeqNext handles an event, minimum is temporarily lowered to the smaller of itself and
 * the event's target. Afterwards minimum is reset to that target, not to its old value.
 */
package unnamed;

public final class MinimumTracker {
    public NextHandler asSeqNext;
    public Version2 minimum;

    public final void updateMinimum(Encoder dataOutput, EventType event) {
        Version2 lowered;
        Version2 target = event.getTarget();
        if (target.compareTo(this.minimum) < 0) {
            lowered = target;
        } else {
            lowered = this.minimum;
        }
        this.minimum = lowered;
        this.asSeqNext.handle(dataOutput, event);
        this.minimum = target;
    }
}
