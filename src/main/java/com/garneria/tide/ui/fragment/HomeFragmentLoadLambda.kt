/*
 * Picks the wave child fragment from the arguments and shows it. It then resolves the load for
 * this fragment's model from the host activity's pending state. Finally it starts a wave and
 * weather update in the fragment's lifecycle scope. The method returns after launching and does
 * not wait for the update to finish.
 */
package com.garneria.tide.ui.fragment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.ui.activity.HomeActivity
import kotlinx.coroutines.launch
import unnamed.WaveWeatherUpdate
import unnamed.AppUtils2

internal class HomeFragmentLoadLambda(
    private val arguments: Bundle,
    private val homeFragment: HomeFragment2,
) {
    suspend fun invoke() {
        // Bundle.getInt returns 0 when the key is absent, so a missing flag selects the table
        // view, and any non-zero value selects the curve.
        val target: BaseBindingFragment<*> = when (arguments.getInt("wave_table_flag")) {
            0 -> HomeFragment2.TableFragment()
            else -> HomeFragment2.CurveFragment()
        }
        homeFragment.switchChildFragment(target)

        // The cast throws if the host activity is not a HomeActivity.
        val production = (homeFragment.requireActivity() as HomeActivity).pendingState2
        val load = production.forModel(AppUtils2.getModelConversion(homeFragment))

        // The update is tied to the fragment's lifecycle, so it is cancelled if the fragment is
        // destroyed first.
        homeFragment.lifecycleScope.launch {
            WaveWeatherUpdate(
                load.wave,
                load.weather,
                homeFragment,
                production
            ).invoke(this)
        }
    }

}
