/*
 * Gives each CountryCode a one-letter section key and sorts the list in place, choosing the rules
 * from the app's language setting. With the Japanese setting the key is the first character of the
 * Japanese name, and the list is sorted by JaNewComparator. Otherwise the key comes from the
 * English name or from the first-spell form of the Chinese name, and the list is sorted by
 * PinyinNewComparator. The same list object is returned.
 */
package com.brivanex.abp.setting.util;

import android.content.Context;

import com.brivanex.db.publicDB.model.CountryCode;
import com.brivanex.util.LanguageUtil;

import java.util.List;

public class CityListFragmentUtil {
    private final PinyinNewComparator pinyinComparator = new PinyinNewComparator();
    private final JaNewComparator jac = new JaNewComparator();

    public List<CountryCode> fillData(Context context, List<CountryCode> dataList) {
        if (dataList != null && dataList.size() > 0) {
            for (CountryCode birthListBean : dataList) {
                if (LanguageUtil.isJaSetting(context)) {
                    String sortString = birthListBean.getJa().substring(0, 1).toUpperCase().trim();
                    // A name whose first character is whitespace trims to empty, so that entry
                    // keeps its previous sort letters.
                    if (!sortString.equals("")) {
                        birthListBean.setSortLetters(sortString);
                    }
                } else {
                    String name = birthListBean.getEn();
                    String configLanguage = LanguageUtil.getConfigLanguage(context);
                    // Only the exact value "zh_Hant" selects the Taiwan name here.
                    if (configLanguage.equals("zh_Hans")) {
                        name = CharacterParser.cn2FirstSpell(birthListBean.getZh_CN());
                    } else if (configLanguage.equals("zh_Hant")) {
                        name = CharacterParser.cn2FirstSpell(birthListBean.getZh_TW());
                    }
                    // An empty name goes straight to "#". A first letter outside A-Z also ends up
                    // as "#", for example "Åland" gives "Å".
                    String sortString = name.length() > 0 ? name.substring(0, 1).toUpperCase() : "#";
                    if (sortString.matches("[A-Z]")) {
                        birthListBean.setSortLetters(sortString.toUpperCase());
                    } else {
                        birthListBean.setSortLetters("#");
                    }
                }
            }

            if (LanguageUtil.isJaSetting(context)) {
                // The Japanese sort compares the Japanese names themselves, not the sort letters
                // set above.
                dataList.sort(jac);
            } else {
                dataList.sort(pinyinComparator);
            }
        }
        return dataList;
    }
}
