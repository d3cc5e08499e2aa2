/*
 * Checks the notice list screen against notices served by TestServer, for an account whose token
 * is stored the way the app's login stores it. notices builds the screen and returns its
 * RecyclerView; the tests wait on adapter counts and on row texts read through texts. One test
 * pages through the list by scrolling. The other shows that a list fetched once for a user comes
 * back while the server cannot be reached.
 */
package com.brivanex.abp.setting.act

import androidx.recyclerview.widget.RecyclerView
import com.brivanex.R
import com.brivanex.preferences.MyPreferences
import com.brivanex.util.dateTime.UtilityDateTime
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.texts
import com.garneria.tide.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The older version's system notices: fetched from the stand-in server, kept per user, shown ten at a time. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class MsgListActTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun server() = TestServer.start()
    }

    /** An account on the stand-in server, stored as the older version's login stores it. */
    private fun logIn(email: String) {
        val user = runBlocking { TestServer.logIn(email) }
        MyPreferences.setLoginToken(user["accessToken"].asString, user["uid"].asLong)
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    /**
     * The !! turns a missing mRecyclerView into an immediate failure.
     */
    private fun notices() = Robolectric.buildActivity(MsgListAct::class.java).setup().get().findViewById<RecyclerView>(R.id.mRecyclerView)!!

    @Test
    fun theNoticesComeTenAtATimeAndTheNextPageIsAppendedOnLoadMore() {
        logIn("nia@example.org")
        val list = notices()
        // The adapter can exist before the first page arrives, so the wait is on a count of ten
        // rows, not on the adapter alone.
        waitFor { list.adapter?.takeIf { it.itemCount == 10 } }
        val shown = waitFor { list.texts(R.id.tvTitle).takeIf { it.size >= 3 } }
        assertEquals(listOf("Offline packages", "Typhoon season", "Tide tables renewed"), shown.take(3))
        // A notice without a link shows its date too.
        assertEquals(UtilityDateTime.formatDatetoStringFormat2("1765756800000"), list.texts(R.id.tvCreateDay).first())

        // Scrolling to the tenth row asks for the next page; 13 rows in all means it added three.
        list.scrollToPosition(9)
        waitFor { list.adapter?.takeIf { it.itemCount == 13 } }
        // Index 12 is the last of 13 rows, so it must be scrolled to before its title can be read.
        list.scrollToPosition(12)
        waitFor { list.texts(R.id.tvTitle).takeIf { "New version" in it } }
        // The default of -1 is returned only when the key is absent, so 0 shows the key was
        // written as zero.
        assertEquals(0, MyPreferences.getSharedPreferences().getInt("msgnumber", -1))
    }

    @Test
    fun withTheServerUnreachableTheStoredNoticesAreShown() {
        logIn("oto@example.org")
        // This first pass, with the server up, fetches the ten notices and stores them for this
        // user.
        val first = notices()
        waitFor { first.adapter?.takeIf { it.itemCount == 10 } }

        // whileUnreachable hands back the block's own value: here, the titles read while the
        // server is down.
        val again = TestServer.whileUnreachable {
            val list = notices()
            waitFor { list.adapter?.takeIf { it.itemCount == 10 } }
            list.texts(R.id.tvTitle)
        }
        assertEquals("Offline packages", again.first())
    }
}
