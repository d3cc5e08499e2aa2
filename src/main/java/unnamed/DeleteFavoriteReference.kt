/*
 * Lets MarkerRemoveHandler callers run MineActivity.delete by casting the bound receiver to the
 * activity and the three untyped arguments to adapter, marker and row position.
 */
package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to MineActivity.delete, for a favourite row's delete button. */
class DeleteFavoriteReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), MarkerRemoveHandler {
    /**
     * A null or mistyped argument makes its cast throw before delete runs.
     */
    override fun invoke(adapter: Any?, marker: Any?, position: Any?): Any? {
        (receiver as MineActivity).delete(adapter as MarkerListAdapter, marker as Collect.Marker, position as Int)
        return Unit
    }
}
