/*
 * Mutable set view over an OpenHashSet. add, remove, clear and iteration delegate to the set,
 * while addAll, removeAll and retainAll work directly on its metadata and elements arrays. These
 * bulk methods report a change either by comparing count before and after or by a flag set on each
 * removal.
 */
package unnamed

class MutableHashSetView(@JvmField val set: OpenHashSet) : AbstractSetBase(set),
    MutableSet<Any?> {
    override fun add(element: Any?): Boolean {
        return set.add(element)
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        val set = this.set
        // Each element is written to the slot findInsertIndex returns, and whether anything was
        // added is read only from the change in count.
        val before = set.count
        for (element in elements) {
            val index = set.findInsertIndex(element)
            set.elements[index] = element
        }
        return before != set.count
    }

    override fun clear() {
        set.clear()
    }

    override fun iterator(): MutableIterator<Any?> {
        return SetIterator(set)
    }

    override fun remove(element: Any?): Boolean {
        return set.remove(element)
    }

    override fun removeAll(elements: Collection<Any?>): Boolean {
        val set = this.set
        val before = set.count
        for (element in elements) {
            // The mixed hash gives a 7-bit tag that is matched against metadata bytes, and its
            // bits from 7 up give the first slot, with capacity used as the wrap-around mask.
            val hash = (element?.hashCode() ?: 0) * -862048943
            val spread = hash xor (hash shl 16)
            val probeStep = spread and 0x7f
            val mask = set.capacity
            var index = (spread ushr 7) and mask
            var probingStep = 0
            probe@ while (true) {
                val metadata = set.metadata
                // try 8 slots at once for linear probing
                val lowerIndex = index shr 3
                val bitCount = (index and 7) shl 3
                // Reads eight metadata bytes starting at index, which may straddle two words:
                // index 13 takes the top three bytes of word 1 and the low five of word 2. The
                // second term is zeroed when bitCount is 0.
                val group = (metadata[lowerIndex] ushr bitCount) or
                    ((metadata[lowerIndex + 1] shl (64 - bitCount)) and (-bitCount.toLong() shr 63))
                val probe = (probeStep * 72340172838076673L) xor group
                var matchingProbes = probe.inv() and (probe - 72340172838076673L) and -9187201950435737472L
                while (true) {
                    val currentIndex: Int
                    if (matchingProbes != 0L) {
                        currentIndex = ((matchingProbes.countTrailingZeroBits() shr 3) + index) and mask
                        if (set.elements[currentIndex] != element) {
                            matchingProbes = matchingProbes and (matchingProbes - 1L)
                            continue
                        }
                    } else {
                        // A group with an empty marker means element is absent. Otherwise the step
                        // grows by 8 each round, so a start at 5 probes 13 and then 29.
                        if ((group and (group.inv() shl 6) and -9187201950435737472L) == 0L) {
                            probingStep += 8
                            index = (index + probingStep) and mask
                            break
                        }
                        currentIndex = -1
                    }
                    if (currentIndex >= 0) {
                        set.removeElementAt(currentIndex)
                    }
                    break@probe
                }
            }
        }
        return before != set.count
    }

    override fun retainAll(elements: Collection<Any?>): Boolean {
        val set = this.set
        val metadata = set.metadata
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var changed = false
            while (true) {
                var slot = metadata[i]
                if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                    // bits is 8 except when i equals lastIndex, where the inverted zero difference
                    // shifts down to 1, so only seven bytes are scanned.
                    val bits = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bits) {
                        if ((slot and 0xffL) < 128L) {
                            val index = (i shl 3) + j
                            if (!elements.contains(set.elements[index])) {
                                // slot was copied before this loop, so the rest of the word is
                                // still scanned from its earlier bytes.
                                set.removeElementAt(index)
                                changed = true
                            }
                        }
                        slot = slot shr 8
                    }
                    if (bits != 8) return changed
                }
                if (i == lastIndex) return changed
                i++
            }
        }
        return false
    }
}
