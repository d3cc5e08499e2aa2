/*
 * Keeps the suspended state of a WidgetHelper.buildOpenIntent call, with fields for a context, two
 * arguments, a triple, JSON text, the last resume result and a label. Resuming stores the result,
 * sets label's sign bit and re-enters buildOpenIntent with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import kotlin.Result
import kotlin.Triple
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var appContext: Context? = null; var firstArg: Any? = null; var secondArg: Any? = null
    var triple: Triple<*, *, *>? = null; var jsonText: String? = null; var result: Result<Any?>? = null; var label: Int = 0
    override fun invokeSuspend(value: Result<Any?>): Any? { result = value; label = label or Int.MIN_VALUE
        return WidgetHelper.buildOpenIntent(null, null, null, this)
    }
}
