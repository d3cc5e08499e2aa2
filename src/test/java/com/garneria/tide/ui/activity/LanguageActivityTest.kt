/*
 * Checks what LanguageActivity changes in the rest of the app. Before each test the class
 * registers on the EventBus to collect LanguageChangedEvents. Afterwards it unregisters and sets
 * the application's resources back to English. chooseAndLeave opens the list, checks that English
 * is the ticked row, may tap another language, then takes the screen through pause, stop and
 * destroy before any assert runs. The first test then finds a recreated SettingsActivity in
 * German; the second finds nothing saved, posted or recreated.
 */
package com.garneria.tide.ui.activity

import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.garneria.tide.TideApplication
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppPreferences
import unnamed.LanguageChangedEvent
import unnamed.SettingsFragmentBinding

/** The language screen: a language chosen is saved, posted, and the open screens come back in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class LanguageActivityTest {
    /**
     * Filled by onLanguage only while listen's registration is in place.
     */
    private val events = mutableListOf<LanguageChangedEvent>()

    @Subscribe
    fun onLanguage(event: LanguageChangedEvent) {
        events += event
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)

    @After
    fun stopListening() {
        EventBus.getDefault().unregister(this)
        // The next test's app is English again: AppInfoHolder.localeUtils keeps the first app it was given.
        val resources = ApplicationProvider.getApplicationContext<TideApplication>().resources
        resources.updateConfiguration(resources.configuration.apply { setLocale(Locale.ENGLISH) }, resources.displayMetrics)
    }

    private fun chooseAndLeave(name: String?) {
        val language = Robolectric.buildActivity(LanguageActivity::class.java).setup().visible()
        val list = language.get().binding.recyclerView
        // The main looper runs its queue before the rows are read, so the list has been laid out.
        shadowOf(Looper.getMainLooper()).idle()
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals("English", rows.single { it.findViewById<android.view.View>(R.id.check)!!.isShown }
            .findViewById<TextView>(R.id.name)!!.text.toString())
        if (name != null) rows.first { it.findViewById<TextView>(R.id.name)!!.text == name }.performClick()
        language.pause().stop().destroy()
        // Idling after destroy lets the work queued by the choice run before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aLanguageChosenIsSavedAndTheOpenScreensComeBackInIt() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        chooseAndLeave("Deutsch")

        assertEquals("de", AppPreferences.getPrefs().getString("LanguageApp", null))
        assertEquals(listOf(LanguageChangedEvent("de")), events)
        val app = ApplicationProvider.getApplicationContext<TideApplication>()
        // app.activities holds weak references; the recreated screen is the one live
        // SettingsActivity, and it differs from the one started.
        val reopened = app.activities.mapNotNull { it.get() }.filterIsInstance<SettingsActivity>().single { !it.isDestroyed }
        assertNotSame(settings, reopened)
        assertEquals(Locale.GERMAN.language, reopened.resources.configuration.locales[0].language)
        // The toolbar title shows that the new screen's resources are German, and not only its
        // configuration.
        assertEquals("Einstellungen", (reopened.getBinding() as SettingsFragmentBinding).toolbar.titleText.text.toString())
    }

    @Test
    fun leavingWithTheSameLanguageChangesNothing() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().visible().get()
        chooseAndLeave(null)

        assertTrue(AppPreferences.getPrefs().getString("LanguageApp", null) == null)
        assertTrue(events.isEmpty())
        assertTrue(!settings.isDestroyed)
    }
}
