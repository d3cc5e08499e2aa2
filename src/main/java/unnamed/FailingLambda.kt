/*
 * A one-argument function that never returns: each call throws, with the exception type set by the
 * constructor used.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class FailingLambda private constructor(private val kind: Int, arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    constructor(arity: Int) : this(0, arity = arity)

    constructor(owner: EventOwner) : this(1, 1)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            p1!!
            throw ClassCastException()
        }

        else -> {
            p1 as Event?
            throw NullPointerException()
        }
    }
}
