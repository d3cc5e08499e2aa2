/*
 * Runs the stored suspend block against the producer scope it is given, then checks that the block
 * closed that scope's channel before returning. create builds a new instance that keeps the same
 * block but takes a new context, capacity and overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CallbackFlowImpl(
    private val block: suspend SpannableScopeImpl<*>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: OverflowPolicy
) : RouteLoader(context, capacity, onBufferOverflow) {

    override suspend fun collectTo(scope: SpannableScopeImpl<*>) {
        scope.block()
        // The scope must be a ChannelScope or this cast throws. A block that returns with the
        // channel still open leads to an illegal-state report.
        if (!(scope as ChannelScope).channel.isClosed())
            Logger2.illegalState("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
    }

    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: OverflowPolicy
    ): RouteLoader = CallbackFlowImpl(block, context, capacity, onBufferOverflow)

    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
