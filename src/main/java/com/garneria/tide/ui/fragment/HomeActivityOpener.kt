/*
 * Click handler that opens the map via the host activity; the cast throws unless that host is a
 * HomeActivity.
 */
package com.garneria.tide.ui.fragment

import android.view.View
import com.garneria.tide.ui.activity.HomeActivity

class HomeActivityOpener(private val receiver: HomeFragment2) {

    operator fun invoke(view: View) {
        val activity = receiver.requireActivity() as HomeActivity
        activity.openMap()
    }
}
