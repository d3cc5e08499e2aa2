package unnamed

import com.amap.api.maps.AMap

/**
 * Hands the end of a camera move to the caller's functions: [complete] when it finished,
 * [cancelCallback] when it was cut short.
 */
class CameraMoveCallback(val cancelCallback: () -> Unit, val complete: () -> Unit) : AMap.CancelableCallback {
    override fun onFinish() {
        complete()
    }

    override fun onCancel() {
        cancelCallback()
    }
}
