package unnamed

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Hands the first location (a fix or a failure) to [continuation], then stops and releases
 * [client]; later deliveries are dropped.
 */
class LocationResultListener(
    val client: AMapLocationClient,
    val continuation: CancellableContinuation<AMapLocation>
) : AMapLocationListener {
    override fun onLocationChanged(location: AMapLocation) {
        client.stopLocation()
        client.onDestroy()
        if (continuation.isActive) continuation.resume(location)
    }
}
