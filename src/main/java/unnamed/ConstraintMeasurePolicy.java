/*
 * Stateless singleton measure policy that ignores the child list and measures the node as a box,
 * unpacking width and height from the packed constraints j and using the default placement
 * strategy.
 */
package unnamed;

import java.util.List;

public final class ConstraintMeasurePolicy implements MeasurePolicy {
    public static final ConstraintMeasurePolicy INSTANCE = new ConstraintMeasurePolicy();

    @Override // unnamed.MeasurePolicy
    public final ConstraintStates measure(LayoutNodeBase node, List list, long j) {
        return BoxLayouts.measureBox(node, Constraints.unpackWidth(j), Constraints.unpackHeight(j), PlacementStrategy.DEFAULT);
    }
}
