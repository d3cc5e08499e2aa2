package com.garneria.tide.utils

import com.garneria.tide.TideApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.garneria.tide.network.TestServer
import unnamed.GeoHash
import java.io.File
import kotlin.math.abs

/** The forecast loaders against the stand-in server, which the tide.server setting points at. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class)
class TideDataLoaderTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val shanghai = GeoHash.encode(31.0, 122.0)
    private val hongKong = GeoHash.encode(22.3, 114.2)

    @Test
    fun twoPlacesBringTheirOwnWeatherAndTides() = runBlocking {
        val here = loadWeather(shanghai).value!!
        val there = loadWeather(hongKong).value!!
        assertEquals(7 * 24, here.atmos!!.dataset.tmp.size)
        assertEquals(listOf(0), here.ofDays)
        assertNotEquals(here.atmos!!.dataset.tmp, there.atmos!!.dataset.tmp)

        // V1 constants give the heights the server's own surge series (htp) was computed from.
        val tides = getTideParams(shanghai).value!!
        assertTrue(getTideParams(shanghai).flag) // the second read comes from the cache
        val surge = getStormSurge(shanghai).value!!.dataset
        val times = surge.ftime.take(12).map { it.time }.toLongArray()
        val heights = tides.heights(times)
        times.indices.forEach { assertEquals(surge.htp[it], heights[it], 0.002) }
        assertNotEquals(tides.datum(2), getTideParams(hongKong).value!!.datum(2), 1e-6)

        // V2 constants: heights stay within the sum of the amplitudes (the datum) and rise and fall.
        val v2 = loadTideParamsV2(shanghai).value!!
        val day = v2.heights(LongArray(25) { times[0] + it * 3_600_000L })
        assertTrue(day.all { abs(it) < 1.2 * v2.datum(2) })
        assertTrue(day.max() - day.min() > 0.5)
    }

    @Test
    fun weatherIsReadFromTodaysCacheAndYesterdaysIsIgnored() = runBlocking {
        val fresh = getWeather(hongKong)
        assertFalse(fresh.flag)
        val cached = getWeather(hongKong)
        assertTrue(cached.flag)
        assertEquals(fresh.value, cached.value)

        // A day later the copy stands in yesterday's folder and is no longer read.
        val v1 = File(RuntimeEnvironment.getApplication().filesDir, "request/v1")
        val today = v1.listFiles()!!.single()
        val stamp = today.name.substringAfter("oneDay_").toInt()
        assertTrue(today.renameTo(File(v1, "oneDay_${stamp - 1}")))
        assertFalse(getWeather(hongKong).flag)
    }

    @Test
    fun withTheServerUnreachableALoadedCategoryIsReadFromItsCopyAndAnotherGivesNothing() = runBlocking {
        val fresh = getWave(hongKong)
        assertFalse(fresh.flag)
        TestServer.whileUnreachable {
            runBlocking {
                assertEquals(fresh.value!!, getWave(hongKong).value)
                val none = getWave(shanghai)
                assertNull(none.value)
                assertFalse(none.flag) // refused at once, no time-out
            }
        }
    }
}
