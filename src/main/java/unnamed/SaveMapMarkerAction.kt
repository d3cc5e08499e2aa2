/*
 * Saves a named map marker at the given coordinates through a collection request. On success it
 * stores the marker locally, broadcasts it, locks the input views, adds the pin, opens the home
 * screen at the marker's tide point and closes the map.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker
import com.ixnenor.common.network.entity.unaryPlus

class SaveMapMarkerAction(
    val activity: MapActivity,
    val coordinates: DoubleArray,
    val markerName: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        // Index 0 and index 1 of the array are passed as the two arguments that GeoHash.encode
        // takes.
        val geohash = GeoHash.encode(coordinates[0], coordinates[1])
        val params = mapOf(
            "geohash" to geohash,
            "name" to markerName
        )
        val result = AppUtils2.syncCollection(activity, params.toMutableMap<String, Any>())
        val marker = +result.data
        // With no marker, the activity stays open with its inputs enabled, and only the loading
        // indicator is hidden.
        if (marker != null) {
            MarkerStore(activity, AccountStore.userNo()).saveMarker(marker)
            EventBus.getDefault().post(CollectionAppendEvent(marker))
            activity.requireBinding().viewDetailView.tag = marker
            activity.requireBinding().nameEdit.isEnabled = false
            activity.requireBinding().appendLayout.isEnabled = false
            activity.requireBinding().appendLayout.alpha = 0.5f
            val mapMarker = MapMarker(marker.id, 0, MapMarker.geoHashToLatLng(marker.geohash), marker.name)
            activity.addMarker(mapMarker)
            ScreenHelper.openHome(activity, marker.mapMapTidePoint())
            activity.finish()
        }
        // Reached on both outcomes, but a throw from syncCollection skips it and leaves the
        // loading indicator showing.
        activity.hideLoading()
    }
}
