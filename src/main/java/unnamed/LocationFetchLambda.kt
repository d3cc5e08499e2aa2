package unnamed

import android.location.Location
import kotlinx.coroutines.CancellableContinuation

/**
 * Delivers a latitude and longitude pair to mb, or null when neither source yields coordinates.
 */
class LocationFetchLambda(
    val mc: MapController,
    val mb: CancellableContinuation<DoubleArray?>
) : suspend () -> Unit {

    override suspend fun invoke() {
        val loc = mc.getLastLocation()
        if (loc != null) {
            mb.resume(
                doubleArrayOf(loc.latitude, loc.longitude),
                null
            )
            return
        }
        // No known location yet, fall back to a fresh coordinate lookup
        val arr = MapUtils.initMapSdk(mc.context, 10000L)
        if (arr != null) {
            // initMapSdk must return at least two values, latitude first.
            val nlat = arr[0]
            val nlng = arr[1]
            val nloc = Location("")
            nloc.latitude = nlat
            nloc.longitude = nlng
            // Caches the fetched location on the map view under R.string.tag.
            mc.mapView.setTag(com.brivanex.R.string.tag, nloc)
            mb.resume(
                arr,
                null
            )
        } else {
            mb.resume(null, null)
        }
    }
}
