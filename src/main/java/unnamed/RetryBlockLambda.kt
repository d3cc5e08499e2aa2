/*
 * Runs block with the same ProcessScope, then awaitNext, for as long as the context reports
 * active. A CancellationException ends the loop only when the context is no longer active.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

public class RetryBlockLambda(
    private val context: CoroutineContext,
    private val block: suspend (ProcessScope) -> Unit,
) {
    public suspend operator fun invoke(process: ProcessScope) {
        var currentProcess: ProcessScope = process
        // 上下文活跃期间反复执行；被取消时只有上下文已不再活跃才向外抛出
        while (context.isContextActive()) {
            var error: CancellationException? = null
            try {
                block(currentProcess)
                awaitNext(currentProcess)
            } catch (e: CancellationException) {
                error = e
            }
            if (error != null) {
                if (!context.isContextActive()) {
                    throw error
                }
                // A cancellation while the context is still active is swallowed: wait again, then
                // loop.
                awaitNext(currentProcess)
            }
        }
    }
}
