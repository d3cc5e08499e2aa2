/*
 * Checks TFTyphoonActivity against the test server's typhoon list: the names in the RecyclerView,
 * the info window of the first storm drawn on the map, and the no-typhoon text. serverTyphoons()
 * reads v1/weather/typhoon from the server directly, so the expected names and ids come from the
 * server rather than from the test. For the empty case, a small HttpServer takes the test server's
 * port while TestServer.whileUnreachable runs, and answers only the typhoon path.
 */
package com.fenvirio.act

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.texts
import com.garneria.tide.waitFor
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config

/** The older version's typhoon tracker: the stand-in server's storms listed, the first one's track drawn. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class TFTyphoonActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /** The storms the server tracks now: "sid name" each. */
    private fun serverTyphoons(): List<Pair<String, String>> =
        JsonParser.parseString(URL(TestServer.server.baseUrl() + "v1/weather/typhoon").readText()).asJsonArray
            .map { it.asJsonObject["sid"].asString to it.asJsonObject["name"].asString }

    /**
     * setup() brings the activity to resumed. The list and the map fill in later, so callers wait
     * for them.
     */
    private fun start() = Robolectric.buildActivity(TFTyphoonActivity::class.java).setup().get()

    /** The title of the info window open on the map, once there is one. */
    private fun openInfoWindow(act: TFTyphoonActivity): String =
        waitFor { act.findViewById<FrameLayout>(R.id.flMap)!!.findViewById<TextView>(R.id.tvName)?.text?.toString() }

    @Test
    fun listsTheServersTyphoonsAndDrawsTheFirstOnesTrack() {
        val act = start()
        val list = act.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Waits until at least one shown row has a tvName text.
        val names = waitFor { list.texts(R.id.tvName).takeIf { it.isNotEmpty() } }
        val typhoons = serverTyphoons()
        // Each row shows the storm's name after a leading space, for example " Name" for a storm
        // named Name.
        assertEquals(typhoons.map { " " + it.second }, names)
        // The first storm is drawn: its current position's marker opens its window, titled "sid name".
        assertEquals(typhoons[0].first + " " + typhoons[0].second, openInfoWindow(act))
        // The same info window also holds tvTimeTitle, with the text_tf_typhoon_18 string.
        assertEquals(act.getString(R.string.text_tf_typhoon_18),
            act.findViewById<FrameLayout>(R.id.flMap)!!.findViewById<TextView>(R.id.tvTimeTitle)!!.text.toString())
        assertEquals(View.GONE, act.findViewById<View>(R.id.tvNoTyphoon)!!.visibility)
    }

    @Test
    fun tappingTheDrawnTyphoonTakesItsTrackOffAndAgainDrawsIt() {
        val act = start()
        val list = act.findViewById<RecyclerView>(R.id.recyclerview)!!
        // Waits until the first track is drawn before tapping its row.
        openInfoWindow(act)
        // The tap takes the track off the map synchronously: the window's tvName is gone with no
        // wait.
        list.getChildAt(0).findViewById<View>(R.id.llBg)!!.performClick()
        assertNull(act.findViewById<FrameLayout>(R.id.flMap)!!.findViewById<TextView>(R.id.tvName))
        // The row is looked up again through waitFor before the second tap.
        waitFor { list.getChildAt(0) }.findViewById<View>(R.id.llBg)!!.performClick()
        assertEquals(serverTyphoons()[0].let { it.first + " " + it.second }, openInfoWindow(act))
    }

    @Test
    fun anEmptyListKeepsTheNoTyphoonText() {
        // No storm now: the server's address answers the typhoon list empty, and nothing else.
        val port = TestServer.server.port()
        TestServer.whileUnreachable {
            val none = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            none.createContext("/") {
                // Only paths ending in /weather/typhoon get an answer: 200 with the two bytes of
                // "[]". Any other path gets 404 with no body, which is what the -1 length means.
                val typhoons = it.requestURI.path.endsWith("/weather/typhoon")
                it.sendResponseHeaders(if (typhoons) 200 else 404, if (typhoons) 2 else -1)
                it.responseBody.use { body -> if (typhoons) body.write("[]".toByteArray()) }
            }
            none.start()
            try {
                val act = start()
                // The answer is in once the loading dialog is gone.
                waitFor { ShadowDialog.getLatestDialog()?.takeIf { !it.isShowing } }
                assertEquals(View.VISIBLE, act.findViewById<View>(R.id.tvNoTyphoon)!!.visibility)
            } finally {
                none.stop(0)
            }
        }
    }
}
