/*
 * Serializable wrapper around a ZoneOffset whose equality, hash and text all come from the offset.
 * Serialization replaces it with a Ser proxy through writeReplace. readObject rejects direct
 * deserialization, so a stream holding this class itself fails.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.time.ZoneOffset

class UtcOffset(val offset: ZoneOffset) : Serializable {

    // Serialized through the proxy with type tag 10.
    private fun writeReplace(): Any = Ser(10, this)

    @Throws(InvalidObjectException::class)
    private fun readObject(stream: ObjectInputStream) {
        throw InvalidObjectException("kotlinx.datetime.UtcOffset must be deserialized via kotlinx.datetime.Ser")
    }

    override fun equals(other: Any?): Boolean = other is UtcOffset && this.offset == other.offset
    override fun hashCode(): Int = offset.hashCode()
    override fun toString(): String = offset.toString()

    companion object {
        private const val serialVersionUID: Long = 0L

        val ZERO: UtcOffset = UtcOffset(ZoneOffset.UTC)
    }
}
