package com.brivanex.abp.tideweather.tidev2.fragment

import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqSave
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo
import com.brivanex.abp.tideweather.tidev2.model.WeatherModelImpl
import com.brivanex.db.publicDB.model.FishingSpots
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** TideUtil, the older tide page's data: a place's harmonic constants, its tides and its weather. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class TideUtilTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()

        /** Town Quay, Southampton. */
        const val QUAY = "gcp1r0kd"
    }

    private fun constants(geohash: String, tidalId: String?): Pair<String, Any?> {
        var got: Pair<String, Any?>? = null
        TideUtil { type, obj -> got = type to obj }.getGlobalTideData(geohash, tidalId, true)
        return waitFor { got }
    }

    @Test
    fun aPlacesConstantsComeFromTheServerThenFromTheDatabaseAndGiveItsTides() {
        val (type, obj) = constants(QUAY, null)
        assertEquals(TideUtil.Event.SEND_TIDEHC.name, type)
        val spots = obj as FishingSpots
        // Kept: asked again by its id, the same constants come from the database.
        val (again, cached) = constants(QUAY, spots.fid)
        assertEquals(TideUtil.Event.SEND_TIDEHC.name, again)
        assertEquals(spots.hc, (cached as FishingSpots).hc)

        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        val result = TideUtil().getResult(today, spots)
        assertTrue(result.tidePoints.size >= 288)
        val peaks = result.peakPoints
        assertTrue(peaks.size >= 3)
        for (i in 1 until peaks.size) assertNotEquals(peaks[i - 1].type, peaks[i].type)
        val high = peaks.first { it.type == Tides.PeakType.HIGH }.height
        val low = peaks.first { it.type == Tides.PeakType.LOW }.height
        assertTrue("Solent range $low..$high", high - low > 1.5)
    }

    @Test
    fun aPlacesWeatherComesByDayInTheUnitsShown() {
        var days: List<WeatherInfo>? = null
        WeatherModelImpl(QUAY) { days = it as List<WeatherInfo>? }
        val today = waitFor { days }.first()
        // Each day has the UV index of its own hours.
        assertTrue(days!!.size > 1)
        days!!.forEach { assertTrue(it.tday, it.uv.isNotEmpty()) }
        val hours = today.ttime.split(",")
        assertEquals(hours.size, today.windspeed.split(",").size)
        assertEquals(hours.size, today.wave.split(",").size)
        // Air in whole °C, pressure in whole hPa, wind in knots, waves in m.
        today.airtemperature.split(",").forEach { assertTrue(it, it.toInt() in -30..45) }
        today.airpressure.split(",").forEach { assertTrue(it, it.toInt() in 950..1060) }
        today.wave.split(",").forEach { assertTrue(it, it.toDouble() in 0.0..15.0) }
        // Today's air quality index, computed from today's readings.
        assertTrue(today.aqi[0][1].toInt() in 0..500)
        assertTrue(today.aqiData.isNotEmpty())
    }

    @Test
    fun theAirQualityIndexIsTheWorstPollutantsBand() {
        fun reading(pm25: Double, sulphur: Double = 0.0) = AqSave().apply {
            this.pm25 = pm25; pm10 = 0.0; so2 = sulphur; no2 = 0.0; co = 0.0; o3 = 0.0
        }
        // PM2.5 at 50 lies in 35..75, which maps to 50..100: 68.75.
        assertEquals(69, TideUtil().getAqi(listOf(reading(50.0))))
        // An hour of SO2 at 700 (band 650..800 of the hourly peaks) outweighs it.
        assertTrue(TideUtil().getAqi(listOf(reading(50.0, 700.0))) > 150)
        assertEquals(0, TideUtil().getAqi(listOf(reading(0.0))))
    }
}
