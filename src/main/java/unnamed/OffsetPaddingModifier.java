/*
 * Measures a single child inside padding. It subtracts the horizontal and vertical padding from
 * the incoming constraints and measures the child against the reduced constraints. It then sizes
 * the layout as the child plus padding, clamped back into the original constraints, and hands
 * placement to a PlaceAction built with this modifier, the placeable and the node.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class OffsetPaddingModifier extends BaseCoroutineHandler implements RequestFactory {

    public float startPadding;

    public float topPadding;

    public float endPadding;

    public float bottomPadding;

    public boolean rtlAware;

    @Override
    public ConstraintStates create(LayoutNodeBase layoutNodeBase, LayoutParamsHolder layoutParamsHolder, long j) {
        // Total horizontal padding in pixels. Each side is rounded separately, so start 10 and end
        // 6 give 16.
        int i = layoutNodeBase.roundToPx(this.startPadding) + layoutNodeBase.roundToPx(this.endPadding);
        int i2 = layoutNodeBase.roundToPx(this.topPadding) + layoutNodeBase.roundToPx(this.bottomPadding);
        // Shrink the incoming constraints by the padding, leaving unbounded maxima unbounded
        int minWidth = RangesKt.coerceAtLeast(Constraints.getMinWidth(j) - i, 0);
        int maxWidth = Constraints.getMaxWidth(j);
        // An unbounded maximum (Integer.MAX_VALUE) stays unbounded. A bounded maximum shrinks by
        // the padding but never below 0: max 100 with padding 16 gives 84, and max 10 gives 0.
        int innerMaxWidth = maxWidth != Integer.MAX_VALUE ? RangesKt.coerceAtLeast(maxWidth - i, 0) : maxWidth;
        int minHeight = RangesKt.coerceAtLeast(Constraints.getMinHeight(j) - i2, 0);
        int maxHeight = Constraints.getMaxHeight(j);
        PlaceableResult placeable = layoutParamsHolder.measure(ConstraintsFactory.create(minWidth, innerMaxWidth, minHeight,
                maxHeight != Integer.MAX_VALUE ? RangesKt.coerceAtLeast(maxHeight - i2, 0) : maxHeight));
        // Adds the padding back onto the measured size and clamps it into the original
        // constraints. For example, a child 84 wide plus 16 of padding within [0, 100] gives 100.
        return BoxLayouts.layout(layoutNodeBase, RangesKt.coerceIn(placeable.width + i, Constraints.getMinWidth(j), Constraints.getMaxWidth(j)), RangesKt.coerceIn(placeable.height + i2, Constraints.getMinHeight(j), Constraints.getMaxHeight(j)), new PlaceAction(this, placeable, layoutNodeBase, 2));
    }

}
