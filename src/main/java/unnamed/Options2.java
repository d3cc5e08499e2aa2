/*
 * Holds Option values in a map and feeds them into a MessageDigest. Equality and hash come from
 * the map alone, so instances with equal entries compare equal and hash alike.
 */
package unnamed;

import java.security.MessageDigest;

public final class Options2 implements DigestUpdatable {

    public final CachedHashCodeMap values = new CachedHashCodeMap(0);

    @Override
    public final void update(MessageDigest messageDigest) {
        int i = 0;
        while (true) {
            SimpleArrayMap simpleArrayMap = values;
            if (i < simpleArrayMap.size) {
                Option option = (Option) simpleArrayMap.keyAt(i);
                Object valueAt = values.valueAt(i);
                KeyUpdater keyUpdater = option.updater;
                // The key bytes are computed once and cached on the Option itself, so every
                // Options2 that holds that Option reuses them.
                if (option.keyBytes == null) {
                    option.keyBytes = option.key.getBytes(charset);
                }
                // Entries go in by map index, so the digest depends on that order as well as on
                // the contents.
                keyUpdater.update(option.keyBytes, valueAt, messageDigest);
                i++;
            } else {
                return;
            }
        }
    }

    public final Object getValue(Option option) {
        SimpleArrayMap simpleArrayMap = values;
        // containsKey is checked first, so a key stored with a null value returns null, not the
        // default.
        return simpleArrayMap.containsKey(option) ? simpleArrayMap.get(option) : option.defaultValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options2) {
            return values.equals(((Options2) o).values);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final String toString() {
        return "Options{values=" + values + '}';
    }
}
