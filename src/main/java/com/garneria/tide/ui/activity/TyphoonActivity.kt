/*
 * Shows typhoon tracks and two fixed warning lines on a map, through a lazily created
 * MapController whose map view gets each lifecycle callback forwarded to it. onCreate sets the map
 * privacy flags before it creates the map view, draws the warning lines from the companion
 * coordinates and centres the camera. The detail button fetches typhoons and draws each one:
 * drawAllTracks calls drawTrack, which splits the work between drawTrackWithCurrent and
 * addTrackMarkers. Both build their markers through createMarkerOptions and their lines through
 * addSolidLine or addDottedLine. A search started from the title bar returns through
 * onActivityResult and moves the camera.
 */
package com.garneria.tide.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.drawable.toBitmap
import androidx.core.graphics.toColorInt
import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.animation.RotateAnimation
import com.garneria.tide.network.Request
import com.garneria.tide.network.Typhoon
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import com.brivanex.R
import kotlinx.coroutines.launch
import unnamed.ActivityTyphoonBinding
import unnamed.BaseBindingActivity
import unnamed.MapController
import unnamed.ReferenceDispatch

class TyphoonActivity : BaseBindingActivity<ActivityTyphoonBinding>() {

    /**
     * Created on first access, which is the mapHelper.context read in onCreate, so the privacy
     * calls below run before the map view's onCreate.
     */
    val mapHelper: MapController by lazy { MapController(this) }
    /**
     * Keyed by marker title, so a later typhoon with the same title replaces the earlier rotating
     * marker.
     */
    val currentMarkers = mutableMapOf<String, Marker>()

    override fun getLayoutId(): Int {
        return R.layout.activity_typhoon
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.ivBack.setImageResource(R.drawable.ic_back)
        binding.titleBar.tvTitle.setText(R.string.typhoon_paths)

        binding.titleBar.ivBack.setOnClickListener { finish() }
        // 地图隐私合规设置，须在地图创建前调用
        val context = mapHelper.context
        MapsInitializer.updatePrivacyShow(context, true, true)
        MapsInitializer.updatePrivacyAgree(context, true)
        // Gets the bundle that onSaveInstanceState filled through the map view, so the map state
        // is restored.
        mapHelper.mapView.onCreate(savedInstanceState)
        mapHelper.addApprovalText(binding.mapContainer)
        mapHelper.configureUiSettings()

        binding.btnFullExtent.setOnClickListener { v -> moveToFullExtent(true) }
        // Passing null makes launchTyphoonDetailPanel fetch the typhoon list instead of using a
        // given one.
        binding.btnTyphoonDetail.setOnClickListener { v -> launchTyphoonDetailPanel(null) }
        binding.titleBar.ivRight.setOnClickListener { v -> mapHelper.addSearchButton() }


        // Yellow solid line through points A to F, and a blue textured dotted line through points
        // H to K.
        lifecycleScope.launch {
            // 绘制警戒线
            addSolidLine(
                Color.YELLOW,
                arrayListOf(ZONE_COORDS_A, ZONE_COORDS_B, ZONE_COORDS_C, ZONE_COORDS_D, ZONE_COORDS_E, ZONE_COORDS_F)
                    .mapTo(ArrayList<LatLng>()) { LatLng(it[0], it[1]) }
            )
            addDottedLine(
                Color.BLUE,
                arrayListOf(ZONE_COORDS_H, ZONE_COORDS_I, ZONE_COORDS_J, ZONE_COORDS_K)
                    .mapTo(ArrayList<LatLng>()) { LatLng(it[0], it[1]) }
            )
        }

        // moveToFullExtent is not suspending, so this coroutine only delays the camera move until
        // the coroutine is dispatched.
        lifecycleScope.launch {
            moveToFullExtent(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapHelper.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapHelper.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapHelper.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapHelper.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Only makes sure the map controller is created.
        mapHelper
    }

    override fun onStop() {
        super.onStop()
        // Only makes sure the map controller is created.
        mapHelper
    }


    /**
     * Each array is [latitude, longitude], read as LatLng(it[0], it[1]).
     */
    companion object {
        @JvmField val ZONE_COORDS_A = doubleArrayOf(34.0, 127.0)
        @JvmField val ZONE_COORDS_B = doubleArrayOf(22.0, 127.0)
        @JvmField val ZONE_COORDS_C = doubleArrayOf(18.0, 119.0)
        @JvmField val ZONE_COORDS_D = doubleArrayOf(11.0, 119.0)
        @JvmField val ZONE_COORDS_E = doubleArrayOf(4.5, 113.0)
        @JvmField val ZONE_COORDS_F = doubleArrayOf(0.0, 105.0)
        @JvmField val ZONE_COORDS_G = doubleArrayOf(28.0, 127.0)
        @JvmField val ZONE_COORDS_H = doubleArrayOf(34.0, 132.0)
        @JvmField val ZONE_COORDS_I = doubleArrayOf(15.0, 132.0)
        @JvmField val ZONE_COORDS_J = doubleArrayOf(0.0, 120.0)
        @JvmField val ZONE_COORDS_K = doubleArrayOf(0.0, 105.0)
        @JvmField val ZONE_COORDS_L = doubleArrayOf(25.0, 132.0)
    }


    /**
     * Loads the typhoons now active when [typhoons] is null, draws all their tracks and fits the
     * map to the first one's track.
     */
    fun launchTyphoonDetailPanel(typhoons: List<Typhoon>?) {
        lifecycleScope.launch {
            // orEmpty turns missing data into an empty list, so nothing is drawn and the next line
            // does nothing.
            val list = typhoons ?: (+Request.api.typhoon().syncex().data).orEmpty()
            drawAllTracks(list)
            list.firstOrNull()?.let { ReferenceDispatch(this@TyphoonActivity, 7).invoke(0, it) }
        }
    }

    /** The place search (MapSearchActivity, opened by the title bar's right button) answers [latitude, longitude] in "TAG1". */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // addSearchButton's intent writes [latitude, longitude] here, so index 0 is the latitude.
        val position = data?.getDoubleArrayExtra("TAG1")
        // A cancelled search, a different request code or a missing extra leaves the camera where
        // it is.
        if (requestCode == MapActivity.SEARCH_REQUEST && resultCode == RESULT_OK && position != null) {
            mapHelper.animateToLatLng(position[0], position[1], 11f)
        }
    }

    /** 移动到警戒线的全图范围（中心为警戒线 C 点，缩放级别 4） */
    fun moveToFullExtent(animated: Boolean) {
        MapController.moveCameraWithDefaults(mapHelper, ZONE_COORDS_C[0], ZONE_COORDS_C[1], 4.0f, if (animated) 0 else 8)
    }

    /**
     * Anchor (0.5, 0.5) centres the icon on the position, not its bottom edge.
     */
    suspend fun addIconMarker(position: LatLng, iconRes: Int): Marker? {
        val markerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(iconRes))
            .position(position)
            .anchor(0.5f, 0.5f)
        return mapHelper.addMarker(markerOptions)
    }

    suspend fun drawAllTracks(typhoons: List<Typhoon>) {
        typhoons.forEachIndexed { index, item ->
            drawTrack(index, item)
        }
    }

    /**
     * Returns without drawing when the track or its data is null or empty. The first list gets the
     * current-position treatment. Every later list becomes dotted markers coloured by index: 1
     * uses #FF628F9A, 2 uses #FF61609B, 3 uses #FFB05757, and 4 or more fall back to #FF628F9A.
     */
    suspend fun drawTrack(index: Int, item: Typhoon) {
        val track = item.track ?: return
        val trackData = track.data
        if (trackData.isNullOrEmpty()) return

        // One title labels every marker of this typhoon and is the key into currentMarkers.
        val markerTitle = item.markerTitle()
        drawTrackWithCurrent(markerTitle, trackData.first())

        for (i in 1 until trackData.size) {
            val tunnel = trackData[i]
            val color = when (i) {
                1 -> "#FF628F9A"
                2 -> "#FF61609B"
                3 -> "#FFB05757"
                else -> "#FF628F9A"
            }.toColorInt()

            addTrackMarkers(markerTitle, tunnel, color)


        }
    }


    suspend fun drawTrackWithCurrent(
        markerTitle: String,
        trackList: List<Typhoon.Track.TrackItem>
    ) {
        trackList.forEach { item ->
            val (markerOptions, isCurrent) = createMarkerOptions(markerTitle, item, isFirstTrack = true)
            // A null result skips the attached object and the animation for that point.
            val marker = mapHelper.addMarker(markerOptions)
            marker?.let { currentMarker ->
                item.apply { currentMarker.setObject(item) }
                // 为当前点位添加动画
                if (isCurrent) {
                    // Turns 0 to 359 degrees every 1500 ms at even speed, with a repeat count of
                    // -1 so the spin keeps going.
                    val animation = RotateAnimation(0f, 359f).apply {
                        setRepeatCount(-1)
                        setRepeatMode(1)
                        setDuration(1500)
                        setInterpolator(LinearInterpolator())
                    }
                    currentMarker.apply {
                        setAnimation(animation)
                        startAnimation()
                    }
                    currentMarkers[markerTitle] = currentMarker
                }
            }
        }

        // 处理线条
        val currentIndex = trackList.indexOfLast { it.isCurrent }
        val (solidPoints, dottedPoints) = if (currentIndex > -1) {
            trackList.subList(0, currentIndex + 1) to trackList.subList(currentIndex, trackList.size)
        } else {
            trackList to emptyList()
        }
        addSolidLine("#FF456FC5".toColorInt(), ArrayList(solidPoints.map { LatLng(it.lat, it.lng) }))
        addDottedLine(Color.WHITE, ArrayList(dottedPoints.map { LatLng(it.lat, it.lng) }))
    }

    fun createMarkerOptions(
        title: String,
        item: Typhoon.Track.TrackItem,
        isFirstTrack: Boolean
    ): Pair<MarkerOptions, Boolean> {
        val markerOptions = MarkerOptions()
            .position(LatLng(item.lat, item.lng))
            .anchor(0.5f, 0.5f)
            .title(title)

        // Only the first list can show the typhoon icon. Later lists use dots even where an item
        // is flagged current.
        val isCurrent = item.isCurrent && isFirstTrack
        if (isCurrent) {
            // 当前点：使用旋风图标(仅在第一条轨迹金绘制) 并添加动画
            val windIcon = BitmapDescriptorFactory.fromResource(R.drawable.ic_typhoon_center)
            markerOptions.icon(windIcon)
        } else {
            // 非当前点：使用彩色点
            val dotDrawable = getDrawable(R.drawable.ball_typhoon_dot)?.mutate()?.apply {
                val colorRes = when (item.strlevel) {
                    "超强台风" -> R.color.typhoon_type_1
                    "强台风" -> R.color.typhoon_type_2
                    "台风" -> R.color.typhoon_type_3
                    "强热带风暴" -> R.color.typhoon_type_4
                    "热带风暴" -> R.color.typhoon_type_5
                    "热带低压" -> R.color.typhoon_type_6
                    else -> R.color.typhoon_type_7
                }
                setTint(getColor(colorRes))
            }
            // When the drawable can't be loaded, no icon is set on the options.
            if (dotDrawable != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(dotDrawable.toBitmap()))
            }
        }
        // The flag tells drawTrackWithCurrent whether to animate this marker and record it in
        // currentMarkers.
        return Pair(markerOptions, isCurrent)
    }

    suspend fun addTrackMarkers(markerTitle: String, trackList: List<Typhoon.Track.TrackItem>, color: Int) {
        val currentIndex = trackList.indexOfLast { it.isCurrent }
        // With no current item, indexOfLast gives -1, which is raised to 0 so the whole list is
        // drawn. With a current item at 3 of 6, items 3 to 5 are drawn.
        val hisTrack = trackList.subList(currentIndex.coerceAtLeast(0), trackList.size)

        hisTrack.forEach { item ->
            val (markerOptions, _) = createMarkerOptions(markerTitle, item, isFirstTrack = false)
            mapHelper.addMarker(markerOptions)?.apply { setObject(item) }
        }

        val linePoints: ArrayList<LatLng> = ArrayList(hisTrack.map{ LatLng(it.lat, it.lng) })
        addDottedLine(color, linePoints)
    }

    /**
     * Draws straight on the map with width 5 and no dash pattern.
     */
    fun addSolidLine(color: Int, points: ArrayList<LatLng>): Polyline {
        val polylineOptions = PolylineOptions().addAll(points)
            .width(5f)
            .setDottedLine(false)
            .setDottedLineType(0)
            .color(color)

        return mapHelper.mapView.map.addPolyline(polylineOptions)
    }

    /**
     * The colour goes to the inflated view, not to the options. The rendered view becomes the
     * line's texture, which gives the dotted look.
     */
    fun addDottedLine(color: Int, points: ArrayList<LatLng>): Polyline {

        val polylineOptions = PolylineOptions().addAll(points)
            .width(5f) // 线宽
            .setDottedLineType(0)

        val inflate: View =
            layoutInflater.inflate(R.layout.layout_typhoon_dotted_line, null, false)
        // The !! throws if the layout has no viewLine.
        inflate.findViewById<View>(R.id.viewLine)!!.setBackgroundColor(color)

        val descriptor = BitmapDescriptorFactory.fromView(inflate)
        polylineOptions.setCustomTexture(descriptor)
        return mapHelper.mapView.map.addPolyline(polylineOptions)
    }
}

/**
 * Opens the place search (MapSearchActivity) around the map's centre; the place chosen comes back
 * to the map's activity (request MapActivity.SEARCH_REQUEST) as [latitude, longitude] in "TAG1".
 */
fun MapController.addSearchButton() {
    // The search opens around the current camera centre.
    val target = mapView.map.cameraPosition.target
    val intent = Intent(context, MapSearchActivity::class.java)
        .putExtra("TAG1", doubleArrayOf(target.latitude, target.longitude))
    // Throws ClassCastException when context is not an Activity. The result reaches that
    // activity's onActivityResult.
    @Suppress("DEPRECATION")
    (context as Activity).startActivityForResult(intent, MapActivity.SEARCH_REQUEST)
}
