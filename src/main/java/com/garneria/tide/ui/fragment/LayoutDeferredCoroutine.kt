package com.garneria.tide.ui.fragment

import com.garneria.tide.ui.fragment.HomeFragment3.HomeFragment3Child
import java.util.Date
import unnamed.DeferredLayoutListener
import kotlinx.coroutines.CoroutineScope
import unnamed.TideDataHolder
import unnamed.WeatherLayoutBinding

/** Applies the data to the child while holding its lock, waiting for the next layout if the view is not laid out yet. */
class LayoutDeferredCoroutine(public val child: HomeFragment3Child, public val start: Date, public val end: Date, public val holder: TideDataHolder) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = child.loader
        loader.lock()
        try {
            val view = (child.binding as WeatherLayoutBinding).root
            // Only a view that is laid out with no pending layout has valid sizes, so the data is
            // applied at once; otherwise it waits for the next layout pass.
            if (view.isLaidOut && !view.isLayoutRequested) {
                child.requestWeatherData(start, end, holder)
            } else {
                view.addOnLayoutChangeListener(DeferredLayoutListener(
                        1,
                        child,
                        start,
                        end,
                        holder))
            }
        } finally {
            // Unlocking in finally releases the loader lock even when applying the data throws.
            loader.unlock(null)
        }
    }
}
