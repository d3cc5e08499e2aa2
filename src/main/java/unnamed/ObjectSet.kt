/*
 * Provides lookup, equality, hashing and text for an open-addressing hash set. Keys sit in an
 * array, and metadata packs one tag byte per slot, 8 per Long. A byte below 128 marks a filled
 * slot and holds the low 7 bits of the key's mixed hash. contains probes groups of 8 slots from
 * the hash's start slot, while equals, hashCode and toString walk the metadata words and visit
 * only filled slots. Subclasses must set capacity, size, metadata and keys, and capacity also
 * serves as the index mask.
 */
package unnamed

import java.lang.Long as JLong

abstract class ObjectSet {
    @JvmField
    public var capacity: Int = 0
    @JvmField
    public var size: Int = 0

    /**
     * Reading either lateinit array before a subclass assigns it throws
     * UninitializedPropertyAccessException, so every method here needs both arrays set first.
     */
    lateinit var metadata: LongArray
    lateinit var keys: Array<Any?>

    /**
     * Returns true if the set contains the specified [key].
     */
    public operator fun contains(key: Any?): Boolean {
        // A null key hashes as 0, so null can be found like any other key.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val low = spread and 0x7f
        val mask = capacity
        // The bits above the low 7 choose the start slot, and the low 7 are the tag. With capacity
        // 15 as the mask, a step of 8 from slot 13 lands on (13 + 8) and 15 = 5.
        var index = (spread ushr 7) and mask
        var probeIndex = 0

        while (true) {
            val meta = metadata
            val wordIndex = index shr 3
            val shift = (index and 7) shl 3
            val shifted = meta[wordIndex] ushr shift
            // Reads the 8 tags from index onward, across a word boundary when needed. At shift 0
            // the (-shift shr 63) mask drops the second word, because shl 64 would otherwise act
            // as shl 0.
            val g = ((meta[wordIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or shifted
            val diff = (low * 72340172838076673L) xor g
            // loMatch gets the top bit of each byte whose tag equals low. Candidates are checked
            // lowest first and cleared with loMatch and (loMatch - 1) when the key differs.
            var loMatch = diff.inv() and (diff - 72340172838076673L) and -0x7f7f7f7f7f7f7f80L
            while (true) {
                val slot: Int
                if (loMatch != 0L) {
                    slot = ((JLong.numberOfTrailingZeros(loMatch) shr 3) + index) and mask
                    if (keys[slot] != key) {
                        loMatch = loMatch and (loMatch - 1L)
                        continue
                    }
                } else {
                    // If the group holds a slot tagged 128 and no candidate matched, the key is
                    // absent and the result is false. Otherwise the search moves on by a step that
                    // grows 8, 16, 24 and so on.
                    if ((g and (g.inv() shl 6) and -0x7f7f7f7f7f7f7f80L) == 0L) {
                        probeIndex += 8
                        index = (index + probeIndex) and mask
                        break
                    }
                    slot = -1
                }
                return slot >= 0
            }
        }
    }

    fun isEmpty(): Boolean {
        return size == 0
    }

    fun isNotEmpty(): Boolean {
        return size != 0
    }

    /**
     * Two sets are equal when their sizes match and other.contains finds every filled slot's key,
     * so slot order and capacity do not matter.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        } else if (other !is ObjectSet) {
            return false
        } else if (other.size != size) {
            return false
        }
        val elements = keys
        val meta = metadata
        val lastIndex = meta.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var word = meta[group]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Uses 8 slots per group, except 7 in the last group, where (0).inv() ushr 31
                    // is 1.
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until count) {
                        if ((0xffL and word) < 128L && !other.contains(elements[(group shl 3) + offset])) {
                            return false
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (group == lastIndex) {
                    return true
                }
                group++
            }
        }
        return true
    }

    /**
     * Sums the element hashes, counting null as 0. The sum ignores order, so equal sets hash
     * alike. A set whose metadata has fewer than two words returns 0.
     */
    override fun hashCode(): Int {
        val elements = keys
        val meta = metadata
        val lastIndex = meta.size - 2
        if (lastIndex >= 0) {
            var group = 0
            var result = 0
            while (true) {
                var word = meta[group]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until count) {
                        if ((0xffL and word) < 128L) {
                            val key = elements[(group shl 3) + offset]
                            result += key?.hashCode() ?: 0
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        return result
                    }
                }
                if (group == lastIndex) {
                    return result
                }
                group++
            }
        }
        return 0
    }

    override fun toString(): String {
        // An element that is the set itself prints as (this) instead of calling back into this
        // toString. The output looks like [a, b].
        val valueStr = { element: Any? -> if (element === this) "(this)" else element.toString() }
        val builder = StringBuilder("[")
        val elements = keys
        val meta = metadata
        val lastIndex = meta.size - 2
        if (lastIndex >= 0) {
            var group = 0
            var written = 0
            while (true) {
                var word = meta[group]
                if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                    for (offset in 0 until count) {
                        if ((0xffL and word) < 128L) {
                            val key = elements[(group shl 3) + offset]
                            if (written == -1) {
                                builder.append("...")
                                return builder.toString()
                            }
                            if (written != 0) {
                                builder.append(", ")
                            }
                            builder.append(valueStr.invoke(key) as CharSequence)
                            written++
                        }
                        word = word shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
