package unnamed

/**
 * Iterator over the entries of [map] that hands out itself as the entry at the current position.
 */
class ArrayMapEntryIterator(val map: ArrayMapBase) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    /**
     * Reads go through map at the current index, so an entry kept after next() shows whatever
     * entry the iterator has moved on to.
     */
    override val key: Any?
        get() {
            if (!hasCurrent) {
                Logger2.i("This container does not support retaining Map.Entry objects")
                return null
            }
            return map.keyAt(index)
        }

    override val value: Any?
        get() {
            if (!hasCurrent) {
                Logger2.i("This container does not support retaining Map.Entry objects")
                return null
            }
            return map.valueAt(index)
        }

    /**
     * Fixed from the size at creation, so entries added later are not visited. remove lowers it so
     * hasNext stays in step with the shrinking map.
     */
    var lastIndex: Int = map.size - 1
    var index: Int = -1

    override operator fun next(): MutableMap.MutableEntry<Any?, Any?> {
        if (!hasNext()) {
            throwNoSuchElement()
        }

        index++
        hasCurrent = true
        return this
    }

    override fun setValue(newValue: Any?): Any? {
        if (!hasCurrent) {
            Logger2.i("This container does not support retaining Map.Entry objects")
            return null
        }
        return map.setValueAt(index, newValue)
    }

    /**
     * With size 3, lastIndex is 2 and next() returns indexes 0, 1 and 2.
     */
    override operator fun hasNext(): Boolean = index < lastIndex

    /**
     * Remove the current entry after it has been visited by the iterator
     */
    override fun remove() {
        if (!hasCurrent) throw IllegalStateException()
        map.removeAt(index)
        // Steps back so that next() lands on the entry that shifted into the removed slot. A
        // second remove without next() throws.
        index--
        lastIndex--
        hasCurrent = false
    }

    override fun equals(other: Any?): Boolean = when {
        !hasCurrent -> {
            Logger2.i("This container does not support retaining Map.Entry objects")
            false
        }
        other !is Map.Entry<*, *> ->  false
        other.key != map.keyAt(index) -> false
        other.value != map.valueAt(index) -> false
        else -> true
    }

    override fun hashCode(): Int = when {
        !hasCurrent -> {
            Logger2.i("This container does not support retaining Map.Entry objects")
            0
        }
        else -> (map.keyAt(index)?.hashCode() ?: 0) xor (map.valueAt(index)?.hashCode() ?: 0)
    }

    override fun toString(): String = "${key}=${value}"

    /**
     * Track whether [next] has been invoked. This is a requirement for [remove], [setValue]
     * and the entry accessors.
     */
    var hasCurrent: Boolean = false
}
