/*
 * Turns the language of the device's first configured locale into the app's language code. Each
 * branch compares only the language subtag, so the region never changes the result, except that
 * Chinese is split by script from the full language tag. Any language with no branch of its own
 * falls back to "en".
 */
@file:JvmName("CoroutineUtils")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import java.util.Locale

/** The app's code for the device language ("zh_Hans", "ja", ... "en"), as LocaleUtils saves them. */
fun Context.getLanguageCode(): String {
    // Branches are tried in order and the first match wins; the locale list is read again for each
    // test.
    return when {
        this.resources.configuration.locales[0].language == Locale.SIMPLIFIED_CHINESE.language -> {
            val languageTag = this.resources.configuration.locales[0].toLanguageTag().lowercase(Locale.ROOT)
            val langCode = Locale.SIMPLIFIED_CHINESE.toLanguageTag().lowercase(Locale.ROOT)
            // Both tags are lowercased, so "zh-Hans-CN" matches "zh-hans" and gives "zh_Hans",
            // while "zh-Hant-TW" matches neither and gives "zh_Hant".
            if(languageTag.contains( "zh-Hans".lowercase(Locale.ROOT))
                || languageTag.contains(langCode)){
                "zh_Hans"
            }else {
                "zh_Hant"
            }
        }
        this.resources.configuration.locales[0].language == Locale.JAPANESE.language -> "ja"
        this.resources.configuration.locales[0].language == Locale.FRENCH.language -> "fr"
        this.resources.configuration.locales[0].language == LocaleUtils.ARABIC.language -> "ar"
        this.resources.configuration.locales[0].language == Locale.KOREAN.language -> "ko"
        this.resources.configuration.locales[0].language == LocaleUtils.SPANISH.language -> "es"
        this.resources.configuration.locales[0].language == LocaleUtils.PORTUGUESE_BRAZIL.language -> "pt"
        this.resources.configuration.locales[0].language == Locale.GERMAN.language -> "de"
        this.resources.configuration.locales[0].language == LocaleUtils.RUSSIAN.language -> "ru"
        this.resources.configuration.locales[0].language == Locale.ITALIAN.language -> "it"
        this.resources.configuration.locales[0].language == LocaleUtils.TURKISH.language -> "tr"
        this.resources.configuration.locales[0].language == LocaleUtils.INDONESIAN.language -> "in"
        this.resources.configuration.locales[0].language == LocaleUtils.THAI.language -> "th"
        this.resources.configuration.locales[0].language == LocaleUtils.VIETNAMESE.language -> "vi"
        this.resources.configuration.locales[0].language == LocaleUtils.MALAY.language -> "ms"
        else -> "en"
    }
}
