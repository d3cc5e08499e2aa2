package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker
import com.ixnenor.common.network.entity.unaryPlus

@Throws(Throwable::class)
private suspend fun MarkerLoadCoroutine(markers: List<Collect.Marker>?, place: Collect.Place?, activity: MapActivity, selectedMarker: Collect.Marker?){
    markers?.forEach {mk ->
        val marker = MapMarker(mk.id, 0, GeohashUtils.decode(mk.geohash), mk.name)
        activity.addMarker(marker)?.also {
            // Focus goes only to the marker matching the selected id, and only when addMarker
            // returned a handle.
            if (selectedMarker != null && mk.id == selectedMarker.id) {
                activity.focusMarker(it, marker, 11.0f)
            }
        }
    }
    // The place is focused after the markers, so it replaces any marker focus set above.
    place?.also {
        val marker = MapMarker(it.placeid, it.type, GeohashUtils.decode(it.geohash), it.name)
        activity.focusMarker(null, marker, 11.0f)
    }
    val places = Request.getApi().getAllPlaces().syncex().body.unaryPlus()
    if (places != null) {
        CommonUtils.withContext(appDefaults.DEFAULT_OPTIONS) {
            activity.showPlaces(places)
        }
    }
    // Listeners are attached even when the places request returns no body.
    activity.getMapBinding().mapView.map.setOnMultiPointClickListener(MapMultiPointItemClickListener(activity))
    activity.getMapBinding().mapView.map.setOnMarkerClickListener(MapMarkerItemClickListener(activity))
}
