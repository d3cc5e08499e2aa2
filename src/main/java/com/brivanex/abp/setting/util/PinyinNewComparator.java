/*
 * Orders CountryCode entries by their sort letters. Equal letters compare as 0, "@" comes before
 * everything, "#" comes after everything, and other letters use String.compareTo. For example, "A"
 * against "#" gives -1.
 */
package com.brivanex.abp.setting.util;

import com.brivanex.db.publicDB.model.CountryCode;

import java.util.Comparator;

public class PinyinNewComparator implements Comparator<CountryCode> {
    @Override
    public int compare(CountryCode o1, CountryCode o2) {
        if (o1.getSortLetters().equals(o2.getSortLetters())) {
            return 0;
        }
        if (o1.getSortLetters().equals("@")
                || o2.getSortLetters().equals("#")) {
            return -1;
        } else if (o1.getSortLetters().equals("#")
                || o2.getSortLetters().equals("@")) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
