/*
 * Calls Request.api directly against the server that TestServer starts, with no screen involved.
 * Each test logs in through TestServer.logIn, calls endpoints with syncex and unwraps the data
 * with the unary plus. Besides the answers, the tests check what the app does around the calls: it
 * logs out and opens LoginActivity on a rejected token, posts a toast past the favourites limit,
 * and the server prints a console line for a feedback upload.
 */
package com.garneria.tide.network

import android.os.Looper
import com.garneria.tide.TideApplication
import com.garneria.tide.ui.activity.FeedBackRepository
import com.google.gson.JsonObject
import com.ixnenor.common.network.entity.unaryPlus
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AccountStore
import unnamed.GeoHash

/** The app's Request.api against the stand-in server, which the tide.server setting points at. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class)
class RequestTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() {
            TestServer.start()
        }
    }

    @Test
    fun emailCodeLoginThenUserInfoWithTheToken() = runBlocking {
        val user = TestServer.logIn("ana@example.org")
        assertTrue(AccountStore.isLoggedIn())
        val info = (+Request.api.getUserInfo().syncex().data)!!.asJsonObject
        assertEquals(user["uid"].asString, info["uid"].asString)
        assertEquals("ana@example.org", info["username"].asString)
        assertEquals(0, info["isVip"].asInt)
    }

    @Test
    fun wrongTokenLogsOutAndOpensLogin() = runBlocking {
        val user = TestServer.logIn("ben@example.org")
        // Only the stored token is spoiled, by a prefix, so the app still counts as logged in and
        // only the server rejects it.
        AccountStore.preferences().edit().putString("AccessToken", "not-" + user["accessToken"].asString).commit()
        val info = Request.api.getUserInfo().syncex()
        assertTrue(info.isAccessTokenExpire)
        assertNull(info.data)
        assertFalse(AccountStore.isLoggedIn())
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.garneria.tide.ui.activity.LoginActivity", started.component!!.className)
    }

    @Test
    fun favouritesAddListDeleteAndPastTheLimitAnswer200013() = runBlocking {
        TestServer.logIn("cyd@example.org")
        // Ten saves fill the account to its limit; each spot is one degree further north, 30.0 to
        // 39.0, so no two geohashes are equal.
        for (i in 0 until 10) {
            val saved = Request.api.addOrUpdateCollection(mutableMapOf("name" to "Spot $i",
                "geohash" to GeoHash.encode(30.0 + i, 120.0))).syncex()
            assertTrue(saved.isSuccess)
        }
        val over = Request.api.addOrUpdateCollection(mutableMapOf("name" to "One more",
            "geohash" to GeoHash.encode(45.0, 120.0))).syncex()
        assertEquals(200013, over.code)
        assertNull(over.data)
        // The toast is posted to the main looper, so it only exists after the looper runs its
        // queue.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("You can keep at most 10 favourites", ShadowToast.getTextOfLatestToast())
        val saved = (+Request.api.getAllCollection().syncex().data)!!
        assertEquals((0 until 10).map { "Spot $it" }, saved.map { it.name })
        val gone = (+Request.api.deleteCollection(mutableMapOf("id" to saved[3].id)).syncex().data)!!
        assertEquals(0, gone.status)
        assertFalse((+Request.api.getAllCollection().syncex().data)!!.any { it.id == saved[3].id })
        // After one of the ten is deleted, the same save that got 200013 now succeeds, so the
        // limit counts current favourites.
        assertTrue(Request.api.addOrUpdateCollection(mutableMapOf("name" to "One more",
            "geohash" to GeoHash.encode(45.0, 120.0))).syncex().isSuccess)
    }

    @Test
    fun feedbackWithAPictureArrivesAtTheServer() = runBlocking {
        val type = FeedBackRepository.getFeedBackType().data.records.first()
        // The picture is 64 bytes in a temporary .png file, and the null beside it in the list is
        // not sent: the server reports 1 file.
        val picture = File.createTempFile("shot", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val console = ByteArrayOutputStream()
        val out = System.out
        // System.out is swapped for the call so that the server's console line can be read back;
        // finally restores it even if feedback throws.
        System.setOut(PrintStream(console, true))
        val sent = try {
            FeedBackRepository.feedback(type, "The tide curve stops at noon", "dee@example.org", listOf(picture, null))
        } finally {
            System.setOut(out)
        }
        assertTrue(sent.isSuccess)
        assertTrue(Regex("feedback #\\d+ stored with 1 file\\(s\\)").containsMatchIn(console.toString()))
    }
}
