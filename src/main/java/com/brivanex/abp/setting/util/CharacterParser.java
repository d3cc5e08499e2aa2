package com.brivanex.abp.setting.util;

import android.icu.text.Transliterator;

/**
 * Chinese text to its spelling, for sorting lists under A-Z.
 */
public class CharacterParser {

    /**
     * The first letter of each word of the pinyin, e.g. 中国 gives "zg". Latin words keep their own first letter.
     */
    public static String cn2FirstSpell(String chinese) {
        String spelling = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII").transliterate(chinese);
        StringBuilder firstSpell = new StringBuilder();
        for (String word : spelling.trim().split("\\s+")) {
            if (!word.isEmpty()) {
                firstSpell.append(word.charAt(0));
            }
        }
        return firstSpell.toString();
    }
}
