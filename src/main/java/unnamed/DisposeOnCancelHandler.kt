/*
 * Disposes each held handle in array order, either when an error is reported through onError or
 * when disposeAll is called directly.
 */
package unnamed

internal class DisposeOnCancelHandler(
    private val handles: Array<HandleEntry>
) : ErrorObserver {
    fun disposeAll() {
        for (handle in handles) {
            handle.handle.dispose()
        }
    }

    override fun onError(e: Throwable) {
        disposeAll()
    }

    override fun toString(): String = "DisposeHandlersOnCancel[$handles]"
}
