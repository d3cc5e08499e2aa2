/*
 * Presents the slice from offset up to end of a backing mutable list as a list of its own. Every
 * read maps index i to list[offset + i], every write goes to the backing list, and end moves by
 * the number of elements added or removed. Iteration runs through IndexedListIterator over this
 * view, and subList nests another view over this one.
 */
package unnamed

/**
 * Mutable view of the indexes from [offset] until [end] of [list]; changes are written through
 * to [list].
 */
class SubListView(
    offset: Int,
    end: Int,
    val list: MutableList<Any?>
) : MutableList<Any?> {
    val offset: Int
    /**
     * Only end moves. It must stay between offset and list.size for the index mapping to hold, and
     * changes made directly to the backing list do not update it.
     */
    var end: Int
    override fun clear() {
        // Removes from the top down, so indexes not yet removed never shift.
        for (i in end - 1 downTo offset) {
            list.removeAt(i)
        }
        end = offset
    }

    override val size: Int
        get() = end - offset

    override fun isEmpty(): Boolean = end == offset

    override fun contains(element: Any?) = (offset until end).any {
        val item = list[it]
        item == element
    }

    override fun iterator(): MutableIterator<Any?> = IndexedListIterator(this, 0)

    override fun containsAll(elements: Collection<Any?>) = elements.all {
        contains(it)
    }

    override fun get(index: Int): Any? {
        index.checkElementIndex(this)
        return list[offset + index]
    }

    override fun indexOf(element: Any?) = (offset until end).firstOrNull {
        val item = list[it]
        item == element
    }?.minus(offset) ?: -1

    override fun lastIndexOf(element: Any?): Int {
        ((end - 1) downTo offset).forEach { if (list[it] == element) return it - offset }
        return -1
    }

    override fun add(element: Any?): Boolean {
        // Inserts just past the slice and then bumps end; for example, offset 2 and end 5 inserts
        // at 5, and end becomes 6.
        list.add(end++, element)
        return true
    }

    override fun add(index: Int, element: Any?) {
        list.add(offset + index, element)
        end++
    }

    override fun addAll(index: Int, elements: Collection<Any?>): Boolean {
        list.addAll(offset + index, elements)
        end += elements.size
        // Reports a change only when elements is non-empty.
        return elements.isNotEmpty()
    }

    override fun addAll(elements: Collection<Any?>): Boolean {
        list.addAll(end, elements)
        end += elements.size
        return elements.isNotEmpty()
    }

    override fun listIterator(): MutableListIterator<Any?> = IndexedListIterator(this, 0)

    override fun listIterator(index: Int): MutableListIterator<Any?> = IndexedListIterator(this, index)

    /**
     * Only the first equal element inside the slice is removed.
     */
    override fun remove(element: Any?): Boolean = (offset until end).firstOrNull {
        list[it] == element
    }?.let {
        list.removeAt(it)
        end--
        true
    } ?: false

    override fun removeAt(index: Int): Any? {
        index.checkElementIndex(this)
        val e = list.removeAt(offset + index)
        end--
        return e
    }

    /**
     * Captures end before the removals; the result is true when end moved, meaning at least one
     * element was removed.
     */
    override fun removeAll(elements: Collection<Any?>) = end.also {
        elements.forEach {
            remove(it)
        }
    } != end

    override fun retainAll(elements: Collection<Any?>) = end.also {
        // Walks downward for the same reason as clear.
        for (i in end - 1 downTo offset) {
            if (list[i] !in elements) {
                list.removeAt(i)
                end--
            }
        }
    } != end

    override fun set(index: Int, element: Any?): Any? {
        index.checkElementIndex(this)
        return list.set(offset + index, element)
    }

    override fun subList(fromIndex: Int, toIndex: Int): MutableList<Any?> {
        fromIndex.checkRangeIndexes(toIndex, this)
        return SubListView(fromIndex, toIndex, this)
    }

    init {
        this.offset = offset
        this.end = end
    }
}
