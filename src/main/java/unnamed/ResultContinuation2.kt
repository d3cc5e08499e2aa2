/*
 * Keeps the session, payload, sink and flag of RequestRunner.execute across a suspension. When
 * resumed, it saves the result, marks label and calls execute with null and false arguments. This
 * object is passed as the continuation that carries the saved inputs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResultContinuation2(completion: Continuation<Any?>) : ContinuationImpl(completion) {

    @JvmField
    var owner: RequestSession? = null

    @JvmField
    var request: RequestPayload? = null

    @JvmField
    var response: ResponseSink? = null

    @JvmField
    var flag: Boolean = false

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // marks the call as a resumption for the runner's suspend function
        label = label or Int.MIN_VALUE
        return RequestRunner.execute(null, null, false, this)
    }
}
