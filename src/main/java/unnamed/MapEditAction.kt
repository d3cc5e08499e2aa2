package unnamed

import com.garneria.tide.ui.activity.MapEditActivity

/**
 * MapEditActivity's actions by [kind]: 0 creates its map controller, 1 runs once the location
 * permissions are answered (the favourite's point is shown with its elevation), 2 reads the
 * favourite it edits ("TAG1").
 */
class MapEditAction<T>(val activity: MapEditActivity, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> MapController(activity)
        1 -> {
            val target = activity.mapController.mapView.map.cameraPosition.target
            MapEditCameraListener.showCentre(activity, target.latitude, target.longitude)
        }
        else -> MapEditActivity.extractMarker(activity)
    } as T
}
