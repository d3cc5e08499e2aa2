/*
 * Exposes ReducerFunction.INSTANCE as an untyped three-argument function through an unchecked
 * cast.
 */
package unnamed

import kotlin.jvm.functions.Function3

@Suppress("UNCHECKED_CAST")
val reducer: Function3<Any?, Any?, Any?, Any?> = ReducerFunction.INSTANCE as Function3<Any?, Any?, Any?, Any?>
