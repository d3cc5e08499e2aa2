package unnamed

import com.garneria.tide.ui.fragment.HomeFragment1
import java.util.Date

/**
 * Loads today's tide of the place into the tide tab for datum mode [datum]: the v1 constants for
 * 65537, the v2 ones for the others, with the storm surge. TideView computes the curve and its
 * PostValues, which then fill the tab's summary and lists. Without constants the tab stays empty.
 */
class TideCoroutineLambda(
    private val holder: TideDataHolder,
    private val datum: Int,
    private val fragment: HomeFragment1,
    private val latLng: DoubleArray,
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val tides = (if (datum == 65537) holder.primaryTides else holder.secondaryTides) ?: return
        val date = Date()
        val tideView = fragment.binding.tide
        tideView.loadTideData(latLng, tides, holder.stormSurge, date)
        fragment.updateMonthYear(date, false)
        tideView.postValues?.let { fragment.bindTideInfo(it) }
    }
}
