/*
 * Returns whatever awaitFrame returns on the frame clock found in the caller's context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class SuspendBlockRunner(private val block: suspend () -> Any?) {

    suspend fun run(): Any? = FrameClocks.of(coroutineContext).awaitFrame(block)

}
