/*
 * Pairs a key with a value and adds a volatile active flag that starts true, so a write to it is
 * seen by other threads.
 */
package unnamed;

public final class KeyValuePair {
    public final Object key;
    public final PairValue value;
    public volatile boolean active;

    public KeyValuePair(Object key, PairValue value) {
        this.key = key;
        this.value = value;
        this.active = true;
    }

    public boolean equals(Object obj) {
        if (obj instanceof KeyValuePair) {
            KeyValuePair keyValuePair = (KeyValuePair) obj;
            // Keys are compared with ==, so two pairs whose keys are equal but distinct objects
            // are not equal.
            return this.key == keyValuePair.key && this.value.equals(keyValuePair.value);
        }
        return false;
    }

    public int hashCode() {
        return this.value.hashKey.hashCode() + this.key.hashCode();
    }
}
