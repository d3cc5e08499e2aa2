package unnamed

/** A laid-out box in a tree of boxes: its parent, its size (packed as by [Offsets.pack]) and how it maps child bounds and offsets. */
interface LayoutBox {
    fun getParentLayout(): LayoutBox?

    fun getPackedSize(): Long

    /** The bounds of [child] in this box, clipped to it when [clip]. */
    fun getBoundsOf(child: LayoutBox, clip: Boolean): ViewBounds

    /** A packed offset in this box mapped into the window. */
    fun toWindowOffset(offset: Long): Long
}
