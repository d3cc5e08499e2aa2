/*
 * Draws map content for MapActivity as a suspend block. It adds one marker per collected item,
 * moving to the one whose id matches selectedMarker, then moves to place if one is given. It then
 * fetches all places and shows them on the main dispatcher. Last, it installs the multi-point and
 * marker click listeners, so they are set only after the fetch returns.
 */
package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkerLoadCoroutine(
    val markers: List<Collect.Marker>?,
    val place: Collect.Place?,
    val activity: MapActivity,
    val selectedMarker: Collect.Marker?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {

@Throws(Throwable::class)
override suspend fun invoke(scope: CoroutineScope) {
    markers?.forEach {mk ->
        val marker = MapMarker(mk.id, 0, MapMarker.geoHashToLatLng(mk.geohash), mk.name)
        activity.addMarker(marker)?.also {
            if (selectedMarker != null && mk.id == selectedMarker.id) {
                activity.moveToMarker(it, marker, 11.0f)
            }
        }
    }
    place?.also {
        val marker = MapMarker(it.placeid, it.type, MapMarker.geoHashToLatLng(it.geohash), it.name)
        activity.moveToMarker(null, marker, 11.0f)
    }
    // A null result here skips showPlaces but still installs both click listeners.
    val places = Request.api.getAllPlaces().syncex().data.unaryPlus()
    if (places != null) {
        withContext(Dispatchers.Main) {
            activity.showPlaces(places)
        }
    }
    activity.mapController.mapView.map.setOnMultiPointClickListener(MapMultiPointItemClickListener(activity))
    activity.mapController.mapView.map.setOnMarkerClickListener(MapMarkerItemClickListener(activity))
}
}
