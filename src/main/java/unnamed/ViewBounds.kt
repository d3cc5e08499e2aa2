package unnamed

/** A rectangle by its edges. */
data class ViewBounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    /** These bounds moved by [offset] (packed like [Offsets.pack]). */
    fun translate(offset: Long): ViewBounds {
        val dx = OffsetMath.getDx(offset)
        val dy = OffsetMath.getDy(offset)
        return ViewBounds(left + dx, top + dy, right + dx, bottom + dy)
    }

    companion object {
        @JvmField
        val EMPTY = ViewBounds(0f, 0f, 0f, 0f)
    }
}
