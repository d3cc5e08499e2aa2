package unnamed

import android.location.Location

/**
 * Delivers a latitude and longitude pair to mb, or null when neither source yields coordinates.
 */
class LocationFetchLambda(
    val mc: LocationRequester,
    val mb: ContinuationHolder
) : suspend () -> Unit {

    override suspend fun invoke() {
        val loc = mc.lastLocation()
        if (loc != null) {
            mb.deliver(
                doubleArrayOf(loc.latitude, loc.longitude),
                null
            )
            return
        }
        // No known location yet, fall back to a fresh coordinate lookup
        val arr = MapUtils.requestCoordinates(mc.context, 10000L)
        if (arr != null) {
            // requestCoordinates must return at least two values, latitude first.
            val nlat = arr[0]
            val nlng = arr[1]
            val nloc = Location("")
            nloc.latitude = nlat
            nloc.longitude = nlng
            // Caches the fetched location on anchorView under R.string.tag.
            mc.anchorView.setTag(com.brivanex.R.string.tag, nloc)
            mb.deliver(
                arr,
                null
            )
        } else {
            mb.deliver(null, null)
        }
    }
}
