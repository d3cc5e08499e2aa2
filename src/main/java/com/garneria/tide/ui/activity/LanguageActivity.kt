/*
 * Lists the supported UI languages and marks the one that matches the current language. When the
 * screen is destroyed with a different selection, it saves the new key, posts LanguageChangedEvent
 * and sets the locale on the application resources. It then recreates every other live activity so
 * they reload their text.
 */
package com.garneria.tide.ui.activity

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import com.garneria.tide.TideApplication
import com.garneria.tide.entitys.Language
import com.brivanex.R
import unnamed.RecyclerToolbarBinding
import unnamed.AppContext
import unnamed.LocaleUtils
import unnamed.AppPreferences
import unnamed.BaseBindingActivity
import org.greenrobot.eventbus.EventBus
import unnamed.LanguageChangedEvent
import unnamed.LanguageItem
import unnamed.LanguageListAdapter
import unnamed.LazyFactory
import unnamed.ListItemDecoration

class LanguageActivity : BaseBindingActivity<RecyclerToolbarBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_language
    }

    /**
     * Computed once; both the initial mark and the comparison in onDestroy use this value.
     */
    val currentLanguage: String by lazy {
        LazyFactory(19).invoke() as String
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbarBinding.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener { finish() }
        }
        binding.toolbarBinding.titleText.setText(R.string.language_settings)

        // The size of 1dp in pixels, used to scale the divider below.
        val density = resources.getDimension(R.dimen.dp_1)

        // Half-dp dividers, inset 20dp at the start and 10dp at the end, with none after the last
        // row.
        binding.recyclerView.addItemDecoration(ListItemDecoration(this, 1).apply {
            thickness = (0.5f * density).toInt()
            insetStart = (20f * density).toInt()
            insetEnd = (density * 10f).toInt()
            lastItemDecorated = false
            setDividerColor(0)
        })
        // All 17 entries are flagged true, so mapNotNull keeps each one; only an entry whose key
        // equals currentLanguage starts selected, and none does when no key matches.
        val languages = mutableListOf(
            Language("zh_Hans", "简体中文", true),
            Language("zh_Hant", "繁體中文", true),
            Language("en", "English", true),
            Language("ja", "日本語", true),
            Language("fr", "Français", true),
            Language("ar", "العربية", true),
            Language("ko", "한국어", true),
            Language("es", "Español", true),
            Language("pt", "Português", true),
            Language("de", "Deutsch", true),
            Language("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439", true),
            Language("it", "Italiano", true),
            Language("tr", "Türkçe", true),
            Language("in", "Bahasa Indonesia", true),
            Language("th", "ภาษาไทย", true),
            Language("vi", "Tiếng việt", true),
            Language("ms", "Bahasa Melayu", true)
        ).mapNotNull {
            if (it.isSel()) {
                LanguageItem(it, it.key == currentLanguage)
            } else {
               null
            }
        }.toMutableList()
        binding.recyclerView.adapter = LanguageListAdapter(languages)

    }

    /**
     * The selection is applied when the screen closes; first requires at least one selected item
     * and throws NoSuchElementException when there is none.
     */
    override fun onDestroy() {

        (binding.recyclerView.adapter as LanguageListAdapter).languages.first {
            it.isSelected
        }.also { lg ->
            val selected = lg.language.key
            Log.i("LanguageActivity", "切换语言 $selected $currentLanguage")

            if (selected != currentLanguage) {
                // commit writes synchronously, so the stored key is in place before other
                // activities recreate.
                AppPreferences.getPrefs().edit().putString("LanguageApp", selected).commit()
                EventBus.getDefault().post(LanguageChangedEvent(selected))

                val locale = LocaleUtils.localeFromCode(selected)
                Log.i("LanguageActivity", "切换语言 $locale")

                // The application resources get the new locale before the other activities are
                // recreated, so they pick it up.
                val application = AppContext.getApp() as TideApplication
                val resources = application.resources
                val configuration = resources.configuration
                configuration.setLocale(locale)
                resources.updateConfiguration(configuration, resources.displayMetrics)
                val activities = application.activities
                // References whose get() returns null are dropped, and finishing or destroyed
                // activities are skipped.
                activities.mapNotNull {
                    it.get()
                }.filter {
                    !it.isFinishing && !it.isDestroyed
                }.forEach {
                    // This screen is skipped because it is already being destroyed.
                    when(it) {
                        is LanguageActivity -> {
                            // ignored
                        }
                        else -> {
                            // On Android 9 and later recreate runs at once; below that it is
                            // posted to the activity's main looper and runs after the current
                            // message.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                it.recreate()
                            } else {
                                Handler(it.mainLooper).post {
                                    it.recreate()
                                }
                            }
                        }
                    }
                }
            }
        }
        // super.onDestroy runs last, after the adapter's selection has been read.
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
