/*
 * Drives FeedbackActivity under Robolectric against the server that TestServer starts. One test
 * follows the whole form. It picks a type in FeedbackTypesActivity and hands that result back to
 * the form, checks that submit stays off with no text, then submits and reads the server's console
 * line. The other test adds a picked picture through a faked picker result and removes it by
 * tapping its tile.
 */
package com.garneria.tide.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garneria.tide.waitFor
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The feedback form: a type picked from its list, an empty text refused and a filled form sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class FeedbackActivityTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    @Test
    fun anEmptyTextIsRefusedAndAFilledFormReachesTheServer() {
        runBlocking { TestServer.logIn("eve@example.org") }
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        // The tap below is held back until the form has set a tag on the type field.
        waitFor { form.binding.feedbackType.tag }
        // The type is picked in the list that a tap on it opens, and comes back to the form.
        form.binding.feedbackType.performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        val types = Robolectric.buildActivity(FeedbackTypesActivity::class.java, pick.intent).setup().visible().get()
        val list = types.binding.recyclerView
        // The second row is picked: the form then reads Weather forecast, and the server logs it
        // as type 2.
        list.getChildAt(1).performClick()
        types.binding.toolbarBinding.backButton.performClick()
        // Robolectric does not pass results between activities, so the picker's result code and
        // intent are handed to the form here.
        shadowOf(form).receiveResult(pick.intent, shadowOf(types).resultCode, shadowOf(types).resultIntent)
        assertEquals("Weather forecast", form.binding.feedbackType.text.toString())
        form.binding.contactInput.setText("eve@example.org")
        // With the contact filled in but no content, submit must stay disabled.
        assertFalse(form.binding.submit.isEnabled)

        form.binding.contentInput.setText("Heights look one hour late")
        val console = ByteArrayOutputStream()
        val out = System.out
        System.setOut(PrintStream(console, true))
        try {
            form.binding.submit.performClick()
            // The form finishes after the server answers, so System.out stays redirected until
            // then.
            waitFor { form.isFinishing.takeIf { it } }
        } finally {
            System.setOut(out)
        }
        assertTrue(Regex("feedback #\\d+ stored with 0 file\\(s\\), type 2").containsMatchIn(console.toString()))
    }

    @Test
    fun aPickedPictureShowsAsATileBeforeTheAddTileAndATapTakesItAway() {
        val form = Robolectric.buildActivity(FeedbackActivity::class.java).setup().visible().get()
        val media = form.binding.mediaList
        // Before any picture is picked, the only tile, at index 0, is the add tile.
        waitFor { media.getChildAt(0) }.performClick()
        val pick = shadowOf(form).nextStartedActivityForResult
        val picture = File(form.cacheDir, "picked.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        // A picked picture adds its tile ahead of the add tile, giving two children; the tap at
        // index 0 then removes the picture.
        waitFor { media.takeIf { it.childCount == 2 } }
        assertEquals(1, form.mediaPaths.size)
        media.getChildAt(0).performClick()
        waitFor { media.takeIf { it.childCount == 1 } }
        assertTrue(form.mediaPaths.isEmpty())
    }
}
