/*
 * Function reference that casts its bound receiver to MutableNodeList and forwards each
 * RequestDispatcherItem to dispatch.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference

class ReceiverForwarder(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), (RequestDispatcherItem) -> Unit {
    override fun invoke(p0: RequestDispatcherItem) {
        (receiver as MutableNodeList).dispatch(p0)
    }
}
