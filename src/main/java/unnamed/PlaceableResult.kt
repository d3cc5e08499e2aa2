package unnamed

import androidx.compose.ui.layout.MeasureResult

data class PlaceableResult(
    val result: MeasureResult,
    val placeable: sb1
) : u32 {
    /**
     * Only the placeable decides h; result plays no part in it.
     */
    override fun h(): Boolean = placeable.P().isAttached

    /** The offset the placeable is placed by (CallbackLambda case 15 adds it to the position). */
    val size: Long get() = placeable.size

    fun placeAt(position: Long, zIndex: Float, layerBlock: Any?) = placeable.placeAt(position, zIndex, layerBlock)
}
