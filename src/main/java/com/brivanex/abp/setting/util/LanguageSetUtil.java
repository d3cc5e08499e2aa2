/*
 * Holds the fixed table of selectable interface languages and a lookup that tests whether a key
 * appears in it. Each entry pairs a language key with that language's name in its own script. Some
 * entries also carry a boolean flag.
 */
package com.brivanex.abp.setting.util;

import com.brivanex.abp.setting.model.SetLanguageBean;

import java.util.ArrayList;
import java.util.List;

public class LanguageSetUtil {

    /**
     * Builds a new list of 29 entries on every call. The order here is the order callers receive.
     */
    public static List<SetLanguageBean> getLanguageList() {
        List<SetLanguageBean> list = new ArrayList<>();
        list.add(new SetLanguageBean("zh_Hans", "简体中文", true));
        list.add(new SetLanguageBean("zh_Hant_TW", "繁體中文(台灣)", true));
        list.add(new SetLanguageBean("zh_Hant_HK", "繁體中文(香港)", true));
        list.add(new SetLanguageBean("en", "English", true));
        list.add(new SetLanguageBean("ja", "日本語", true));
        list.add(new SetLanguageBean("ar", "العربية", true));
        list.add(new SetLanguageBean("de", "Deutsch", true));
        list.add(new SetLanguageBean("ms", "Bahasa Melayu", true));
        list.add(new SetLanguageBean("fr", "Français", true));
        list.add(new SetLanguageBean("ko", "한국어", true));
        list.add(new SetLanguageBean("th", "ภาษาไทย", true));
        list.add(new SetLanguageBean("it", "Italiano", true));
        // The flag is false for this entry and the next three.
        list.add(new SetLanguageBean("in", "Bahasa Indonesia", false));
        list.add(new SetLanguageBean("fil", "Pilipino", false));
        list.add(new SetLanguageBean("pl", "Polski", false));
        list.add(new SetLanguageBean("hu", "Magyar", false));
        // The entries from here on use the constructor without the flag.
        list.add(new SetLanguageBean("vi", "Tiếng việt")); //越南语
        list.add(new SetLanguageBean("hi", "हिन्दी")); //印地语
        list.add(new SetLanguageBean("es", "Español"));
        list.add(new SetLanguageBean("pt", "Português")); //葡萄牙
        list.add(new SetLanguageBean("tr", "Türkçe"));
        list.add(new SetLanguageBean("da", "Dansk"));
        list.add(new SetLanguageBean("fi", "Suomi"));
        list.add(new SetLanguageBean("sk", "Slovenčina"));
        list.add(new SetLanguageBean("sv", "Svenska"));
        list.add(new SetLanguageBean("hr", "Hrvatski"));
        list.add(new SetLanguageBean("uk", "Y\u043a\u0440\u0430\u0457\u043d\u0441\u044c\u043a\u0430")); //乌克兰语
        list.add(new SetLanguageBean("ru", "P\u0443\u0441\u0441\u043a\u0438\u0439")); //俄语
        // This key is a whole word rather than a short code, so a lookup must pass exactly "Urdu".
        list.add(new SetLanguageBean("Urdu", "اردو")); //乌尔都语

        return list;
    }

    /**
     * Does an exact, case-sensitive match against the keys and rebuilds the table on each call. A
     * null argument returns false. For example, "zh_Hant" returns false, because only "zh_Hant_TW"
     * and "zh_Hant_HK" are listed.
     */
    public static boolean isLanguage(String s) {
        boolean isLan = false;
        List<SetLanguageBean> list = getLanguageList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getKey().equals(s)) {
                isLan = true;
                break;
            } else {
                isLan = false;
            }
        }
        return isLan;
    }
}
