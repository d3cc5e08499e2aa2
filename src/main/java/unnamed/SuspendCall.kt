/*
 * A suspending contract that runs block with a CancellableResult and returns a caller-chosen T.
 */
package unnamed

internal interface SuspendCall {
    suspend fun <T : Any?> runSuspend(result: CancellableResult, block: Function0<*>): T
}
