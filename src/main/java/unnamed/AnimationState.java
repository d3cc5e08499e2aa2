/*
 * Holds one animated float: its current value lives in a snapshot-backed mutable state, while
 * velocity, frame timing and a running flag are plain fields. getValue reads that state, and
 * toString turns the velocity back into a value through the default spec's fromVector.
 */
package unnamed;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import kotlin.jvm.functions.Function1;

public final class AnimationState implements ValueHolder {
    public final ParcelableSnapshotMutableState value;
    public final Vector velocity;

    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(Float f, Vector vector) {
        FontLoader2 twoWayConverter = SpecConstants.DEFAULT_SPEC;
        this.value = SnapshotHelper.createState(f, IdentifierClient.KIND_11);
        Vector copy;
        // With a supplied velocity, VectorUtils.copy of it is stored; otherwise the default spec
        // turns the initial value into a vector whose value field is then zeroed, giving a zero
        // starting velocity.
        if (vector != null) {
            copy = VectorUtils.copy(vector);
        } else {
            copy = (Vector) ((Function1) twoWayConverter.toVector).invoke(f);
            copy.value = 0.0f;
        }
        this.velocity = copy;
        // Long.MIN_VALUE marks both times as not yet set, and the state starts out not running.
        this.lastFrameTimeNanos = Long.MIN_VALUE;
        this.finishedTimeNanos = Long.MIN_VALUE;
        this.isRunning = false;
    }

    @Override
    public final Object getValue() {
        return this.value.getValue();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimationState(value=");
        sb.append(this.value.getValue());
        sb.append(", velocity=");
        sb.append(((Function1) SpecConstants.DEFAULT_SPEC.fromVector).invoke(this.velocity));
        sb.append(", isRunning=");
        sb.append(this.isRunning);
        sb.append(", lastFrameTimeNanos=");
        sb.append(this.lastFrameTimeNanos);
        sb.append(", finishedTimeNanos=");
        sb.append(this.finishedTimeNanos);
        sb.append(')');
        return sb.toString();
    }
}
