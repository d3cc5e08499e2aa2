package unnamed

/** A rectangle by its edges. */
data class ViewBounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    companion object {
        @JvmField
        val EMPTY = ViewBounds(0f, 0f, 0f, 0f)
    }
}
