/*
 * Routes a favourite tap to clickItem on the MineActivity held as the reference's receiver. It
 * casts the untyped target to a map tide point and returns Unit.
 */
package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to MineActivity.clickItem: a tapped favourite opens its point's forecast. */
class FavoriteClickReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), MarkerOpenHandler {
    /**
     * A null target, or one of any other type, throws before clickItem runs.
     */
    override fun invoke(target: Any?): Any? {
        (receiver as MineActivity).clickItem(target as Collect.MapTidePoint)
        return Unit
    }
}
