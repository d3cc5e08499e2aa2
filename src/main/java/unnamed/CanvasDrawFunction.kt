/*
 * Acts as a three-argument function reference bound to a HostView. When the first argument is
 * null, it treats the second argument as a PackedSize and the third as a callback. It then builds
 * a DrawRequest from the view's display density and font scale and returns whatever
 * PlatformBridge.dispatch produces. A non-null first argument goes to Failures.unsupported, after
 * which the method returns null.
 */
package unnamed

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class CanvasDrawFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
): FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        if (p1 == null) {
            val size = (p2 as PackedSize).value
            val callback = p3 as Function1<*, *>
            val view: View = receiver as HostView
            val resources = view.context.resources
            val density = resources.displayMetrics.density
            val fontScale = resources.configuration.fontScale
            val densityValues = DensityValues(density, fontScale)
            val request = DrawRequest(densityValues, size, callback)
            return PlatformBridge.instance.dispatch(view, null, request)
        }
        Failures.unsupported()
        return null
    }
}
