/*
 * A single Function2 whose behaviour is chosen by kind. Two kinds are fold steps, joining strings
 * or adding contexts, and one writes a period in seconds into a TextView. Several kinds look up a
 * Double at an index and format or convert it, giving null or a placeholder when the index is out
 * of range. Kind 5 picks a forecast time by hour, and any kind above 8 compares two Doubles.
 */
package unnamed;

import android.widget.TextView;

import com.garneria.tide.network.WeatherParams;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;
import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class WeatherFormatter implements Function2 {
    public final int kind;

    public WeatherFormatter(int kind) {
        this.kind = kind;
    }
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Double dOrNull;
        Double dOrNull2;
        Double dOrNull3;
        switch (this.kind) {
            case 0: {
                // One step of a context's text: the elements joined by ", ".
                String acc = (String) obj;
                return acc.length() == 0 ? String.valueOf(obj2) : acc + ", " + obj2;
            }
            case 1:
                // One step of adding contexts: the element added to the accumulated context.
                return ((CoroutineContext) obj).plus((CoroutineContext.Element) obj2);
            case 2:
                TextView textView = (TextView) obj;
                Double d = (Double) obj2;
                textView.getClass();
                // A null value shows "-"; otherwise the number formatted by TideMath, followed by
                // "s".
                textView.setText(d != null ? TideMath.formatNumber(d.doubleValue()) + "s" : "-");
                return Unit.INSTANCE;
            case 3:
                List arr = (List) obj;
                int index = ((Integer) obj2).intValue();
                arr.getClass();
                Double value = (Double) CollectionsKt.getOrNull(arr, index);
                // An out-of-range index or a null element gives null; otherwise the value is
                // narrowed to a float.
                return value != null ? Float.valueOf((float) value.doubleValue()) : null;
            case 4:
                dOrNull = (Double) CollectionsKt.getOrNull((List) obj, ((Integer) obj2).intValue());
                // The placeholder here is " - " with spaces, unlike the "-" of the other kinds.
                return dOrNull != null ? String.valueOf(TideMath.roundValue(dOrNull.doubleValue())) : " - ";
            case 5:
                // Finds the first FTime whose hour is at least the requested one, falling back to
                // the last entry when none is, and returns the time, its index and its position.
                // Example: hours 6, 9, 12 with request 8 give position 1, and request 13 gives
                // position 2. An empty list makes get(-1) throw.
                int iIntValue = ((Integer) obj2).intValue();
                List arr3 = (List) obj;
                arr3.getClass();
                int i = 0;
                Iterator it = arr3.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        i = -1;
                        break;
                    }
                    if (((WeatherParams.FTime) it.next()).getHour() >= iIntValue) {
                        break;
                    }
                    i++;
                }
                if (i <= -1) {
                    i = CollectionsKt.getLastIndex(arr3);
                }
                WeatherParams.FTime fTime = (WeatherParams.FTime) arr3.get(i);
                return new Triple(fTime, fTime.getIndex(), Integer.valueOf(i));
            case 6:
                dOrNull2 = (Double) CollectionsKt.getOrNull((List) obj, ((Integer) obj2).intValue());
                // Going through String.valueOf rounds the decimal as printed: 2.675 becomes 2.68
                // under HALF_UP, where new BigDecimal(2.675) would round to 2.67. The result
                // reads, for example, "2.68m/s".
                return dOrNull2 != null
                        ? new BigDecimal(String.valueOf(dOrNull2.doubleValue())).setScale(2, RoundingMode.HALF_UP).doubleValue() + "m/s"
                        : "-";
            case 7:
                dOrNull3 = (Double) CollectionsKt.getOrNull((List) obj, ((Integer) obj2).intValue());
                // Rounds to three places before narrowing to float, so 1.23456 gives "1.235".
                return dOrNull3 != null
                        ? String.valueOf(new BigDecimal(String.valueOf(dOrNull3.doubleValue())).setScale(3, RoundingMode.HALF_UP).floatValue())
                        : "-";
            case 8:
                Integer num = (Integer) obj2;
                List list = (List) obj;
                // A null list or index gives null before any lookup.
                return (num == null || list == null) ? null : (Double) CollectionsKt.getOrNull(list, num.intValue());
            default:
                // Returns 1 when the second value is larger, -1 when it is not (equal included),
                // and 0 when either is null.
                Double first = (Double) obj;
                Double second = (Double) obj2;
                int order = 0;
                if (second != null && first != null) {
                    order = second.doubleValue() > first.doubleValue() ? 1 : -1;
                }
                return Integer.valueOf(order);
        }
    }
}
