/*
 * Wraps a java.time LocalDateTime and delegates text, equality, hashing and ordering to it. Java
 * serialization goes through SerializationProxy, and reading the object's own form from a stream
 * is refused.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.time.LocalDateTime
import java.util.Objects

class SerializableLocalDateTime(val value: LocalDateTime) : Comparable<SerializableLocalDateTime>, Serializable {

    override fun toString(): String {
        return value.toString()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is SerializableLocalDateTime && value.equals(other.value))
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override operator fun compareTo(other: SerializableLocalDateTime): Int {
        return value.compareTo(other.value)
    }

    /**
     * Serialization writes SerializationProxy(4, this) in place of this object.
     */
    private fun writeReplace(): Any {
        return SerializationProxy(4, this)
    }

    @Throws(InvalidObjectException::class)
    private fun readObject(ois: ObjectInputStream) {
        // A stream holding this class's own form is rejected, so only the proxy path can rebuild
        // an instance.
        throw InvalidObjectException("kotlinx.datetime.LocalDateTime must be deserialized via kotlinx.datetime.Ser")
    }

    private companion object {
        private const val serialVersionUID = 0L

        init {
            SerializableLocalDateTime(Objects.requireNonNull(LocalDateTime.MIN))
            SerializableLocalDateTime(Objects.requireNonNull(LocalDateTime.MAX))
        }
    }
}
