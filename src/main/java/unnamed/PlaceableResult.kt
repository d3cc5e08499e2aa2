package unnamed

data class PlaceableResult(
    val result: ju,
    val placeable: sb1
) : u32 {
    /**
     * Only the placeable decides h; result plays no part in it.
     */
    override fun h(): Boolean = placeable.P().d()
}
