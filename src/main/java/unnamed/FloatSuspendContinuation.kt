/*
 * Asks owner to accept 0f and returns the Float it yields.
 */
package unnamed

private suspend fun floatSuspendContinuation(owner: FloatConsumer): Float = owner.accept(0f)
