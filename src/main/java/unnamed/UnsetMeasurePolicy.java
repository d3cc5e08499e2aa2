/*
 * Measure policy for a node that has none set. Its measure always throws IllegalStateException, so
 * any node still using it fails on its first measure pass.
 */
package unnamed;

import java.util.List;

public final class UnsetMeasurePolicy extends BaseMeasurePolicy {
    @Override
    public final ConstraintStates measure(LayoutNodeBase layoutNodeBase, List measurables, long constraints) {
        throw new IllegalStateException("Undefined measure and it is required");
    }
}
