/*
 * Goes through the e-mail code login in LoginActivity as a user would, against the server that
 * TestServer starts. Native graphics mode makes the slider captcha really draw. For every test
 * System.out is redirected into console, where the server prints the e-mailed code for tests to
 * read with a regex. gapOf renders the Captcha and finds the gap's pixels, and release lets go of
 * the slider at a chosen x. LoginInEvents are collected from the EventBus. The tests cover
 * success, a missed slider, a malformed e-mail, a wrong code and the agreement sheet.
 */
package com.garneria.tide.ui.activity

import com.garneria.tide.waitFor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import com.luozm.captcha.Captcha
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.AccountStore
import unnamed.ActionSheetDialog
import unnamed.PrivacyDialogBinding
import unnamed.CaptchaDialog
import unnamed.LoginInEvent

/** The e-mail code login as a user goes through it: e-mail, slider captcha, the e-mailed code, sign in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class LoginActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    private val events = mutableListOf<LoginInEvent>()
    private val console = ByteArrayOutputStream()
    /**
     * The real stdout is kept when the test object is built, before listen replaces it, so
     * stopListening can restore it.
     */
    private val out = System.out

    @Subscribe
    fun onLoginIn(event: LoginInEvent) {
        events += event
    }

    @Before
    fun listen() {
        EventBus.getDefault().register(this)
        System.setOut(PrintStream(console, true))
    }

    @After
    fun stopListening() {
        System.setOut(out)
        EventBus.getDefault().unregister(this)
    }

    /** Types the e-mail, taps "Get code" and waits for the slider captcha to be laid out. */
    private fun askForCode(login: LoginActivity, email: String): CaptchaDialog {
        login.binding().phoneInput.setText(email)
        login.binding().sendCodeButton.performClick()
        // Waiting for a non-zero height makes sure the captcha is laid out, as gapOf draws it at
        // its view size.
        return waitFor { (ShadowDialog.getLatestDialog() as? CaptchaDialog)?.takeIf { it.binding.captCha.height > 0 } }
    }

    /** Where the puzzle's gap is drawn: its left edge and width in the view's pixels, as the user sees it. */
    private fun gapOf(captcha: Captcha): Pair<Int, Int> {
        val bitmap = Bitmap.createBitmap(captcha.width, captcha.height, Bitmap.Config.ARGB_8888)
        captcha.draw(Canvas(bitmap))
        val gap = Color.rgb(70, 80, 90)
        // Rows are scanned from the top. The first row with more than two pixels of exactly the
        // gap colour gives the first match and the match count: matches at x 120 to 159 give (120,
        // 40), and the tests let go at 140.
        for (y in 0 until bitmap.height) {
            val xs = (0 until bitmap.width).filter { bitmap.getPixel(it, y) == gap }
            if (xs.size > 2) return xs.first() to xs.size
        }
        throw AssertionError("no gap drawn")
    }

    private fun release(captcha: Captcha, x: Float) {
        val time = SystemClock.uptimeMillis()
        // Both touches share one y, two pixels above the bottom edge, so only x changes between
        // them.
        val y = captcha.height - 2f
        captcha.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, y, 0))
        // The up event comes 300 ms after the down, at the target x, with no move events in
        // between; the down is always at x 0.
        captcha.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun aNewUserLogsInWithTheEmailedCodeAndMineShowsThem() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().visible().get()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        // The agreement is ticked first; without it the privacy sheet opens instead, as the
        // agreement test shows.
        login.binding().agreeCheck.performClick()
        val captcha = askForCode(login, "noah@example.org").binding.captCha
        val (left, width) = gapOf(captcha)
        release(captcha, left + width / 2f)

        val code = waitFor { Regex("code for noah@example.org .*: (\\d{6})").find(console.toString())?.groupValues?.get(1) }
        // After a code is sent, the button's text turns into a countdown ending in s, and the
        // button stays disabled.
        waitFor { login.binding().sendCodeText.text.takeIf { it.endsWith("s") } }
        assertFalse(login.binding().sendCodeButton.isEnabled)
        login.binding().codeInput.setText(code)
        login.binding().loginButton.performClick()

        val event = waitFor { events.firstOrNull() }
        assertEquals("noah", event.userInfo.nickname)
        assertTrue(AccountStore.isLoggedIn())
        assertTrue(login.isFinishing)
        // MineActivity was started before the login and still shows the new nickname, the e-mail's
        // local part, after the event.
        assertEquals("noah", mine.binding().nickname.text.toString())
    }

    @Test
    fun withoutWeChatInstalledItsSignInSaysSo() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        login.binding().agreeCheck.performClick()
        login.binding().wechatButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Robolectric has no WeChat installed, so that sign-in ends in a toast and the login
        // screen stays open.
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
    }

    @Test
    fun withoutTheAgreementTickedOnlyAgreeingInTheSheetGoesOn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        login.binding().wechatButton.performClick()
        val first = ShadowDialog.getLatestDialog() as ActionSheetDialog
        (first.binding as PrivacyDialogBinding).disagreeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(first.isShowing)
        assertFalse(login.binding().agreeCheck.isSelected)
        assertNull(ShadowToast.getLatestToast())

        login.binding().wechatButton.performClick()
        val second = ShadowDialog.getLatestDialog() as ActionSheetDialog
        (second.binding as PrivacyDialogBinding).agreeButton.performClick()
        // Agreeing in the second sheet ticks the box and goes on to the sign-in, which then
        // reports that WeChat is missing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(login.binding().agreeCheck.isSelected)
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSliderLetGoBesideTheGapIsRefused() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val dialog = askForCode(login, "ella@example.org")
        // Letting go at x 0 misses the gap: the dialog closes, no code is sent and the button
        // stays enabled.
        release(dialog.binding.captCha, 0f)

        waitFor { dialog.takeIf { !it.isShowing } }
        assertNull(Regex("code for ella@example.org").find(console.toString()))
        assertTrue(login.binding().sendCodeButton.isEnabled)
        assertFalse(AccountStore.isLoggedIn())
    }

    @Test
    fun aMalformedEmailIsAnsweredWithTheServersMessage() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        val dialog = askForCode(login, "mia.example.org")
        val (left, width) = gapOf(dialog.binding.captCha)
        release(dialog.binding.captCha, left + width / 2f)

        // The server's validation message appears inside the captcha dialog, which stays open.
        val message = waitFor { dialog.binding.errorText.text?.toString()?.takeIf { it.isNotEmpty() } }
        assertEquals("Please enter a valid e-mail address", message)
        assertEquals(View.VISIBLE, dialog.binding.errorText.visibility)
        assertTrue(dialog.isShowing)
        assertTrue(login.binding().sendCodeButton.isEnabled)
    }

    @Test
    fun aWrongCodeDoesNotLogIn() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().visible().get()
        login.binding().agreeCheck.performClick()
        val captcha = askForCode(login, "liam@example.org").binding.captCha
        val (left, width) = gapOf(captcha)
        release(captcha, left + width / 2f)
        val code = waitFor { Regex("code for liam@example.org .*: (\\d{6})").find(console.toString())?.groupValues?.get(1) }

        // The entered code always differs from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        login.binding().codeInput.setText(if (code == "000000") "111111" else "000000")
        login.binding().loginButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { "wrong" in it } }
        assertTrue(events.isEmpty())
        assertFalse(AccountStore.isLoggedIn())
        assertFalse(login.isFinishing)
    }
}
