/*
 * Under the fragment's loader lock, rebinds the curve fragment's day data: it forces the ocean
 * option checked, builds a day map from the dataset and binds it for the given date.
 */
package com.garneria.tide.ui.fragment

import com.garneria.tide.network.WeatherParams
import com.brivanex.R
import java.util.Date
import kotlinx.coroutines.sync.withLock

class CurveLoader(
    private val fragment: HomeFragment2.CurveFragment,
    private val map: Map<*, *>?,
    private val dataset: WeatherParams.Wave.Dataset,
    private val date: Date
) {

    suspend fun load() {
        fragment.loader.withLock {
            // Clearing the listener first keeps the check() below from firing it.
            fragment.binding.typeGroup.setOnCheckedChangeListener(null)
            fragment.binding.typeGroup.check(R.id.ocean)
            val dayMap = fragment.buildMap(map ?: mapOf<Any?, Any?>(), dataset)
            fragment.bindDayData(date, fragment.binding.typeGroup.checkedRadioButtonId, dayMap)
        }
    }
}
