/*
 * Continuation for AnimationController.animate: on resume it stores the result, sets the sign bit
 * of label and calls animate again with itself; the other fields hold state between calls.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumeContinuation3(val controller: AnimationController, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var receiver: AnimationController? = null
    var p0: Any? = null
    var state: AnimationState? = null
    var p1: Int = 0
    var step: Int = 0
    var result: Any? = null
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return AnimationController.animate(controller, null, null, this)
    }
}
