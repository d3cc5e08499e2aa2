/*
 * Value key that pairs an integer version with a string key; two keys are equal only when both the
 * version and the key text match, and the hash mixes both.
 */
package unnamed;

public final class CacheKey2 {
    public int version;
    public String key;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CacheKey2) {
            CacheKey2 other = (CacheKey2) obj;
            if (this.version == other.version) {
                // The key must be non-null, because both equals and hashCode call methods on it.
                return this.key.equals(other.key);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.key.hashCode();
        // The key hash is multiplied by 31 and the version hash added; for example, key hash 10
        // and version 3 give 313.
        return (result * 31) + Integer.hashCode(this.version);
    }

}
