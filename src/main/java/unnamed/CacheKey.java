/*
 * Immutable key that pairs a string with a boxed timestamp; equality and hashing both use the two
 * fields.
 */
package unnamed;

public final class CacheKey {
    public final String key;
    public final Long timestampMillis;

    public CacheKey(String key, long timestamp) {
        this.key = key;
        this.timestampMillis = Long.valueOf(timestamp);
    }

    /**
     * The key string must be non-null. Timestamps compare by value, so keys built from equal
     * strings and equal millis are equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) other;
        if (!this.key.equals(cacheKey.key)) {
            return false;
        }
        Long otherTimestamp = cacheKey.timestampMillis;
        Long timestamp = this.timestampMillis;
        return timestamp != null ? timestamp.equals(otherTimestamp) : otherTimestamp == null;
    }

    public final int hashCode() {
        // Key hash times 31 plus the timestamp hash, which stays consistent with equals.
        int result = this.key.hashCode() * 31;
        Long timestamp = this.timestampMillis;
        return result + (timestamp != null ? timestamp.hashCode() : 0);
    }
}
