package unnamed

/**
 * Open-addressing table. Slot i has its control byte, keys[i] and values[i]; a control byte below
 * 128 marks a live entry.
 */
abstract class HashTableMap {

    /**
     * Used directly as the index mask, so slot indexes run from 0 to capacity.
     */
    @JvmField
    var capacity = 0

    @JvmField
    var size = 0

    // Control bytes, eight per long; a byte with its high bit set marks a slot without an entry
    lateinit var control: LongArray

    lateinit var keys: Array<Any?>

    lateinit var values: Array<Any?>

    fun containsKey(element: Any?): Boolean {
        // A null key hashes as 0. Multiplying and xoring the shifted hash mixes the high bits into
        // the low ones.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // The low 7 bits are the hash suffix compared against control bytes. The remaining bits
        // pick the first slot.
        val probeStep = spread and 0x7f
        val mask = capacity
        var index = (spread ushr 7) and mask
        var probingStep = 0
        while (true) {
            val metadata = control
            // try 8 elements at once for linear probing
            val lowerIndex = index shr 3
            // The byte offset within the long becomes a bit shift. Example: index 13 gives
            // lowerIndex 1 and bitCount 40, so the group is the top 3 bytes of control[1] and the
            // low 5 bytes of control[2].
            val bitCount = (index and 7) shl 3
            // When bitCount is 0, a 64-bit shift would act as no shift, so the sign mask discards
            // the second long. control needs at least lowerIndex + 2 longs.
            val group = (metadata[lowerIndex] ushr bitCount) or
                ((metadata[lowerIndex + 1] shl (64 - bitCount)) and (-bitCount.toLong() shr 63))
            // match all probed bytes with the hash suffix
            val probe = (probeStep * 72340172838076673L) xor group
            // The high bit of each byte in matchingProbes marks a candidate slot. Candidates are
            // confirmed by comparing keys, so a false match only costs one comparison.
            var matchingProbes = probe.inv() and (probe - 72340172838076673L) and -9187201950435737472L
            while (true) {
                val currentIndex: Int
                if (matchingProbes != 0L) {
                    // Trailing zeros divided by 8 give the byte offset of the lowest candidate,
                    // which is added to the group start.
                    currentIndex = ((matchingProbes.countTrailingZeroBits() shr 3) + index) and mask
                    if (keys[currentIndex] != element) {
                        // all elements are unique, we can just remove lowest bit here
                        matchingProbes = matchingProbes and (matchingProbes - 1L)
                        continue
                    }
                } else {
                    // A byte with its high bit set and bit 1 clear ends the probe, because the key
                    // cannot lie further on.
                    if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                        // no empty slot in this group, continue with the next one
                        probingStep += 8
                        // The step grows by 8 each round. Example: start 5 visits 13, then 29,
                        // then 53, each masked.
                        index = (index + probingStep) and mask
                        break
                    }
                    currentIndex = -1
                }
                return currentIndex >= 0
            }
        }
    }

    /**
     * Same probe as containsKey.
     */
    operator fun get(key: Any?): Any? {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val probeStep = spread and 0x7f
        val mask = capacity
        var index = (spread ushr 7) and mask
        var probingStep = 0
        while (true) {
            val metadata = control
            // try 8 elements at once for linear probing
            val lowerIndex = index shr 3
            val bitCount = (index and 7) shl 3
            val group = (metadata[lowerIndex] ushr bitCount) or
                ((metadata[lowerIndex + 1] shl (64 - bitCount)) and (-bitCount.toLong() shr 63))
            // match all probed bytes with the hash suffix
            val probe = (probeStep * 72340172838076673L) xor group
            var matchingProbes = probe.inv() and (probe - 72340172838076673L) and -9187201950435737472L
            while (true) {
                val currentIndex: Int
                if (matchingProbes != 0L) {
                    currentIndex = ((matchingProbes.countTrailingZeroBits() shr 3) + index) and mask
                    if (keys[currentIndex] != key) {
                        // all elements are unique, we can just remove lowest bit here
                        matchingProbes = matchingProbes and (matchingProbes - 1L)
                        continue
                    }
                } else {
                    if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                        // no empty slot in this group, continue with the next one
                        probingStep += 8
                        index = (index + probingStep) and mask
                        break
                    }
                    currentIndex = -1
                }
                if (currentIndex >= 0) {
                    return values[currentIndex]
                }
                // A missing key and a key mapped to null both return null; use containsKey to tell
                // them apart.
                return null
            }
        }
    }

    /**
     * Returns `true` if [other] object is a [HashTableMap] of the same size that contains all the elements of this map
     * mapped to equal elements in the given map.
     *
     * Other map is considered equal when all of the following conditions are true:
     * - it has the same size as this map;
     * - all elements in this map may form pairs with elements in [other] map of the same key that satisfy following:
     *   - both elements in the pair are null, or
     *   - both elements in the pair are non-null, and they are equal as defined by [Any.equals].
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HashTableMap) return false
        if (other.size != size) return false
        val k = keys
        val v = values
        val metadata = control
        // Scans control[0..lastIndex]; the final long is never read as its own group.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips a long whose eight bytes all have the high bit set and bit 0 clear, since
                // it holds no entries.
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // 8 for every long before lastIndex and 7 at lastIndex. Example: three longs
                    // give 8 + 7 = 15 slots.
                    val bits = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bits) {
                        // High bit clear marks a live slot; shifting slot right by 8 moves to the
                        // next byte.
                        if ((slot and 0xffL) < 128L) {
                            val keyIndex = (i shl 3) + j
                            val key = k[keyIndex]
                            val value = v[keyIndex]
                            if (value == null) {
                                // For a null value, get alone cannot tell a missing key from a
                                // null mapping, so containsKey is checked as well.
                                if (other[key] != null || !other.containsKey(key)) return false
                            } else if (value != other[key]) {
                                return false
                            }
                        }
                        slot = slot shr 8
                    }
                    // Only the last group has 7 bytes, so this ends the scan there.
                    if (bits != 8) return true
                }
                if (i == lastIndex) return true
                i++
            }
        }
        return true
    }

    /**
     * Returns hashcode of this map. It is the sum, over all entries, of the key hash code xor the value hash code.
     */
    override fun hashCode(): Int {
        val kk = keys
        val vv = values
        val metadata = control
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var result = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val bits = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bits) {
                        if ((slot and 0xffL) < 128L) {
                            val keyIndex = (i shl 3) + j
                            val k = kk[keyIndex]
                            val v = vv[keyIndex]
                            // A null key or value counts as 0. The sum may overflow and wrap,
                            // which keeps the result independent of slot order.
                            result += (v?.hashCode() ?: 0) xor (k?.hashCode() ?: 0)
                        }
                        slot = slot shr 8
                    }
                    if (bits != 8) return result
                }
                if (i == lastIndex) return result
                i++
            }
        }
        return 0
    }

    /**
     * Returns string representation of this map. String representation is a list of key-value pairs of this map
     * separated by comma and surrounded with braces.
     * Each pair is represented as a string "[key]=[value]"
     * If any of the elements is this collection itself, then it is represented as "(this)" to avoid endless recursion.
     */
    override fun toString(): String {
        // An empty map prints "{}" without scanning the control bytes.
        if (size == 0) return "{}"

        val sb = StringBuilder("{")

        val k = keys
        val v = values
        val metadata = control
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var printed = 0
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    val bits = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bits) {
                        if ((slot and 0xffL) < 128L) {
                            val keyIndex = (i shl 3) + j
                            val key = k[keyIndex]
                            val value = v[keyIndex]
                            if (key === this) sb.append("(this)") else sb.append(key)
                            sb.append("=")
                            if (value === this) sb.append("(this)") else sb.append(value)
                            // The separator is written only while printed < size, which relies on
                            // size equalling the live slot count.
                            printed++
                            if (printed < size) sb.append(", ")
                        }
                        slot = slot shr 8
                    }
                    if (bits != 8) break
                }
                if (i == lastIndex) break
                i++
            }
        }
        return sb.append('}').toString()
    }
}
