/*
 * Maps a stored language code to a Locale. getSavedLanguage reads the code saved under
 * "LanguageApp" and falls back to the device language code when none is stored. localeFromCode
 * then turns a code into one of the fixed locales below.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public final class LocaleUtils {
    public final Context context;

    /**
     * Each of these locales has a fixed country, so for example "pt" always resolves to pt_BR.
     */
    public static final Locale SPANISH;
    public static final Locale ARABIC;
    public static final Locale PORTUGUESE_BRAZIL;
    public static final Locale RUSSIAN;
    public static final Locale TURKISH;
    public static final Locale INDONESIAN;
    public static final Locale THAI;
    public static final Locale VIETNAMESE;
    public static final Locale MALAY;

    static {
        String country = Locale.SIMPLIFIED_CHINESE.getCountry();
        country.toLowerCase(Locale.ROOT);
        SPANISH = new Locale("es", "ES");
        ARABIC = new Locale("ar", "SA");
        PORTUGUESE_BRAZIL = new Locale("pt", "BR");
        RUSSIAN = new Locale("ru", "RU");
        TURKISH = new Locale("tr", "TR");
        INDONESIAN = new Locale("in", "ID");
        THAI = new Locale("th", "TH");
        VIETNAMESE = new Locale("vi", "VN");
        MALAY = new Locale("ms", "MY");
    }

    public LocaleUtils(Context context) {
        super();
        this.context = context;
    }

    public final String getSavedLanguage() {
        SharedPreferences preferences = AppPreferences.getPreferences();
        // An absent key yields "" and so takes the fallback below.
        String language = preferences.getString("LanguageApp", "");
        if (language.length() == 0) {
            Context context = this.context;
            language = CoroutineUtils.getLanguageCode(context);
        }
        return language;
    }

    /** The locale of a saved language code; an empty code (no choice saved) gives the device language's. */
    public final Locale toLocale(String code) {
        return localeFromCode(code.length() == 0 ? CoroutineUtils.getLanguageCode(context) : code);
    }

    /**
     * Matches the whole code exactly and case-sensitively. Anything else, such as "en", "fr_CA" or
     * "zh_Hans_CN", falls through to English. A null code makes the string switch throw
     * NullPointerException.
     */
    public static Locale localeFromCode(String code) {
        switch (code) {
            case "ko":
                return Locale.KOREAN;

            case "es":
                return SPANISH;

            case "in":
                return INDONESIAN;

            // All three zh_Hant variants, including the HK one, share Locale.TAIWAN, while
            // "zh_Hans" below maps to Locale.CHINA.
            case "zh_Hant_TW":
            case "zh_Hant":
            case "zh_Hant_HK":
                return Locale.TAIWAN;

            case "ja":
                return Locale.JAPANESE;

            case "ru":
                return RUSSIAN;

            case "vi":
                return VIETNAMESE;

            case "tr":
                return TURKISH;

            case "pt":
                return PORTUGUESE_BRAZIL;

            case "de":
                return Locale.GERMAN;

            case "ar":
                return ARABIC;

            case "zh_Hans":
                return Locale.CHINA;

            case "fr":
                return Locale.FRENCH;

            case "it":
                return Locale.ITALIAN;

            case "ms":
                return MALAY;

            case "th":
                return THAI;

            // This default is the only way to get English; no case lists "en".
            default:
                return Locale.ENGLISH;
        }
    }
}
