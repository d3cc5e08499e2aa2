/*
 * Walks an ArrayMapBase's keys or values, or a ValueMap's elements, by index up to the size taken
 * at construction.
 */
package unnamed

internal class IndexedIterator : MutableIterator<Any?> {
    private var size = 0
    private var index = 0
    private var canRemove = false

    // 0 = keys of an ArrayMapBase, 1 = values of an ArrayMapBase, 2 = elements of a ValueMap
    private var kind = 0
    private var source: Any? = null

    constructor(size: Int) {
        this.size = size
    }

    constructor(map: ArrayMapBase, kind: Int) : this(map.size) {
        this.kind = kind
        source = map
    }

    constructor(map: ValueMap) : this(map.size) {
        kind = 2
        source = map
    }

    override fun hasNext() = index < size

    /**
     * Each next call advances index by one and allows exactly one remove.
     */
    override fun next(): Any? {
        if (!hasNext()) {
            IteratorErrors.noSuchElement()
            return null
        }
        val o = when (kind) {
            0 -> (source as ArrayMapBase).keyAt(index)
            1 -> (source as ArrayMapBase).valueAt(index)
            else -> (source as ValueMap).array[index]
        }
        index++
        canRemove = true
        return o
    }

    /**
     * Removal steps index back before calling removeAt and shrinks size, so the next call reads
     * the same index again. Example: size 3, two next calls leave index at 2; remove gives
     * removeAt(1), index 1, size 2.
     */
    override fun remove() {
        if (canRemove) {
            index--
            when (kind) {
                0 -> (source as ArrayMapBase).removeAt(index)
                1 -> (source as ArrayMapBase).removeAt(index)
                else -> (source as ValueMap).removeAt(index)
            }
            size--
            canRemove = false
        } else {
            Logger2.illegalState("Call next() before removing an element.")
        }
    }
}
