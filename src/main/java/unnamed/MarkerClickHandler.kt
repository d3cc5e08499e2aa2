/*
 * Bound function reference that opens MapActivity for a Collect.Marker: receiver must be a
 * MineActivity and the argument a Collect.Marker or the casts throw; the intent carries the marker
 * wrapped in MarkerIntentExtra, plus the value 2, and invoke returns Unit.
 */
package unnamed

import com.garneria.tide.network.Collect
import com.garneria.tide.ui.activity.MapActivity
import com.garneria.tide.ui.activity.MineActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class MarkerClickHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?>, MarkerShareHandler {
    override fun invoke(value: Any?): Any? {
        val marker = value as Collect.Marker
        val activity = this.receiver as MineActivity
        activity.startActivity(
            ScreenHelper.createIntent(
                activity,
                MapActivity::class.java,
                MarkerIntentExtra(marker),
                2
            )
        )
        return Unit;
    }
}
