package unnamed

import android.view.View
import com.garneria.tide.ui.activity.LoginActivity

/**
 * A callback bound to its arguments, chosen by [kind]. 1: the login screen's privacy sheet was
 * agreed to: the agreement box is ticked and the held login action ([third]) runs.
 * (Kind 2 is MapActivity's camera-move completion, whose case belongs with the map screens.)
 */
class BoundCallback(val first: Any, val second: Any, val third: Any, val kind: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                val activity = second as LoginActivity
                activity.binding().agreeCheck.isSelected = true
                (third as () -> Any?)()
            }
        }
    }
}
