package unnamed

import com.garneria.tide.network.Collect

/** Posted when a favourite has been added; carries the new favourite. */
data class CollectionAppendEvent(val marker: Collect.Marker)
