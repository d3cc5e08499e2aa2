package unnamed

import com.garneria.tide.ui.activity.MapActivity

/**
 * MapActivity's actions by [kind]: 0 creates its map controller, 1 loads the markers (the
 * default once the camera is placed), 2 is a camera move that was cancelled (nothing to undo),
 * 3 reads the start mode ("TAG1": 0 a marker, 2 a place in "TAG2").
 */
class MapActivityAction<T>(val activity: MapActivity, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> MapController(activity)
        1 -> MapActivity.launchMarkerLoad(activity)
        2 -> Unit
        else -> activity.intent.getIntExtra("TAG1", -1)
    } as T
}
