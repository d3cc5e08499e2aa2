package unnamed

import com.garneria.tide.network.Collect

/** Posted after a favourite has been deleted on the server and its local folder removed. */
data class CollectionDeletedEvent(val marker: Collect.Marker)
