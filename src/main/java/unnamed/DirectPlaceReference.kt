package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to MineActivity.directPlace: shows a nearby place on the map. */
class DirectPlaceReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Collect.Place) -> Any? {
    override fun invoke(place: Collect.Place): Any? = (receiver as MineActivity).directPlace(place)
}
