package unnamed

import android.view.View
import com.garneria.tide.network.Collect

/** A tap on a favourite row: kind 0 opens the marker's point, any other kind its direction on the map. */
class MarkerAction(val adapter: MarkerListAdapter, val marker: Collect.Marker, val kind: Int) : Function1<View, Any?> {
    override fun invoke(view: View): Any? = when (kind) {
        0 -> adapter.onOpen.invoke(marker.mapMapTidePoint())
        else -> adapter.onShare.invoke(marker)
    }
}
