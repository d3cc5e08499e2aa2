/*
 * Walks a mutable list from a start index, using index as a cursor between elements that next,
 * previous, add and remove move.
 */
package unnamed

class IndexedListIterator<T>(private val list: MutableList<T>, index: Int) : MutableListIterator<T> {
    private var index: Int

    override fun hasNext(): Boolean {
        return index < list.size
    }

    override fun hasPrevious(): Boolean {
        return index > 0
    }

    override fun nextIndex(): Int {
        return index
    }

    override fun previousIndex(): Int {
        return index - 1
    }

    override fun next(): T {
        return list[index++]
    }

    override fun previous(): T {
        return list[--index]
    }

    override fun add(element: T) {
        list.add(index++, element)
    }

    override fun remove() {
        list.removeAt(--index)
    }

    /**
     * Replaces the element just before the cursor, which is the one last returned only when the
     * last move was next.
     */
    override fun set(element: T) {
        list[index - 1] = element
    }

    init {
        this.index = index
    }
}
