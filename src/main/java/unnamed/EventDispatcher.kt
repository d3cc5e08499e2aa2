package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts

/** Hands the map screens the location permission grants once the user (or the system) has answered. */
object EventDispatcher {

    /**
     * Asks for [Permissions.LOCATION] and passes the grants (permission -> granted) to [callback].
     * Must be called while the activity is being created (before it is started).
     */
    @JvmStatic
    fun postWhenReady(activity: ComponentActivity, callback: ResultCallback) {
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            callback.onResult(it)
        }.launch(Permissions.LOCATION)
    }
}
