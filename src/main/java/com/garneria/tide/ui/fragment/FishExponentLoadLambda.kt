/*
 * Builds a fish exponent from the fragment's stored values, start and end times, source list,
 * weather and tide data, then passes it to the fish exponent view along with the end time.
 */
package com.garneria.tide.ui.fragment

import android.content.Context
import unnamed.GradientColors

internal class FishExponentLoadLambda(
    private val fragment: HomeFragment5.FishExponentFragment,
) {
    suspend fun invoke() {
        // requireContext throws if the fragment is not attached, so this must run while the
        // fragment is added.
        val context: Context = fragment.requireContext()
        val exponent = GradientColors.buildExponent(
            context,
            fragment.values,
            fragment.sdt,
            fragment.edt,
            fragment.sourceList,
            fragment.weather,
            fragment.tidal,
            fragment.tides
        )
        fragment.binding.fishExponentView.showExponent(exponent, fragment.edt)
    }
}
