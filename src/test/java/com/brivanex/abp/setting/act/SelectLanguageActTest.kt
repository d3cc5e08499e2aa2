/*
 * Walks a language change from the hub. The language row opens the picker, its first entry is
 * chosen and applied, and the hub must then be a new activity that shows Chinese text. The choice
 * is read back from MyPreferences, and a freshly built settings screen must show its title in
 * Chinese too. Language preferences, the application's resource configuration and the default
 * locale are all process-wide, so the @After method puts each back as the test found it.
 */
package com.brivanex.abp.setting.act

import android.os.Looper
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brivanex.R
import com.brivanex.main.act.HomeActivity
import com.brivanex.preferences.MyPreferences
import com.garneria.tide.TideApplication
import com.garneria.tide.network.TestServer
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older version's language list: a language applied is stored, the hub comes back in it and the next screen shows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TideApplication::class, qualifiers = "w360dp-h640dp-xhdpi")
class SelectLanguageActTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun startServer() = TestServer.start()
    }

    /**
     * Read when JUnit constructs the class, which happens again for each test, so it holds the
     * locale in force before that test.
     */
    private val before = Locale.getDefault()

    /** What the older code keeps in statics (MyPreferences, the app's locale) outlives the test: the next one starts as this one did. */
    @After
    fun backToTheLanguageBefore() {
        // Both stored language values are written back as empty strings, so a language picked here
        // is not read by the next test.
        MyPreferences.setLanguageApp("")
        MyPreferences.setAppLanguage("")
        val resources = ApplicationProvider.getApplicationContext<TideApplication>().resources
        // The application's resources keep the locale that the language change set; putting before
        // back on their configuration undoes it.
        resources.updateConfiguration(resources.configuration.apply { setLocale(before) }, resources.displayMetrics)
        Locale.setDefault(before)
    }

    @Test
    fun simplifiedChineseAppliedShowsTheHubAndSettingsInChinese() {
        // The controller is kept, not just its activity, because hub.get() later returns the
        // recreated instance.
        val hub = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // This local named before shadows the locale field of the same name; the @After method
        // still uses the field.
        val before = hub.get()
        before.findViewById<TextView>(R.id.llLanguage)!!.performClick()
        // The intent the hub started is passed on, so the picker gets whatever extras the hub put
        // into it.
        val select = Robolectric.buildActivity(SelectLanguageAct::class.java, shadowOf(before).nextStartedActivity).setup().get()
        val list = select.findViewById<ListView>(R.id.lvSetting)!!
        // Position 0 is the first language in the list, which must be stored as zh_Hans.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        select.findViewById<TextView>(R.id.tvRight)!!.performClick()
        // Applying the language recreates the hub through the main looper, so the queue is run
        // before anything is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("zh_Hans", MyPreferences.getLanguageApp())
        // The hub was recreated, not merely relabelled in place.
        assertNotSame(before, hub.get())
        assertEquals("语言", hub.get().findViewById<TextView>(R.id.llLanguage)!!.text.toString())
        val settings = Robolectric.buildActivity(SettingAct::class.java).setup().get()
        assertEquals("设置", settings.findViewById<TextView>(R.id.title)!!.text.toString())
    }
}
