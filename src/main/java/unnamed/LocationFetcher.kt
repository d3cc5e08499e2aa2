/*
 * Performs one AMap location request as a suspending call and reduces the result to coordinates
 * and place names. locate() configures a client for a single high-accuracy fix, hands the client
 * and the continuation to a LocationResultListener, and starts it. invoke then checks the error
 * code before building the pair. The same timeout value bounds both the first GPS fix and the
 * network request.
 */
package unnamed

import android.content.Context
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationFetcher(
    val context: Context,
    val needAddress: Boolean,
    val timeout: Long,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {

    /**
     * The device's position as ([latitude, longitude], [city, district]), or null when no fix
     * came (no permission, no provider, timeout).
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val location = locate()
        // Any non-success code, whatever its cause, yields null rather than a partial pair.
        if (location.errorCode != AMapLocation.LOCATION_SUCCESS) return null
        return Pair(doubleArrayOf(location.latitude, location.longitude), arrayOf(location.city, location.district))
    }

    suspend fun locate(): AMapLocation = suspendCancellableCoroutine {
        val client = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        // The listener receives both the client and the continuation; nothing else in this block
        // resumes the coroutine.
        client.setLocationListener(LocationResultListener(client, it))
        // 设置高精度模式
        option.locationMode = AMapLocationMode.Hight_Accuracy
        // 单次定位
        option.isOnceLocation = true
        // 不优先使用北斗定位
        option.isBeidouFirst = false
        // 设置发送定位请求的时间间隔
        option.interval = 2000L
        // 不启用 onceLocationLatest
        option.isOnceLocationLatest = false
        // 是否需要显示地址信息
        option.isNeedAddress = needAddress
        // 设置GPS定位超时时间
        option.gpsFirstTimeout = timeout
        // 设置网络请求超时时间
        option.httpTimeOut = timeout
        // 设置是否使用传感器
        option.isSensorEnable = false
        // 允许WIFI扫描
        option.isWifiScan = true
        // 设置是否开启缓存
        option.isLocationCacheEnable = false
        client.setLocationOption(option)
        client.startLocation()
        // Cancellation stops and destroys the client; on normal completion this block does not
        // run.
        it.invokeOnCancellation {
            client.stopLocation()
            client.onDestroy()
        }
    }
}
