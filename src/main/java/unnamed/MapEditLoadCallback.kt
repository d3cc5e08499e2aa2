package unnamed

import com.garneria.tide.ui.activity.MapEditActivity

/** Runs MapEditActivity's [action] once the location permissions are answered ([kind] 1). */
class MapEditLoadCallback(val kind: Int, val activity: MapEditActivity, val action: () -> Any?) : ResultCallback {
    override fun onResult(result: Any?) {
        action()
    }
}
