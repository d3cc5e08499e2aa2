/*
 * Orders CountryCode entries by their Japanese names, using a Collator for Locale.JAPAN. It sorts
 * the two names as a pair and checks which one lands first. Identical names return 0, and if o1's
 * name comes first the result is -1.
 */
package com.brivanex.abp.setting.util;

import com.brivanex.db.publicDB.model.CountryCode;

import java.text.Collator;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Locale;

public class JaNewComparator implements Comparator<CountryCode> {
    @Override
    public int compare(CountryCode o1, CountryCode o2) {
        // A new Collator is obtained on every comparison.
        Collator instance = Collator.getInstance(Locale.JAPAN);
        String[] b1 = new String[]{o1.getJa(), o2.getJa()};
        String[] d1 = new String[]{o1.getJa(), o2.getJa()};
        Arrays.sort(b1, instance);
        Arrays.sort(d1, instance);
        if (b1[0].equals(b1[1])) {
            if (d1[0].equals(d1[1])) {
                return 0;
            } else if (d1[0].equals(o1.getJa())) {
                return -1;
            } else {
                return 1;
            }
        } else if (b1[0].equals(o1.getJa())) {
            return -1;
        } else if (b1[0].equals(o2.getJa())) {
            return 1;
        } else {
            return 0;
        }
    }
}
