package unnamed

import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to a no-argument action of MineActivity (locationPermissionClick); [kind] tells
 * the rows that hold it apart.
 */
class ActivityActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? = (receiver as MineActivity).locationPermissionClick()
}
