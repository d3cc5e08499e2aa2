/*
 * A key pairing a nullable Int with any value, equal when both fields are equal.
 */
package unnamed

internal class JoinedKey(
    val left: Int?, val right: Any?
) {

    override fun equals(other: Any?): Boolean {
        return this@JoinedKey === other || other is JoinedKey
                && this@JoinedKey.left == other.left
                && this@JoinedKey.right == other.right
    }

    override fun hashCode(): Int {
        // A null left hashes as 0, consistent with equals accepting it.
        var h = (left?.hashCode() ?: 0) * 31
        val b = this@JoinedKey.right
        // Enums add their ordinal instead of their identity hashCode, so the hash stays the same
        // from run to run; equal enums share an ordinal, so equals and hashCode still agree.
        h += if (b is Enum<*>) {
            b.ordinal
        } else {
            b?.hashCode() ?: 0
        }
        return h
    }

    override fun toString(): String {
        return "JoinedKey(left=" + left + ", right=" + right + ")"
    }
}
