/*
 * Value pair of two nullable objects whose equality, hash and text all use both members.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectPair)) {
            return false;
        }
        ObjectPair pair = (ObjectPair)obj;
        // Objects.equals lets two null members compare equal.
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    public final int hashCode() {

        int hash;
        int r;
        Object value;

        hash = 0;
        value = this.first;
        r = value == null ? 0 : value.hashCode();

        value = this.second;
        if (value != null) {
            hash = value.hashCode();
        }

        // XOR of both member hashes, with 0 for null, so Pair(a, b) and Pair(b, a) hash the same
        // even though they are unequal.
        return r ^ hash;
    }

    /**
     * Prints as Pair{first second}, with a null member shown as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Pair");
        sb.append("{");
        sb.append(this.first);
        sb.append(" ");
        sb.append(this.second);
        sb.append("}");
        return sb.toString();
    }
}
