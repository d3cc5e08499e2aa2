package unnamed

import androidx.lifecycle.lifecycleScope
import com.garneria.tide.ui.activity.MapWeatherParticleActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Callbacks chosen by [kind] on [target] with [argument]. 11: the weather page's getLocation
 * call, answered on the main thread by locating the device and handing the position to the
 * page's callback (MultiCaseSuspendLambda case 11), in the activity's lifecycle scope.
 */
class ActionDispatchLambda(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            11 -> {
                val activity = target as MapWeatherParticleActivity
                @Suppress("UNCHECKED_CAST")
                val block = MultiCaseSuspendLambda(activity, argument, null, 11) as suspend CoroutineScope.() -> Unit
                CoroutineLauncher.launch(activity.lifecycleScope, null, block, 3)
            }
        }
    }
}
