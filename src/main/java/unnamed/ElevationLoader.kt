/*
 * Looks up the elevation of a coordinate pair by its geohash and shows it, formatted in metres, in
 * the map activity's elevation view.
 */
package unnamed

import com.garneria.tide.network.Api
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.MapActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.unaryPlus

suspend fun loadElevation(
    lat: Double,
    lng: Double,
    activity: MapActivity
) {
    val binding = activity.binding
    val coordinates = "$lat , $lng"
    // The tag is set before the request, so a later call for other coordinates replaces it while
    // this one waits, and the check below then drops this result as stale.
    binding.elevationView.tag = coordinates

    val coordinateKey = GeoHash.encode(lat, lng)
    val api: Api = Request.api
    val call = api.elevation(coordinateKey)
    val response = call.syncex()
    val elevation = +response.data

    // only show the result if the view still belongs to the same coordinates
    if (elevation != null && coordinates == binding.elevationView.tag) {
        binding.elevationView.text = activity.getString(
            R.string.elevation_format,
            UnitFormatter.format(elevation.gebco, "m")
        )
    }
}
