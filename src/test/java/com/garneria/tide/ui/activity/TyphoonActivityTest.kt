package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import com.garneria.tide.TideApplication
import com.garneria.tide.network.Request
import com.garneria.tide.network.TestServer
import com.garneria.tide.network.syncex
import com.ixnenor.common.network.entity.unaryPlus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The typhoon screen draws the server's storms, each with its current point. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class TyphoonActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun theServersTyphoonsAreDrawnAtTheirCurrentPoints() {
        val typhoons = runBlocking { +Request.api.typhoon().syncex().data }!!
        assertTrue(typhoons.isNotEmpty())
        val screen = Robolectric.buildActivity(TyphoonActivity::class.java).setup().visible().get()
        screen.binding.btnTyphoonDetail.performClick()
        val drawn = waitFor { screen.currentMarkers.takeIf { it.size == typhoons.size } }
        typhoons.forEach { typhoon ->
            val now = typhoon.track!!.data.first().last { it.isCurrent }
            val marker = drawn.getValue(typhoon.markerTitle())
            assertEquals(now.lat, marker.position.latitude, 1e-6)
            assertEquals(now.lng, marker.position.longitude, 1e-6)
        }
    }
}
