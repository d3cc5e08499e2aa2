package unnamed

import com.amap.api.maps.AMap
import com.amap.api.maps.model.MultiPointItem
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MapMarker

/** A tap on one of the places (harbours, islands, stations) moves MapActivity to it and shows it. */
class MapMultiPointItemClickListener(val activity: MapActivity) : AMap.OnMultiPointClickListener {
    override fun onPointClick(item: MultiPointItem): Boolean {
        val mapMarker = item.getObject() as? MapMarker ?: return false
        activity.moveToMarker(null, mapMarker, null)
        return true
    }
}
