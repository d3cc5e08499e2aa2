/*
 * Immutable date value wrapping java.time.LocalDate, with comparison, equality, hashing and string
 * form all delegated to the wrapped date. Java serialization writes a ScopeOwnerSerial replacement
 * in place of this object and refuses to read this class directly.
 */
package unnamed

import java.io.InvalidObjectException
import java.io.ObjectInputStream
import java.io.Serializable
import java.time.DateTimeException
import java.time.LocalDate

/**
 * Represents a date without time fields.
 */
class LocalDateWrapper(inner: LocalDate) : Comparable<LocalDateWrapper>, Serializable {
    val date: LocalDate

    /**
     * Invalid fields, such as month 13 or February 30, surface as IllegalArgumentException
     * wrapping the DateTimeException.
     */
    constructor(year: Int, month: Int, day: Int) : this(
        try {
            LocalDate.of(
                year,
                month,
                day
            )
        } catch (exception: DateTimeException) {
            throw IllegalArgumentException(exception)
        }
    )

    /**
     * Creates a kotlinx.datetime.LocalDate from a java.time.LocalDate.
     */
    init {
        date = inner
    }

    private fun readObject(stream: ObjectInputStream?) {
        // Fails any stream that holds this class itself rather than the object written by
        // writeReplace.
        throw InvalidObjectException("kotlinx.datetime.LocalDate must be deserialized via kotlinx.datetime.Ser")
    }

    private fun writeReplace(): Any {
        // Serialization stores the returned ScopeOwnerSerial, built with 2 and this, in place of
        // this object.
        return ScopeOwnerSerial(2, this)
    }

    override fun compareTo(other: LocalDateWrapper): Int {
        return date.compareTo(other.date)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is LocalDateWrapper) {
            if (date == other.date) return true
        }
        return false
    }

    override fun hashCode(): Int {
        return date.hashCode()
    }

    override fun toString(): String {
        return date.toString()
    }

    companion object {
        private const val serialVersionUID = 0L

        init {
            LocalDateWrapper(LocalDate.MIN)
            LocalDateWrapper(LocalDate.MAX)
        }
    }
}
