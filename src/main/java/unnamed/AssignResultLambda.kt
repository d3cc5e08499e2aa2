/*
 * When invoked, resolves source against DefaultHolder.defaultInstance and stores the value into
 * the shared result reference.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class AssignResultLambda(val result: Ref.ObjectRef<Any?>, val source: ResultSource) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        result.element = ValueResolver.resolve(source, DefaultHolder.defaultInstance)
    }
}
