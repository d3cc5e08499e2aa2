/*
 * Suspend block that looks up the ground elevation for one coordinate pair and shows it in the
 * activity's elevationText view. It tags the view with a coordinate string, then requests the
 * elevation by geohash through Request.api. It writes the formatted gebco value with an "m" unit
 * only if that tag is still in place.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import com.garneria.tide.network.Api
import com.garneria.tide.network.Request
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.MapEditActivity
import com.ixnenor.common.network.entity.unaryPlus

class ElevationLookup(
    val latitude: Double,
    val longitude: Double,
    val activity: MapEditActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Serves as a token, for example 1.5 and 2.0 give "1.5 , 2.0"; a later lookup overwrites
        // it.
        val s = "$latitude , $longitude"
        activity.binding().elevationText.tag = s

        val s2 = GeoHash.encode(latitude, longitude)
        val api: Api = Request.api
        val response = api.elevation(s2).syncex()
        val elevation: WeatherParams.Elevation? = +response.data
        // Only show the result if the view still belongs to these coordinates
        if (elevation != null && s == activity.binding().elevationText.tag) {
            activity.binding().elevationText.text =
                activity.getString(
                    com.brivanex.R.string.elevation_format,
                    UnitFormatter.withUnit(
                        elevation.gebco,
                        "m"
                    )
                )
        }
    }
}
