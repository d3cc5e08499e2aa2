/*
 * Converts a LocaleList2 into a platform android.os.LocaleList, either wrapped in a LocaleSpan for
 * styled text or set as a text target's locales. Both methods collect each entry's platformLocale
 * in list order.
 */
package unnamed;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class LocaleSpanHelper {
    public static final LocaleSpanHelper INSTANCE = new LocaleSpanHelper();

    public final Object createLocaleSpan(LocaleList2 localeList) {
        // collectionSizeOrDefault only presizes the list, using the collection's size when
        // available and 10 otherwise.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        for (LocaleEntry localeEntry : (List<LocaleEntry>) localeList.locales) {
            arrayList.add(localeEntry.platformLocale);
        }
        Locale[] array = (Locale[]) arrayList.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(array, array.length);
        LocaleList platformLocales = new LocaleList(copy);
        return new LocaleSpan(platformLocales);
    }

    public final void applyLocales(TextTarget textPaint, LocaleList2 localeList) {
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localeList, 10));
        for (LocaleEntry localeEntry : (List<LocaleEntry>) localeList.locales) {
            arrayList.add(localeEntry.platformLocale);
        }
        Locale[] array = (Locale[]) arrayList.toArray(new Locale[0]);
        Locale[] copy = Arrays.copyOf(array, array.length);
        textPaint.setTextLocales(new LocaleList(copy));
    }
}
