/*
 * Drives EmailLoginAct against the shared test server, which is started once for the class.
 * requestCode() types the e-mail, taps getValidation, and catches the six-digit code the server
 * prints. It does this by swapping System.out for a buffer while it waits. The tests then type a
 * code, tick the agreement and tap emailLogin. They check the toast, whether the activity
 * finishes, and the stored login. Each test ends by clearing the stored login.
 */
package com.fenvirio.act

import android.widget.EditText
import android.widget.TextView
import com.brivanex.R
import com.brivanex.preferences.MyPreferences
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.garneria.tide.waitFor
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The older version's e-mail login against the stand-in server: a code by mail, then the login with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class EmailLoginActTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @After
    fun logOut() = MyPreferences.clearLogin()

    /** Asks for a code for [email] on the screen and returns the code the server wrote to its console. */
    private fun requestCode(act: EmailLoginAct, email: String): String {
        act.findViewById<EditText>(R.id.etEmail)!!.setText(email)
        val console = ByteArrayOutputStream()
        val out = System.out
        // Autoflush is on, so each printed line reaches the buffer at once. The regex scans the
        // whole buffer on every round.
        System.setOut(PrintStream(console, true))
        try {
            act.findViewById<TextView>(R.id.getValidation)!!.performClick()
            // Polls the captured output until it holds "code for <email> ...: " followed by six
            // digits, and returns the digits.
            return waitFor { Regex("code for $email .*: (\\d{6})").find(console.toString())?.groupValues?.get(1) }
        } finally {
            // Restored in finally, so the real console comes back even when waitFor throws.
            System.setOut(out)
        }
    }

    @Test
    fun theMailedCodeLogsInAndStoresTheAccount() {
        val act = Robolectric.buildActivity(EmailLoginAct::class.java).setup().get()
        val code = requestCode(act, "lena@example.org")
        act.findViewById<EditText>(R.id.etValidation)!!.setText(code)
        // Ticks the agreement, without which nothing is sent, as the last test shows.
        act.findViewById<android.view.View>(R.id.ivAgree)!!.performClick()
        act.findViewById<TextView>(R.id.emailLogin)!!.performClick()
        // The screen finishing is the sign that the login went through.
        waitFor { act.isFinishing.takeIf { it } }
        assertTrue(MyPreferences.isLogin())
        assertEquals(act.getString(R.string.Home_Settings_LoginSuccessfully), ShadowToast.getTextOfLatestToast())
        // The stored profile has a user number above 0, so the profile was fetched and stored too.
        assertTrue(MyPreferences.getMyInformationData().userno > 0)
    }

    @Test
    fun aWrongCodeFailsAndTheScreenStays() {
        val act = Robolectric.buildActivity(EmailLoginAct::class.java).setup().get()
        val code = requestCode(act, "omar@example.org")
        // Any code but the issued one: 000000, or 111111 when 000000 is the code that was issued.
        act.findViewById<EditText>(R.id.etValidation)!!.setText(if (code == "000000") "111111" else "000000")
        act.findViewById<android.view.View>(R.id.ivAgree)!!.performClick()
        act.findViewById<TextView>(R.id.emailLogin)!!.performClick()
        // The failure toast arrives after the server's answer, so it is waited for.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == act.getString(R.string.Home_Advance_LoginFail) } }
        assertFalse(act.isFinishing)
        assertFalse(MyPreferences.isLogin())
    }

    @Test
    fun withoutTheAgreementNothingIsSent() {
        val act = Robolectric.buildActivity(EmailLoginAct::class.java).setup().get()
        act.findViewById<EditText>(R.id.etEmail)!!.setText("noor@example.org")
        act.findViewById<EditText>(R.id.etValidation)!!.setText("123456")
        // No agreement is ticked. The toast is read at once, without waitFor, so it must be shown
        // before any request could return.
        act.findViewById<TextView>(R.id.emailLogin)!!.performClick()
        assertEquals(act.getString(R.string.text_login_text_3), ShadowToast.getTextOfLatestToast())
        assertFalse(act.isFinishing)
    }
}
