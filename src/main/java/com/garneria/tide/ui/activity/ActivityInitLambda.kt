/*
 * Prepares the widget configuration screen in two steps. If no location is saved yet, it sets the
 * map SDK's privacy flags, fetches a location behind a loading indicator and stores it. It then
 * loads the user's saved markers and starts the tide and wind widget selectors with the same
 * marker list. initialize must run in a coroutine because the location fetch suspends before the
 * markers are read.
 */
package com.garneria.tide.ui.activity

import androidx.lifecycle.lifecycleScope
import com.amap.api.maps.MapsInitializer
import java.io.File
import unnamed.AccountStore
import unnamed.AppDefaults
import unnamed.AppPreferences
import unnamed.CoroutineLauncher
import unnamed.LocationFetcher
import unnamed.MarkerStore
import unnamed.PathUtils

class ActivityInitLambda(private val activity: WidgetConfigActivity) {

    suspend fun initialize() {
        if (AppPreferences.getSavedLocation() == null) {
            activity.showLoading()
            MapsInitializer.updatePrivacyShow(activity, true, true)
            MapsInitializer.updatePrivacyAgree(activity, true)
            val fetchLocation = CoroutineLauncher.switchContext(
                AppDefaults.DEFAULT_OPTIONS,
                LocationFetcher(activity, true, 10000L, null)
            ) as Pair<DoubleArray, Array<String>>?
            activity.hideLoading()
            // A null result saves nothing, so the next call to initialize fetches again. Otherwise
            // the first two doubles and the second string are stored.
            fetchLocation?.let {
                AppPreferences.saveLocation(it.first[0], it.first[1], it.second[1])
            }
        }
        // Files are ordered by their names parsed as Long, largest first, so every name must be
        // numeric or toLong throws NumberFormatException. A missing directory makes listFiles
        // return null, and markers then stay null.
        val sortedWith = File(activity.filesDir, PathUtils.join("collection/", AccountStore.userNo())).listFiles()
            ?.sortedByDescending { it.name.toLong() }
        val markers = if (sortedWith != null) MarkerStore.loadMarkers(sortedWith) else null
        val tideFragment = activity.tideFragment
        CoroutineLauncher.launch(tideFragment.lifecycleScope, null, { TideWidgetSelector(tideFragment, markers).select() }, 3)
        val windFragment = activity.windFragment
        CoroutineLauncher.launch(windFragment.lifecycleScope, null, { WindWidgetSelector(windFragment, markers).select() }, 3)
    }
}
