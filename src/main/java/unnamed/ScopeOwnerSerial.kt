package unnamed

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput
import java.time.LocalDate

/**
 * The serialized form of the date types: a type tag and the value. Tag 2 is a LocalDateWrapper,
 * written as its epoch day. Deserialization reads the tag and the value back and resolves to the
 * date.
 */
class ScopeOwnerSerial(private var typeTag: Int, private var value: Any?) : Externalizable {

    /** For deserialization, which fills both fields in readExternal. */
    constructor() : this(0, null)

    override fun writeExternal(out: ObjectOutput) {
        out.writeByte(typeTag)
        when (typeTag) {
            2 -> out.writeLong((value as LocalDateWrapper).date.toEpochDay())
            else -> throw IllegalStateException("Unknown type tag: $typeTag for value: $value")
        }
    }

    override fun readExternal(input: ObjectInput) {
        typeTag = input.readByte().toInt()
        value = when (typeTag) {
            2 -> LocalDateWrapper(LocalDate.ofEpochDay(input.readLong()))
            else -> throw InvalidObjectException("Unknown type tag: $typeTag")
        }
    }

    private fun readResolve(): Any? = value

    companion object {
        private const val serialVersionUID = 0L
    }
}
