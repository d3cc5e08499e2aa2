package unnamed

import android.content.Context
import android.graphics.Color
import android.location.Location
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.brivanex.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine

class MapController(val context: Context) {

    /**
     * Built when the controller is constructed, before any configuration call.
     */
    val mapView = MapView(context)

    /**
     * 生成默认的 UI 设置
     */
    fun configureUiSettings() {
        mapView.map.uiSettings.apply {
            isZoomControlsEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            isMyLocationButtonEnabled = false
            // Zoom steps and pinch scaling are anchored at the screen or map center rather than at
            // the touch point.
            setZoomInByScreenCenter(true)
            setGestureScaleByMapCenter(true)
        }

        mapView.map.mapType = AMap.MAP_TYPE_NORMAL
    }

    /**
     * 把地图加入容器，并在左下角显示审图号和版权声明
     */
    fun addApprovalText(parent: FrameLayout) {
        // The privacy display and agreement flags are set for the context before the map view
        // joins the layout.
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        parent.addView(mapView)
        approvalText.setTextColor(Color.parseColor("#FF999999"))
        approvalText.textSize = 9.5f
        // Left and bottom padding become 25 px, and the top and right padding are kept.
        approvalText.setPadding(25, approvalText.paddingTop, approvalText.paddingRight, 25)
        // The text always has two lines, which matches the lineHeight * 2.2 estimate in
        // setLogoBottomMargin.
        approvalText.text = "${mapView.map.mapContentApprovalNumber}\n高德软件有限公司"
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        lp.gravity = Gravity.START or Gravity.BOTTOM
        mapView.addView(approvalText, lp)
        // By this point approvalText carries lp, a FrameLayout.LayoutParams, which the
        // MarginLayoutParams cast in setLogoBottomMargin needs.
        setLogoBottomMargin(0)
    }

    /**
     * 计算当前界面 logo 的高度，然后使用偏移量，设置高德版权声明文本的位置
     **/
    fun setLogoBottomMargin(offsetY: Int) {
        val logoTextView = approvalText
        // For example, paddings of 0 and 25, a lineHeight of 30 and no extra spacing give 0 + 25 +
        // 66 + 0 = 91, so the logo margin becomes 91 + offsetY.
        val logoHeight =
            (logoTextView.paddingTop + logoTextView.paddingBottom + logoTextView.lineHeight * 2.2 + logoTextView.lineSpacingExtra).toInt()
        mapView.map.uiSettings.setLogoBottomMargin(logoHeight + offsetY)
        // layoutParams is null until addApprovalText has added the text view, so calling this
        // method earlier throws here.
        val logoLayoutParams = logoTextView.layoutParams as ViewGroup.MarginLayoutParams
        // Set only on a change: setting them lays out again, which calls this again from the
        // global layout listener.
        if (logoLayoutParams.bottomMargin != offsetY) {
            logoLayoutParams.bottomMargin = offsetY
            logoTextView.layoutParams = logoLayoutParams
        }
    }

    /**
     * Created on first access; within this class the first use is in addApprovalText.
     */
    val approvalText: TextView by lazy {
        TextView(context)
    }

    /**
     * 移动到目标点
     */
    fun moveCameraTo(
        latLng: LatLng,
        zoom: Float?,
        animated: Boolean,
        cancelCallback: () -> Unit,
        complete: () -> Unit
    ) {
        val cameraUpdate = if (zoom != null) {
            CameraUpdateFactory.newLatLngZoom(latLng, zoom)
        } else {
            CameraUpdateFactory.newLatLng(latLng)
        }
        val callback = CameraMoveCallback(cancelCallback, complete)
        if (animated) {
            mapView.map.animateCamera(cameraUpdate, callback)
        } else {
            // Without animation the move is immediate, and onFinish is called right away on the
            // same callback object, so both paths finish through it.
            mapView.map.moveCamera(cameraUpdate)
            callback.onFinish()
        }
    }

    /**
     * 以动画移动到指定经纬度；zoom 为 null 时保持当前缩放级别
     */
    fun animateToLatLng(latitude: Double, longitude: Double, zoom: Float?) {
        // Mask 0 keeps the given zoom and animates.
        moveCameraWithDefaults(this, latitude, longitude, zoom, 0)
    }

    /**
     * The block resumes immediately, so the caller gets the position without a real suspension.
     */
    suspend fun getCameraPosition(): CameraPosition = suspendCancellableCoroutine { cont ->
        cont.resume(mapView.map.cameraPosition, null)
    }

    suspend fun addMarker(options: MarkerOptions): Marker? = suspendCancellableCoroutine { cont ->
        // 调用 cont.resume() 来恢复等待中的协程的执行，并将结果传递给它。
        cont.resume(mapView.map.addMarker(options), null)
    }

    /**
     * 优先返回地图当前的有效定位，否则返回保存在 MapView 标签中的位置
     */
    suspend fun getLastLocation(): Location? = suspendCancellableCoroutine { cont ->
        val tag = mapView.getTag(R.string.tag)
        val savedLocation = tag as? Location
        // Reading myLocation may throw; any exception counts as having no current fix, and the tag
        // value is used instead.
        val currentLocation = try {
            val myLocation = mapView.map.myLocation
            if (myLocation is AMapLocation && myLocation.errorCode == 0) myLocation else null
        } catch (e: Exception) {
            null
        }
        cont.resume(currentLocation ?: savedLocation, null)
    }

    companion object {

        /**
         * 以固定的回调移动到指定经纬度；mask 含 4 时不指定缩放级别，含 8 时不使用动画
         */
        @JvmStatic
        fun moveCameraWithDefaults(controller: MapController, latitude: Double, longitude: Double, zoom: Float?, mask: Int) {
            // For example, mask 12 drops both the zoom and the animation, while mask 4 still
            // animates but keeps the current zoom.
            val zoomLevel = if ((mask and 4) != 0) null else zoom
            val animated = (mask and 8) == 0
            val cancelCallback = CameraCallbackLambda(22)
            val complete = CameraCallbackLambda(23)
            controller.moveCameraTo(LatLng(latitude, longitude), zoomLevel, animated, cancelCallback, complete)
        }

        @JvmStatic
        suspend fun locateMyPosition(controller: MapController): DoubleArray? = suspendCancellableCoroutine { cont ->
            val scope = CoroutineScope(SupervisorJob() + cont.context)
            val locationFallback = LocationFetchLambda(controller, cont)
            val mapView = controller.mapView

            // 检查我的位置是否已经启用
            if (mapView.map.isMyLocationEnabled) {
                // 尝试获取我的位置
                val myLocation = mapView.map.myLocation
                // Uses the same rule as getLastLocation: only an AMapLocation with errorCode 0 is
                // accepted.
                val location = if (myLocation is AMapLocation && myLocation.errorCode == 0) myLocation else null
                if (location != null) {
                    // 如果成功获取到位置，设置并恢复协程
                    mapView.setTag(R.string.tag, location)
                    cont.resume(doubleArrayOf(location.latitude, location.longitude), null)
                } else {
                    // Without a valid fix, cont is handed to LocationFetchLambda and started
                    // through LocationRequestLambda with mode 0; this branch resumes nothing
                    // itself.
                    CoroutineLauncher.launch(scope, null, LocationRequestLambda(locationFallback, null, 0), 3)
                }
            } else {
                // 设置我的位置样式
                val style = MyLocationStyle()
                style.myLocationType(5)
                mapView.map.setMyLocationStyle(style)
                // 启用我的位置
                mapView.map.isMyLocationEnabled = true
                // After the style is set and my-location is enabled, the same fallback is launched
                // with mode 1.
                CoroutineLauncher.launch(scope, null, LocationRequestLambda(locationFallback, null, 1), 3)
            }
        }
    }
}
