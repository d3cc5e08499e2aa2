/*
 * Finds the leaf section holding a flat position, and the position inside it, by descending
 * through nested sections.
 */
package unnamed

// Parts of AppUtils whose types (LazyInitializer, ItemSection, MediaFolderData2) are not in the build yet.

val primaryInstance: Lazy<Any?> = lazy(LazyInitializer(17))

val secondaryInstance: Lazy<Any?> = lazy(LazyInitializer(18))

fun findItemAt(
    selection: Int,
    data: ItemSection,
): Pair<ItemSection, Int>? {
    if (data is MediaFolderData2) {
        var sum = 0

        data.children().forEach {
            val startIncl = sum
            val endExcl = it.itemCount().let { count -> startIncl + count }

            sum = endExcl

            // Children take consecutive ranges: with counts 3 and 5, selection 4 falls in the
            // second (3..7) and recurses with 1; a position past every child gives null.
            if (selection in startIncl..<endExcl) {
                val newSel = selection - startIncl

                return findItemAt(newSel, it)
            }
        }
    } else if (selection in 0..<data.itemCount()) {
        return data to selection
    }

    return null
}
