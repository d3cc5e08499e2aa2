package unnamed

import com.garneria.tide.network.Collect

/** Posted when a map marker has been saved to the local store. */
data class MarkerEvent(val marker: Collect.Marker)
