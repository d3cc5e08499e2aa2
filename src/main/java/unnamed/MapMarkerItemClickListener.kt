package unnamed

import com.amap.api.maps.AMap
import com.amap.api.maps.model.Marker
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker

/** A tap on a favourite's marker moves MapActivity to it and shows it. */
class MapMarkerItemClickListener(val activity: MapActivity) : AMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        val mapMarker = marker.getObject() as? MapMarker ?: return false
        activity.moveToMarker(marker, mapMarker, null)
        return true
    }
}
