/*
 * Holds the step state of a suspended StateMachine call. On resume it stores the wrapped Result,
 * sets the sign bit of flags, and re-enters owner.runStep with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation2(
    val owner: StateMachine,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var machine: StateMachine? = null
    var scope: StepScope? = null
    var result: Any? = null
    var flags: Int = 0

    override fun invokeSuspend(output: Result<Any?>): Any? {
        result = output
        flags = flags or Int.MIN_VALUE
        return owner.runStep(this)
    }
}
