package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to MineActivity.clickItem: a tapped nearby place opens its point's forecast. */
class RecentClickReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Collect.MapTidePoint) -> Any? {
    override fun invoke(point: Collect.MapTidePoint): Any? = (receiver as MineActivity).clickItem(point)
}
