package com.brivanex.util;

import java.util.Locale;

/**
 * Helpers shared by the older version's screens.
 */
public class Utility {

    /**
     * The device's language in lower case: "zh_cn" or "zh_tw" for Chinese (simplified,
     * traditional), else the language code alone ("ja", "en"...).
     */
    public static String getLanguageEnv() {
        Locale l = Locale.getDefault();
        String language = l.getLanguage().toLowerCase(Locale.ROOT);
        if ("zh".equals(language)) {
            String script = l.getScript();
            String country = l.getCountry().toUpperCase(Locale.ROOT);
            boolean traditional = "Hant".equals(script)
                    || (script.isEmpty() && ("TW".equals(country) || "HK".equals(country) || "MO".equals(country)));
            return traditional ? "zh_tw" : "zh_cn";
        }
        return language;
    }
}
