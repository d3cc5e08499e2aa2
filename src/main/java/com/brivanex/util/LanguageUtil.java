/*
 * Resolves the app language code from a saved preference or, failing that, the device locale. It
 * maps that code to Locale objects, a web query string and yes/no checks. getConfigLanguage is the
 * source every check and mapping reads. setConfigLanguage writes the preference read first there,
 * so a language set through it overrides the device locale from then on. Codes are the Language
 * constants or, for other device languages accepted by LanguageSetUtil.isLanguage, the bare
 * language code.
 */
package com.brivanex.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.brivanex.abp.setting.util.LanguageSetUtil;
import com.brivanex.preferences.MyPreferences;

import java.util.Locale;

public class LanguageUtil {
    /**
     * Values the preference stores and getConfigLanguage returns; the switch statements below
     * match on them.
     */
    public interface Language {
        public static final String ZH_HANS = "zh_Hans";
        public static final String ZH_HANT = "zh_Hant";
        public static final String EN      = "en";
        public static final String JA      = "ja";
    }

    public static boolean isJaSetting(Context ctx) {
        String configLang = getConfigLanguage(ctx);
        // Same literal as Language.JA.
        if (configLang != null && configLang.equals("ja")) {
            return true;
        }
        return false;
    }

    /**
     * @description 是否英文语言
     */
    public static boolean isEnSetting(Context ctx) {
        String configLang = getConfigLanguage(ctx);
        if (configLang != null && configLang.equals(Language.EN))
            return true;
        return false;
    }

    /**
     * @description 是否中文语言
     */
    public static boolean isChina(Context ctx) {
        String configLang = getConfigLanguage(ctx);
        // True for either Chinese script.
        return configLang != null
                       && (configLang.equals(Language.ZH_HANT) || configLang
                                                                          .equals(Language.ZH_HANS));
    }

    /**
     * @description 是否简体中文语言
     */
    public static boolean isZhHans(Context ctx) {
        String configLang = getConfigLanguage(ctx);
        if (configLang != null && configLang.equals(Language.ZH_HANS))
            return true;
        return false;
    }

    /**
     * @description 是否繁体中文语言
     */
    public static boolean isZhHanT(Context ctx) {
        String configLang = getConfigLanguage(ctx);
        if (configLang != null && configLang.equals(Language.ZH_HANT))
            return true;
        return false;
    }

    /**
     * @description 返回获取语言参数
     */
    public static String getConfigLanguage(Context context) {
        // A saved non-empty preference wins; the device locale is only consulted when none is
        // stored.
        String languageApp = MyPreferences.getLanguageApp();
        if (!StringUtils.isStringNull(languageApp)) {
            return languageApp;
        } else {
            Configuration config = context.getResources()
                                           .getConfiguration();
            Locale locale = config.locale;
            Loger.i("getConfigLanguage", "config.locale:");
            // Device fallback: zh_CN gives "zh_Hans", zh_TW or zh_HK give "zh_Hant", ja gives
            // "ja", and fr gives "fr" only if LanguageSetUtil.isLanguage accepts it, else "en".
            if (locale.getLanguage()
                      .equals("zh")) {
                if (locale.getCountry()
                          .equals("CN")) {
                    return Language.ZH_HANS;
                } else {
                    return Language.ZH_HANT;
                }
            } else {
                if (locale.getLanguage()
                          .equals("ja")) {
                    return Language.JA;
                } else {
                    if (LanguageSetUtil.isLanguage(locale.getLanguage())) {
                        return locale.getLanguage();
                    }
                    return Language.EN;
                }
            }
        }
    }

    /**
     * @description 获取本地语言类型
     */
    public static Locale getLocaleConfigLanguage(Context context) {
        String language = getConfigLanguage(context);
        Resources resources = context.getResources();// 获得res资源对象
        // Codes outside the four constants fall back to the current resources locale, not to a
        // Locale built from the code.
        switch (language) {
            case Language.ZH_HANS:
                return Locale.CHINA;
            case Language.ZH_HANT:
                return Locale.TAIWAN;
            case Language.EN:
                return Locale.ENGLISH;
            case Language.JA:
                return Locale.JAPANESE;
            default:
                return resources.getConfiguration().locale;
        }
    }

    /**
     * @description 设置语言参数
     */
    public static void setConfigLanguage(Context context, String language,
                                         boolean isRestart) {
        Resources resources = context.getResources();// 获得res资源对象
        Configuration config = resources.getConfiguration();// 获得设置对象
        switch (language) {
            case Language.ZH_HANS:
                config.locale = Locale.CHINA;
                break;
            case Language.ZH_HANT:
                config.locale = Locale.TAIWAN;
                break;
            case Language.EN:
                config.locale = Locale.ENGLISH;
                break;
            case Language.JA:
                config.locale = Locale.JAPANESE;
                break;
            default:
                // Other codes become a language-only Locale, e.g. "fr" gives new Locale("fr").
                config.locale = new Locale(language);
                break;
        }

        // Saved before any restart, so the relaunched app reads this code first in
        // getConfigLanguage.
        MyPreferences.setLanguageApp(language);
        context.getResources().updateConfiguration(config, null);// 更新配置
        if (isRestart) {
            // Order: the "exit_app" broadcast goes out first, then this package's launch intent is
            // started so the app comes back under the stored language.
            context.sendBroadcast(new Intent("exit_app"));
            Intent intent = context.getPackageManager()
                                   .getLaunchIntentForPackage(
                                           context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * @description 根据当前语言获取访问网页所需语言参数
     */
    public static String getWebLanguage(Context context) {
        String language = getConfigLanguage(context);
        // Only the three named codes pass through; every other language, including ones accepted
        // by LanguageSetUtil, is sent as "en". E.g. zh_Hant gives "?lang=zh_Hant".
        switch (language) {
            case Language.ZH_HANS:
                language = "zh_Hans";
                break;
            case Language.ZH_HANT:
                language = "zh_Hant";
                break;
            case Language.JA:
                language = "ja";
                break;
            default:
                language = "en";
                break;
        }
        return "?lang=" + language;
    }

    /**
     * @description 系统语言是否为中文或日文
     */
    public static boolean isChineseCalendar() {

        // Reads the JVM default locale, not the app preference, so a language chosen through
        // setConfigLanguage does not change this result.
        String language = Locale.getDefault()
                                .getLanguage();
        return language.endsWith("zh") || language.endsWith("ja");
    }
}
