package unnamed;

public interface OffsetLayer extends Painter {

    // When bit 4 of the mask is set, the size defaults to the current size minus the zero offset
    static void drawRectWithDefaults(OffsetLayer layer, long color, long size, int defaultsMask) {
        if ((defaultsMask & 4) != 0) {
            long currentSize = layer.getSize();
            size = SizeFactory.create(PackedSize.getWidth(currentSize) - PackedOffset.getX(0L), PackedSize.getHeight(currentSize) - PackedOffset.getY(0L));
        }
        // The top-left is always the zero offset, so the rect starts at the layer origin.
        layer.drawRect(color, 0L, size, DrawStyle.DEFAULT);
    }

    /**
     * Defaults to the owner's size. Implementations may override it.
     */
    default long getSize() {
        return getOwner().getSize();
    }

    CurveTriple getOwner();

    void drawRect(long color, long topLeft, long size, DrawStyle style);
}
