/*
 * Shows the AMap map of favourites and places. A MapController, created on first use, owns the
 * MapView, and every lifecycle callback is forwarded to that view. onCreate sets the privacy flags
 * and wires the buttons. Depending on mode, it then centres on a favourite or place from the
 * intent extra "TAG2", or only on the last location. Every path runs through moveToLastLocation,
 * whose callback is posted by EventDispatcher. showPoint fills the bottom panel, clearSearch
 * restores the controls, and launchMarkerLoad reads the favourites from per-user files.
 */
package com.garneria.tide.ui.activity

import unnamed.AppSettings
import androidx.lifecycle.lifecycleScope
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.garneria.tide.network.Collect
import com.brivanex.R
import java.io.File
import java.util.Locale
import android.content.Intent
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MultiPointItem
import com.amap.api.maps.model.MultiPointOverlayOptions
import unnamed.MapUtils
import unnamed.LatLngFormatter
import com.garneria.tide.utils.LatLngUnit
import unnamed.loadElevation
import unnamed.AccountStore
import unnamed.ActionCallback
import unnamed.AppPreferences
import unnamed.AppUtils
import unnamed.BaseBindingActivity
import unnamed.BoundCallback
import unnamed.CameraChangeListener
import unnamed.CoroutineLauncher
import unnamed.EventDispatcher
import unnamed.FocusTouchListener
import unnamed.GlobalLayoutListener
import unnamed.MapActivityAction
import unnamed.MapClickListener
import unnamed.MapFragmentBinding
import unnamed.MapLoadCallback
import unnamed.MapController
import unnamed.MarkerLoadCoroutine
import unnamed.MarkerStore
import unnamed.PathUtils

class MapActivity : BaseBindingActivity<MapFragmentBinding>() {

    /**
     * Created on first use; onStart and onStop touch it, so it exists before any lifecycle call is
     * forwarded.
     */
    val mapController: MapController by lazy(
        MapActivityAction(
            this,
            0
        )
    )

    /**
     * Read once as a Number in onCreate: 0 opens a favourite, 2 a place, and any other value only
     * the last location.
     */
    val mode: Any by lazy(MapActivityAction(this, 3))

    override fun getLayoutId(): Int {
        return R.layout.activity_map
    }

    override fun getTargetViews(): Array<View> {
        return arrayOf(binding().toolbar)
    }

    override fun getTopInset(): Int {
        return 0
    }

    /**
     * anchor(0.5, 0.5) centres the icon on the point. The MapMarker is attached with setObject so
     * a tap can read it back later. Returns null when the controller adds no marker.
     */
    suspend fun addMarker(mapMarker: MapMarker): Marker? {
        val icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_collection)
        val options = MarkerOptions().position(mapMarker.latLng)
            .anchor(0.5f, 0.5f).icon(icon).zIndex(1.0f)
        val mapView = mapController.addMarker(options)
        if (mapView != null) {
            mapView.setObject(mapMarker)
        }
        return mapView
    }

    /**
     * The toolbar and bottom layout are always shown or hidden together, which lets clearSearch
     * check the toolbar alone.
     */
    fun setControlsVisible(isVisible: Boolean) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        binding().toolbar.visibility = visibility
        binding().bottomLayout.visibility = visibility
    }

    /**
     * The camera listener is removed first so this programmatic move doesn't fire it;
     * moveToLastLocation is what installs one again.
     */
    fun moveToMarker(marker: Marker?, mapMarker: MapMarker, zoom: Float?) {
        mapController.mapView.map.setOnCameraChangeListener(null)
        mapController.moveCameraTo(mapMarker.latLng, zoom, true, MapActivityAction(this, 2), BoundCallback(this, marker, mapMarker, 2))
    }

    fun moveToLastLocation(animate: Boolean, onComplete: () -> Any?) {
        val cameraChangeListener = CameraChangeListener(this)
        mapController.mapView.map.setOnCameraChangeListener(cameraChangeListener)
        // With no stored location the camera stays where it is; otherwise it animates there at
        // zoom 11.
        AppPreferences.lastLocation()?.let {
            mapController.animateToLatLng(
                it.first.toDouble(),
                it.second.toDouble(), 11f
            )
        }
        // onComplete does not run at the end of this method, only through MapLoadCallback once the
        // dispatcher posts it.
        EventDispatcher.postWhenReady(this, MapLoadCallback(this, onComplete, animate))
    }

    fun clearSearch() {
        // 0 is View.VISIBLE. With the controls already showing there is nothing to undo, so only
        // the hidden state gets reset.
        if (binding().toolbar.visibility == 0) {
            return
        }
        binding().overlayView.removeAllViews()
        setControlsVisible(true)
        val editText = binding().nameEdit
        editText.setText("")
        binding().nameEdit.clearFocus()
        // Clearing viewDetailView's tag drops the marker showPoint stored there. The name and
        // append controls are re-enabled in case showPoint greyed them out for a saved favourite.
        AppUtils.hideKeyboard(this, binding().nameEdit, AppUtils.inputToken(binding().nameEdit))
        binding().viewDetailView.tag = null
        binding().nameEdit.isEnabled = true
        binding().appendLayout.isEnabled = true
        binding().appendLayout.alpha = 1f
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The privacy flags are set before mapView.onCreate receives the saved state.
        mapController.let { controller ->
            controller.context.apply {
                MapsInitializer.updatePrivacyShow(this, true, true)
                MapsInitializer.updatePrivacyAgree(this, true)
            }
            controller.mapView.onCreate(bundle)
            controller.addApprovalText(binding().mapView)
            controller.configureUiSettings()
        }
        binding().closeButton.setOnClickListener(MapClickListener(this, 2))
        binding().overlayView.setOnTouchListener(FocusTouchListener(this, 1))
        binding().latLngUnitLabel.text = AppSettings.getLatLngUnit()
        binding().searchButton.setOnClickListener(MapClickListener(this, 3))
        binding().requestLocationButton.setOnClickListener(MapClickListener(this, 4))
        binding().zoomInButton.setOnClickListener(MapClickListener(this, 5))
        binding().viewDetailView.setOnClickListener(MapClickListener(this, 6))
        binding().appendLayout.setOnClickListener(MapClickListener(this, 0))
        binding().zoomOutButton.setOnClickListener(MapClickListener(this, 1))
        // "TAG2" holds a Collect.Marker in mode 0 and a Collect.Place in mode 2. On API 33 and up
        // the typed getParcelableExtra is used; before that the untyped one plus a cast. A missing
        // extra falls back to the same call as the default case.
        when ((mode as Number).toInt()) {
            0 -> {
                val collection = (if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra("TAG2", Collect.Marker::class.java)
                else
                    intent.getParcelableExtra<Parcelable>("TAG2")) as Collect.Marker?
                if (collection != null) {
                    // With a target to show, animate is false and is passed along with the
                    // callback that carries the favourite.
                    moveToLastLocation(false, ActionCallback(3, this, collection))
                } else {
                    moveToLastLocation(true, MapActivityAction(this, 1))
                }
            }
            2 -> {
                val place = (if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra("TAG2", Collect.Place::class.java)
                else
                    intent.getParcelableExtra<Parcelable>("TAG2")) as Collect.Place?
                if (place != null) {
                    moveToLastLocation(false, ActionCallback(4, place, this))
                } else {
                    moveToLastLocation(true, MapActivityAction(this, 1))
                }
            }
            else -> {
                moveToLastLocation(true, MapActivityAction(this, 1))
            }
        }
        // Registered last; GlobalLayoutListener case 2 runs once the toolbar is laid out.
        binding().toolbar.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(this, 2))
    }

    /**
     * AMap's MapView needs onCreate, onResume, onPause, onSaveInstanceState and onDestroy
     * forwarded to stay in step with the activity; each override below does that after the super
     * call.
     */
    override fun onDestroy() {
        super.onDestroy()
        mapController.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapController.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapController.mapView.onResume()
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        mapController.mapView.onSaveInstanceState(bundle)
    }

    override fun onStart() {
        super.onStart()
        // Only makes sure the map controller is created.
        mapController
    }

    override fun onStop() {
        super.onStop()
        // Only makes sure the map controller is created.
        mapController
    }

    /**
     * Shows the point in the bottom panel: its coordinates in the settings' unit (the tag, which
     * saving reads, holds them as numbers), the distance from the last location, its elevation,
     * and the name of the favourite or place shown ([mapMarker], null for the map's centre). A
     * saved favourite can't be saved again.
     */
    fun showPoint(latitude: Double, longitude: Double, mapMarker: MapMarker?) {
        val binding = binding()
        binding.latLngView.text = LatLngFormatter.format(LatLngUnit.Companion, doubleArrayOf(latitude, longitude))
        binding.latLngView.tag = doubleArrayOf(latitude, longitude)
        // Example: a last location 12,345 m away gives "12.3 km". With no last location the view
        // is blank. Locale.US keeps the decimal separator a dot.
        binding.distanceView.text = AppPreferences.lastLocation()?.let {
            String.format(Locale.US, "%.1f km", MapUtils.calculateLineDistance(it.first, it.second, latitude, longitude) / 1000)
        } ?: ""
        // Without a marker, a MapMarker with empty id and name, type -1 and the given position is
        // stored. The tag is therefore never null after this call, and type -1 never counts as
        // saved.
        binding.viewDetailView.tag = mapMarker ?: MapMarker("", -1, LatLng(latitude, longitude), "")
        binding.nameEdit.setText(mapMarker?.name ?: "")
        val saved = mapMarker != null && mapMarker.type == MapMarker.TYPE_COLLECTION
        binding.nameEdit.isEnabled = !saved
        binding.appendLayout.isEnabled = !saved
        binding.appendLayout.alpha = if (saved) 0.5f else 1f
        // Elevation loads in lifecycleScope, so it is dropped if the activity is destroyed first.
        CoroutineLauncher.launch(lifecycleScope, null, { loadElevation(latitude, longitude, this@MapActivity) }, 3)
    }

    /** Puts the places of /v1/spot/places/all on the map as one overlay; a tap shows the place. */
    fun showPlaces(places: List<MapMarker>) {
        val options = MultiPointOverlayOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.public_point_map_harbor)).anchor(0.5f, 0.5f)
        // Each call adds a new overlay; overlays from earlier calls stay on the map.
        val overlay = mapController.mapView.map.addMultiPointOverlay(options)
        overlay.items = places.map { place -> MultiPointItem(place.latLng).also { it.setObject(place) } }
    }

    /** The search (MapSearchActivity) answers the chosen place as [latitude, longitude] in "TAG1". */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val position = data?.getDoubleArrayExtra("TAG1")
        // The result is ignored unless it answers SEARCH_REQUEST with RESULT_OK and carries the
        // array. Index 0 is latitude and 1 is longitude, at the same zoom 11 used elsewhere.
        if (requestCode == SEARCH_REQUEST && resultCode == RESULT_OK && position != null) {
            mapController.animateToLatLng(position[0], position[1], 11f)
        }
    }

    companion object {
        const val ZERO = 0

        /** The request code of the search screen. */
        const val SEARCH_REQUEST = 1

        /**
         * Once the location permissions are answered ([grants]): with one granted, the device's
         * position is fixed and, when [animate], the map moves there; then [onComplete] runs.
         */
        @JvmStatic
        fun locateAndLoad(activity: MapActivity, grants: Map<*, *>, onComplete: () -> Any?, animate: Boolean) {
            CoroutineLauncher.launch(activity.lifecycleScope, null, {
                // Example: {fine: false, coarse: true} counts as granted, since any true value is
                // enough. With every permission refused the position is never fetched, but
                // onComplete runs either way.
                if (grants.values.contains(true)) {
                    val position = MapController.locateMyPosition(activity.mapController)
                    // A null position leaves the camera where it is.
                    if (position != null && animate) {
                        activity.mapController.animateToLatLng(position[0], position[1], 11f)
                    }
                }
                onComplete()
            }, 3)
        }

        @JvmStatic
        fun launchMarkerLoad(activity: MapActivity, collection: Collect.Marker? = null, place: Collect.Place? = null) {
            val userId = AccountStore.userNo()
            // Favourites live in one directory per user: collection/ plus the user number, under
            // filesDir.
            val files = File(activity.filesDir, PathUtils.concat("collection/", userId)).listFiles()
            // Each file name must parse as a Long, or toLong throws; the largest number comes
            // first. listFiles gives null when the directory is missing, and markers is then null
            // too.
            val list = files?.sortedByDescending { it.name.toLong() }
            val markers = list?.let { MarkerStore.loadMarkers(it) }
            // The marker and place passed in go to MarkerLoadCoroutine together with the loaded
            // list.
            CoroutineLauncher.launch(activity.lifecycleScope, null, MarkerLoadCoroutine(markers, place, activity, collection, null), 3)
        }
    }
}
