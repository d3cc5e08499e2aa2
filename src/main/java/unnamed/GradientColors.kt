package unnamed

import android.content.Context
import com.garneria.tide.network.TidalMicrobes
import com.garneria.tide.network.WeatherParams
import com.garneria.tide.ui.fragment.FishExponentUtils
import com.garneria.tide.utils.TidesIMPL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import kotlin.math.abs

/** Day and night of the forecast hours, from the sun of the day (SunMoonCalculator). */
object GradientColors {

    /** Whether the sun is above the horizon at [hour] o'clock of the day of [sun]. */
    @JvmStatic
    fun isDay(sun: SunMoonData, hour: Int): Boolean {
        val time = sun.times.range.first + hour * 3_600_000L
        val altitude = sun.sun.minByOrNull { abs(it.first - time) }?.second ?: return true
        return altitude >= -0.833
    }

    /**
     * The hourly fishing index of the day of [endDate] (FishExponentUtils.evaluate), worked out off
     * the main thread from the fish config [configs] and the place's data.
     */
    suspend fun buildExponent(
        context: Context,
        values: DoubleArray?,
        startDate: Date?,
        endDate: Date,
        configs: List<*>,
        weather: WeatherParams,
        tidal: TidalMicrobes.Tidal?,
        tides: TidesIMPL?,
    ): List<ParamHour> = withContext(Dispatchers.Default) {
        FishExponentUtils.evaluate(values, configs, weather, tidal, tides, startDate, endDate)
    }
}
