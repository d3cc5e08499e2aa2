/*
 * Flattens a view tree into one depth-first sequence. When descending, next() pushes the current
 * iterator on viewStack and later pops finished ones, so hasNext() only needs to check item.
 */
package unnamed

import android.view.View

/**
 * Depth-first iterator: after each item, descends into the iterator that [filter] returns for it.
 */
class FlatteningIterator(
    rootIterator: ViewGroupIterator,
    private val filter: (View) -> Iterator<View>?
) : Iterator<View> {

    private var item: Iterator<View> = rootIterator

    private val viewStack = arrayListOf<Iterator<View>>()

    override fun hasNext(): Boolean {
        return item.hasNext()
    }

    override fun next(): View {
        var itemValue = item.next()
        var next = filter.invoke(itemValue)
        item.let {
            if (next != null && next.hasNext()) {
                viewStack.add(item)
                item = next
                return itemValue
            }
        }
        // Climbs back to the nearest ancestor level that still has views. If every level is empty,
        // hasNext() becomes false.
        while (!item.hasNext() && viewStack.isNotEmpty()) {
            item = viewStack.last()
            viewStack.removeLast()
        }
        return itemValue
    }

}
