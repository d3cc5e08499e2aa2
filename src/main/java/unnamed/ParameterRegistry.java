/*
 * Registry with two maps keyed by string: restored value lists, and registered providers. take
 * hands out restored values for a key one at a time, in list order. register appends a provider to
 * its key's list and returns a TimeClient tied to the registry, key and provider. matches simply
 * delegates to the supplied predicate.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

public final class ParameterRegistry implements ValueRegistry {
    public final Map values;
    public final LinkedHashMap registrations;
    public final Function1 matchesValue;

    public ParameterRegistry(LinkedHashMap restored, Function1 matchesValue) {
        this.matchesValue = matchesValue;
        Map map;
        // Restored values are copied into a new mutable map, so take's removals leave the caller's
        // map untouched; with no restored map it starts empty.
        if (restored == null || (map = MapsKt.toMutableMap(restored)) == null) {
            map = new LinkedHashMap<>();
        }
        this.values = map;
        this.registrations = new LinkedHashMap<>();
    }

    @Override
    public final boolean matches(Object obj) {
        return ((Boolean) this.matchesValue.invoke(obj)).booleanValue();
    }

    @Override
    public final Object take(String str) {
        Map map = this.values;
        // The list is removed and the rest put back. For example, [a, b, c] returns a and leaves
        // [b, c], while a one-item list leaves the key absent.
        List list = (List) map.remove(str);
        if (list == null || list.isEmpty()) {
            return null;
        }
        if (list.size() > 1) {
            // The remainder stored back is a subList of the removed list.
            map.put(str, list.subList(1, list.size()));
        }
        return list.get(0);
    }

    @Override
    public final TimeClient register(String str, Function0 function0) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // the key must contain at least one non-whitespace character
            if (!CharsKt.isWhitespace(str.charAt(i))) {
                LinkedHashMap map = this.registrations;
                Object obj = map.get(str);
                if (obj == null) {
                    // The first registration for a key creates its list through MapFactory; later
                    // ones append to that list, and duplicates are kept.
                    obj = MapFactory.getOrCreateList(map, str);
                }
                ((List) obj).add(function0);
                return new TimeClient(this, str, function0, 26);
            }
        }
        // Empty or all-whitespace keys are reported and get null instead of a registration.
        ErrorReporter4.reportError("Registered key is empty or blank");
        return null;
    }
}
