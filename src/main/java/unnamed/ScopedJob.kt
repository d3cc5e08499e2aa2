/*
 * Declares the job contract carried as a coroutine context element: activity query, cancellation,
 * start, joining, child attachment and completion callbacks, registered either plainly or with
 * onCancelling and invokeImmediately flags.
 */
package unnamed

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.DisposableHandle
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

interface ScopedJob : CoroutineContext.Element {
   fun isActive(): Boolean
   fun cancel(cause: CancellationException?)
   fun attachChild(child: ChildJob): ChildJob2
   suspend fun join(): Unit
   fun getCancellationException(): CancellationException
   fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle
   fun invokeOnCompletionOptions(
      onCancelling: Boolean,
      invokeImmediately: Boolean,
      request: CompletionHandler,
   ): DisposableHandle

   fun start(): Boolean
}
