/*
 * Runnable as a function: each call selects from the item by the source's index and dispatches the
 * result with the stored settings.
 */
package unnamed

class DispatchTask(
    val dispatcher: Dispatcher,
    val item: BaseCoroutineHandler,
    val source: Source,
    val offset: Long,
    val listener: Listener,
    val forced: Boolean,
    val silent: Boolean
) : () -> Unit {
    override fun invoke() {
        // The index is read on every call, not at construction.
        val index = source.index()
        val selected = ItemSelector.select(item, index)

        dispatcher.dispatch(selected, source, offset, listener, forced, silent)
    }
}
