/*
 * Keeps entries by key in insertion order; releaseAll releases each one in that order, then
 * empties the map.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class EntryRegistry {
    public final LinkedHashMap<Object, RegistryEntry> entries = new LinkedHashMap<>();

    public final void releaseAll() {
        for (RegistryEntry entry : entries.values()) {
            entry.release();
        }
        entries.clear();
    }
}
