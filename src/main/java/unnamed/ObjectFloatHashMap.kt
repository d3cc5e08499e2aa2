/*
 * Implements lookups over a hash map from nullable keys to floats. Keys and values sit in parallel
 * arrays, and each slot has one metadata byte, packed eight to a Long. findIndex scans eight slots
 * per step. equals, hashCode and toString walk the metadata words, treat bytes below 128 as full
 * slots, and read the key and value at that index. The lateinit arrays must be set through the
 * internal setters before any member runs.
 */
package unnamed

private const val MurmurHashConstant1 = -862048943
private const val BitmaskLsb = 0x0101010101010101L
private const val BitmaskMsb = -0x7f7f7f7f7f7f7f80L

abstract class ObjectFloatHashMap {
    lateinit var metadata: LongArray
        internal set
    lateinit var keys: Array<Any?>
        internal set
    lateinit var values: FloatArray
        internal set
    var mask = 0
        internal set
    var size = 0
        internal set

    // Returns the slot holding [key], or -1 when the key is absent.
    fun findIndex(key: Any?): Int {
        val hash = (key?.hashCode() ?: 0).let { it * MurmurHashConstant1 }.let { it xor (it shl 16) }
        // The low seven bits are matched against each full slot's byte, and the bits above them
        // choose where probing starts; a null key hashes as 0.
        val h2 = hash and 0x7f
        var probeIndex = hash ushr 7
        var probeOffset = 0
        while (true) {
            val indexInMetadata = probeIndex and mask
            val metadataOffset = indexInMetadata shr 3
            // For example, slot 13 gives word 1 and bit offset 40. The group below pulls the
            // missing bytes from the next word, so metadata needs a word past the last slot. The
            // sign-mask term zeroes that part when the offset is 0, because the JVM treats a shift
            // by 64 as a shift by 0.
            val slotOffset = (indexInMetadata and 0x7) shl 3
            // Eight metadata bytes starting at the probed slot
            val group = ((metadata[metadataOffset + 1] shl (64 - slotOffset)) and (-(slotOffset.toLong()) shr 63)) or
                (metadata[metadataOffset] ushr slotOffset)
            val matches = (h2 * BitmaskLsb) xor group
            // After the xor, bytes equal to h2 become zero, and this subtract-and-mask sets the
            // top bit of each zero byte. Stray hits are possible, so every candidate's key is
            // still compared.
            var matchedIndices = matches.inv() and (matches - BitmaskLsb) and BitmaskMsb
            while (matchedIndices != 0L) {
                // Dividing the trailing-zero count by 8 gives the byte position in the group, so
                // 23 zeros means byte 2.
                val resIndex = ((matchedIndices.countTrailingZeroBits() shr 3) + indexInMetadata) and mask
                if (keys[resIndex] == key) return resIndex
                matchedIndices = matchedIndices and (matchedIndices - 1L)
            }
            // This flags bytes with bit 7 set and bit 1 clear; probing ends at the first group
            // holding one.
            val emptyIndices = group and (group.inv() shl 6) and BitmaskMsb
            if (emptyIndices != 0L) return -1
            probeOffset += 8
            // The step grows by 8 each round, so a probe starting at slot 5 visits 5, 13, 29, 53,
            // before masking.
            probeIndex = indexInMetadata + probeOffset
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ObjectFloatHashMap) return false

        if (other.size != size) return false
        val m = keys
        val v = values
        val outerMetadata = metadata
        val lastIndex = outerMetadata.size - 2
        for (i in 0..lastIndex) {
            // A word is skipped only when every byte has bit 7 set and bit 0 clear.
            var slots = outerMetadata[i]
            // Skip groups without any full slot
            if (((slots.inv() shl 7) and slots and BitmaskMsb) == BitmaskMsb) {
                continue
            }

            // This is 8 for words before lastIndex and 7 at lastIndex, where (i - lastIndex).inv()
            // turns negative; with lastIndex 3, words 0 to 2 scan 8 bytes and word 3 scans 7.
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slots and 0xFFL) < 128) {
                    val slotIndex = (i shl 3) + j
                    val k = m[slotIndex]
                    val value = v[slotIndex]
                    val thatValue: Float = other.findIndex(k).let { thatSlot ->
                        if (thatSlot < 0) {
                            // This returns from equals itself when the key is missing from the
                            // other map.
                            return false
                        }
                        other.values[thatSlot]
                    }
                    if (value != thatValue) {
                        return false
                    }
                }
                slots = slots shr 8
            }

            if (bitCount != 8) {
                break
            }
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = 0
        val m = keys
        val v = values
        val outerMetadata = metadata
        val lastIndex = outerMetadata.size - 2
        for (i in 0..lastIndex) {
            var slots = outerMetadata[i]
            if (((slots.inv() shl 7) and slots and BitmaskMsb) == BitmaskMsb) {
                continue
            }

            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slots and 0xFFL) < 128) {
                    val slotIndex = (i shl 3) + j
                    val key = m[slotIndex]
                    val value = v[slotIndex]
                    result += value.hashCode() xor (key?.hashCode() ?: 0)
                }
                slots = slots shr 8
            }

            if (bitCount != 8) {
                break
            }
        }
        return result
    }

    final override fun toString(): String {
        if (size == 0) {
            return "{}"
        }
        val s = StringBuilder()
        s.append('{')
        var count = 0
        val m = keys
        val v = values
        val outerMetadata = metadata
        val lastIndex = outerMetadata.size - 2
        for (i in 0..lastIndex) {
            var slots = outerMetadata[i]
            if (((slots.inv() shl 7) and slots and BitmaskMsb) == BitmaskMsb) {
                continue
            }

            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                if ((slots and 0xFFL) < 128) {
                    val slotIndex = (i shl 3) + j
                    s.append(if (m[slotIndex] === this) "(this)" else m[slotIndex])
                    s.append('=')
                    s.append(v[slotIndex])
                    // The separator stops after the size-th entry, so size must match the count of
                    // full slots.
                    if (++count < size) s.append(", ")
                }
                slots = slots shr 8
            }

            if (bitCount != 8) {
                break
            }
        }
        s.append('}')
        return s.toString()
    }
}
