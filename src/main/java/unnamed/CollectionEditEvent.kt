package unnamed

import com.garneria.tide.network.Collect

/** Posted when a favourite has been changed; carries the changed favourite. */
data class CollectionEditEvent(val marker: Collect.Marker)
