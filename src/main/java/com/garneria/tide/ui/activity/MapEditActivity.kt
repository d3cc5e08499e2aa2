/*
 * Lets the user reposition a saved favourite on the map and rename it. The Collect.Marker comes
 * from the intent extra "TAG1" through extractMarker. The camera animates to the centre of its
 * geohash and the name field is filled in. Without that extra the screen finishes right after the
 * map is set up. A MapController, created on first use, owns the MapView and receives every
 * lifecycle callback. The camera listener, locate button and edit buttons are wired only when a
 * marker exists.
 */
package com.garneria.tide.ui.activity

import unnamed.AppSettings
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.amap.api.maps.MapsInitializer
import com.garneria.tide.network.Collect
import com.brivanex.R
import unnamed.BaseBindingActivity
import unnamed.EventDispatcher
import unnamed.FocusTouchListener
import unnamed.GeoHash
import unnamed.MapEditActivityBinding
import unnamed.MapEditAction
import unnamed.MapEditClickListener
import unnamed.MapEditCameraListener
import unnamed.MapEditLoadCallback
import unnamed.MapController
import unnamed.CoroutineLauncher
import unnamed.MultiCaseSuspendLambda
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

class MapEditActivity : BaseBindingActivity<MapEditActivityBinding>() {

    val mapController: MapController by lazy(
        MapEditAction(
            this,
            0
        )
    )

    /**
     * Resolved on first read by MapEditAction case 2; onCreate reads it first, and a null ends the
     * screen.
     */
    val collection: Collect.Marker? by lazy(MapEditAction(this, 2))

    override fun getLayoutId(): Int {
        return R.layout.activity_map_edit
    }

    override fun getTargetViews(): Array<View> {
        return arrayOf(binding().headerLayout)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        mapController.let { controller ->
            controller.context.apply {
                // The privacy flags are set before the MapView gets its onCreate.
                MapsInitializer.updatePrivacyShow(this, true, true)
                MapsInitializer.updatePrivacyAgree(this, true)
            }
            controller.mapView.onCreate(bundle)
            controller.addApprovalText(binding().mapContainer)
            controller.configureUiSettings()
        }
        binding().backButton.setOnClickListener(MapEditClickListener(this, 0))
        binding().overlayLayout.setOnTouchListener(FocusTouchListener(this, 2))
        // The map setup above runs even when the screen is about to finish, so the lifecycle
        // forwarding below always reaches a created view.
        if ((collection as Collect.Marker?) == null) {
            finish()
        } else {
            binding().unitText.text = AppSettings.getLatLngUnit()
            binding().zoomInButton.setOnClickListener(MapEditClickListener(this, 1))
            binding().zoomOutButton.setOnClickListener(MapEditClickListener(this, 2))
            binding().cancelButton.setOnClickListener(MapEditClickListener(this, 3))
            binding().saveButton.setOnClickListener(MapEditClickListener(this, 4))
            // The locate button moves the map to the device's position (MultiCaseSuspendLambda case 10).
            binding().locateButton.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                val locate = MultiCaseSuspendLambda(this, null, null, 10) as suspend CoroutineScope.() -> Unit
                CoroutineLauncher.launch(lifecycleScope, null, locate, 3)
            }
            mapController.mapView.map
                .setOnCameraChangeListener(MapEditCameraListener(this))
            val marker = collection as Collect.Marker
            // The decoded geohash gives [latitude, longitude]; the camera animates there at zoom
            // 11, the zoom MapActivity uses too.
            val geoPoint = GeoHash.decode(marker.geohash)
            mapController.animateToLatLng(geoPoint[0], geoPoint[1], 11f)
            binding().nameInput.setText(marker.name)
            val action = MapEditAction<Unit>(this, 1)
            // MapEditAction case 1 runs inside MapEditLoadCallback once EventDispatcher posts it.
            EventDispatcher.postWhenReady(this, MapEditLoadCallback(1, this, action))
        }
    }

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

    companion object {
        const val ZERO = 0

        /**
         * API 33 and up use the typed getParcelableExtra; older versions read the extra untyped
         * and cast it. A missing extra gives null either way.
         */
        @JvmStatic
        fun extractMarker(activity: MapEditActivity): Collect.Marker? {
            val intent = activity.intent
            return (if (Build.VERSION.SDK_INT >= 33)
                intent.getParcelableExtra("TAG1", Collect.Marker::class.java)
            else
                intent.getParcelableExtra<Parcelable>("TAG1")) as Collect.Marker?
        }
    }

}
