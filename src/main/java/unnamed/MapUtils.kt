/*
 * Wraps map SDK helpers: grouping values into lists in a map, straight-line distance between two
 * coordinates, and SDK startup. Startup records privacy consent and then fetches a location on a
 * background dispatcher.
 */
package unnamed

import android.content.Context
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.LatLng

object MapUtils {

    /** Puts a new empty list under [key] and returns it, for grouping values by key. */
    @JvmStatic
    fun <K, V> putNewList(map: MutableMap<K, Any?>, key: K): MutableList<V> = ArrayList<V>().also { map[key] = it }

    /**
     * Each point is built latitude first, and the SDK's Float distance is widened to Double.
     */
    @JvmStatic
    fun calculateLineDistance(startLatitude: Double, startLongitude: Double, endLatitude: Double, endLongitude: Double): Double =
        AMapUtils.calculateLineDistance(LatLng(startLatitude, startLongitude), LatLng(endLatitude, endLongitude)).toDouble()

    @JvmStatic
    suspend fun initMapSdk(context: Context, timeout: Long): DoubleArray? {
        // Both privacy flags are set to true before the location fetch below starts.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        val pair = CoroutineLauncher.switchContext(
            AppDispatchers.background,
            LocationFetcher(context, false, timeout, null)
        ) as Pair<*, *>?
        if (pair != null) {
            // Only the first element of the returned pair is used. A null pair or a null first
            // element yields null.
            return pair.component1() as DoubleArray?
        }
        return null
    }
}
