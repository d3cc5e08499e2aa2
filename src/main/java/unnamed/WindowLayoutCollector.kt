/*
 * Collects the activity's window layout flow, passing each emitted WindowLayoutInfo to
 * activity.handle while suspended.
 */
package unnamed

import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo

suspend fun collectWindowLayout(activity: WindowLayoutActivity) {
        WindowInfoTracker.getOrCreate(activity).windowLayoutInfo(activity).collect { info: WindowLayoutInfo ->
            activity.handle(info)
        }
    }
