/*
 * Turns a favourite row's edit click into a call to edit on the MineActivity held as the
 * reference's receiver, passing the adapter, marker and position through as the three handler
 * arguments.
 */
package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to MineActivity.edit, for a favourite row's edit button. */
class EditFavoriteReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), MarkerEditHandler {
    /**
     * The untyped arguments are cast here, so a wrong type or a null position throws before edit
     * is called.
     */
    override fun invoke(adapter: Any?, marker: Any?, position: Any?): Any? {
        (receiver as MineActivity).edit(adapter as MarkerListAdapter, marker as Collect.Marker, position as Int)
        return Unit
    }
}
