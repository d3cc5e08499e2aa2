/*
 * Placeable wrapper that measures through its ModifierLayoutNode's modifier. It passes the
 * dispatcher's alignment-lines owner as the measurable being wrapped, and it caches each intrinsic
 * size under its alignment line.
 */
package unnamed;

public final class LookaheadPlaceableWrapper extends AlignmentLines {
    public final ModifierLayoutNode owner;

    public LookaheadPlaceableWrapper(ModifierLayoutNode layout) {
        super(layout);
        owner = layout;
    }

    @Override
    public int getIntrinsicSize(AlignmentLine du) {
        int intrinsicSize = DatumLabels.measureIntrinsic(this, du);
        cache.put(du, Integer.valueOf(intrinsicSize));
        return intrinsicSize;
    }

    @Override
    public PlaceableResult measure(long constraints) {
        updateConstraints(constraints);
        new Constraints(constraints);
        RequestFactory r = owner.modifier;
        final AlignmentLines parent = owner.dispatcher.getAlignmentLinesOwner();
        ConstraintStates m = r.create(this, parent, constraints);
        // placeWith applies the modifier's measure result to this wrapper, which is then returned
        // as the measured placeable.
        AlignmentLines.placeWith(this, m);
        return this;
    }
}
