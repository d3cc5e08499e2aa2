/*
 * Reads a long-keyed open-addressing table: keys and values sit in parallel arrays, and each slot
 * has one metadata byte, packed eight per long, where a byte below 128 marks an occupied slot. get
 * probes groups of eight bytes from a hash-derived start, while equals, hashCode and toString scan
 * metadata word by word and read keys and values at the same slot index. The lateinit arrays must
 * be assigned before any method runs, or access throws.
 */
package unnamed

/**
 * Open-addressing hash map from primitive long keys to object values.
 */
abstract class LongObjectMap {
    /**
     * get also reads the word after the group's own word, so that word must exist; the whole-map
     * scans stop before the final word.
     */
    lateinit var metadata: LongArray
    lateinit var keys: LongArray
    lateinit var values: Array<Any?>
    @JvmField
    var capacityMask: Int = 0
    @JvmField
    var size: Int = 0

    /**
     * Returns null both for an absent key and for a key mapped to null; equals probes again to
     * tell these apart.
     */
    fun get(key: Long): Any? {
        val s1_h = key.hashCode() * -862048943
        val s1 = s1_h xor (s1_h shl 16)
        // The low 7 bits of the scrambled hash form the tag stored in metadata; the bits above
        // them, masked, give the first slot of the probe.
        val tag8 = s1 and 127

        val capMask = capacityMask
        var group = (s1 ushr 7) and capMask
        var offset = 0

        while (true) {
            val meta = metadata
            val shift = (group and 7) shl 3
            val w1 = meta[group shr 3] ushr shift
            // Eight bytes from slot group onward may straddle two longs; the mask built from
            // -shift is 0 when shift is 0, since a JVM shift by 64 acts as a shift by 0 and would
            // OR the whole next word in. For group 13, shift is 40: w1 supplies bytes 5 to 7 of
            // the first word and the next word's low 5 bytes fill the top.
            val keyword = ((meta[(group shr 3) + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or w1

            val xored = (tag8.toLong() * 72340172838076673L) xor keyword
            // Set bits flag bytes that may equal the tag; they are only candidates, and the key
            // comparison below decides.
            var slotMask = xored.inv() and (xored - 72340172838076673L) and -9187201950435737472L

            while (slotMask != 0L) {
                // Trailing zeros shr 3 is the byte position in the group, e.g. 23 trailing zeros
                // means slot group+2, wrapped by capMask.
                val actualIdx = ((java.lang.Long.numberOfTrailingZeros(slotMask) shr 3) + group) and capMask
                if (keys[actualIdx] == key) {
                    return values[actualIdx]
                }
                slotMask = slotMask and (slotMask - 1L)
            }

            // A byte with its high bit set and bit 1 clear ends the probe chain, so the key is
            // absent.
            val emptyMask = keyword and (keyword.inv() shl 6) and -9187201950435737472L
            if (emptyMask != 0L) {
                return null
            }
            // Steps grow by 8, so the groups visited are start, +8, +24, +48 and so on, wrapped by
            // capMask.
            offset += 8
            group = (group + offset) and capMask
        }
    }

    /**
     * Requires equal sizes, then every occupied slot here must find an equal value under the same
     * key in other; a null value also needs other to hold the key.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LongObjectMap) return false
        val other2 = other
        if (other2.size != size) return false

        val keysArray = keys
        val valuesArray = values
        val meta = metadata
        // With fewer than two metadata words there is nothing to scan, so equal-sized maps count
        // as equal.
        val lastIndex = meta.size - 2
        if (lastIndex >= 0) {
            var k = 0
            while (true) {
                var word = meta[k]
                // A word is skipped when each byte has its high bit set and lowest bit clear,
                // meaning none of its slots is occupied.
                val guard = (word.inv() shl 7) and word and -9187201950435737472L
                if (guard != -9187201950435737472L) {
                    // 8 for words before lastIndex and 7 at lastIndex: there (0).inv() is -1,
                    // whose ushr 31 is 1; the shorter word ends the scan.
                    val bits = 8 - ((k - lastIndex).inv() ushr 31)
                    for (entry in 0 until bits) {
                        if ((word and 0xffL) < 128L) {
                            val index = (k shl 3) + entry
                            val keyAtIndex = keysArray[index]
                            val expectedValue = valuesArray[index]
                            if (expectedValue == null) {
                                if (other2.get(keyAtIndex) != null) return false
                                // A null value only matches when the other map holds the key as well
                                var found = false
                                val probeHash = keyAtIndex.hashCode() * -862048943
                                val probeSpread = probeHash xor (probeHash shl 16)
                                val probeTag = probeSpread and 127
                                val probeMask = other2.capacityMask
                                var probeGroup = (probeSpread ushr 7) and probeMask
                                var probeOffset = 0
                                probe@ while (true) {
                                    val otherMeta = other2.metadata
                                    val probeShift = (probeGroup and 7) shl 3
                                    val probeWord = (otherMeta[probeGroup shr 3] ushr probeShift) or
                                        ((otherMeta[(probeGroup shr 3) + 1] shl (64 - probeShift)) and (-probeShift.toLong() shr 63))
                                    val probeXored = (probeTag.toLong() * 72340172838076673L) xor probeWord
                                    var probeMatches = (probeXored - 72340172838076673L) and probeXored.inv() and -9187201950435737472L
                                    while (probeMatches != 0L) {
                                        val slot = (probeGroup + (java.lang.Long.numberOfTrailingZeros(probeMatches) shr 3)) and probeMask
                                        if (other2.keys[slot] == keyAtIndex) {
                                            found = true
                                            break@probe
                                        }
                                        probeMatches = probeMatches and (probeMatches - 1L)
                                    }
                                    if ((probeWord and (probeWord.inv() shl 6) and -9187201950435737472L) != 0L) {
                                        break
                                    }
                                    probeOffset += 8
                                    probeGroup = (probeGroup + probeOffset) and probeMask
                                }
                                if (!found) return false
                            } else if (expectedValue != other2.get(keyAtIndex)) {
                                return false
                            }
                        }
                        word = word shr 8
                    }
                    if (bits != 8) return true
                }
                if (k == lastIndex) return true
                k++
            }
        }
        return true
    }

    /**
     * Sums key hash xor value hash over occupied slots, with 0 for a null value; addition makes
     * the result independent of slot order.
     */
    override fun hashCode(): Int {
        val keysArray = keys
        val valuesArray = values
        val meta = metadata
        val lastIndex = meta.size - 2
        if (lastIndex >= 0) {
            var word = 0
            var hash = 0
            while (true) {
                var state = meta[word]
                val guard = ((state.inv() shl 7) and state and -9187201950435737472L) != -9187201950435737472L
                if (guard) {
                    val bits = 8 - ((word - lastIndex).inv() ushr 31)
                    for (offset in 0 until bits) {
                        if ((state and 0xffL) < 128L) {
                            val idx = (word shl 3) + offset
                            val keyVal = keysArray[idx].hashCode()
                            val objVal = valuesArray[idx]
                            val objHash = objVal?.hashCode() ?: 0
                            hash += objHash xor keyVal
                        }
                        state = state shr 8
                    }
                    if (bits != 8) return hash
                }
                if (word == lastIndex) return hash
                word++
            }
        }
        return 0
    }

    override fun toString(): String {
        if (size == 0) return "{}"

        val builder = StringBuilder("{")
        var written = 0
        val keysArray = keys
        val valuesArray = values
        val meta = metadata
        val lastIndex = meta.size - 2

        if (lastIndex >= 0) {
            var word = 0
            while (true) {
                var state = meta[word]
                val guard = (state.inv() shl 7) and state and -9187201950435737472L
                if (guard != -9187201950435737472L) {
                    val bits = 8 - ((word - lastIndex).inv() ushr 31)
                    for (offset in 0 until bits) {
                        if ((state and 0xffL) < 128L) {
                            val idx = (word shl 3) + offset
                            val key = keysArray[idx]
                            var value = valuesArray[idx]
                            builder.append(key)
                            builder.append("=")
                            // A value that is this map prints as (this), so toString does not
                            // recurse into itself.
                            if (value === this) {
                                value = "(this)"
                            }
                            builder.append(value)
                            written++
                            if (written < size) {
                                builder.append(", ")
                            }
                        }
                        state = state shr 8
                    }
                    if (bits != 8) break
                }
                if (word == lastIndex) break
                word++
            }
        }
        builder.append('}')
        return builder.toString()
    }
}
