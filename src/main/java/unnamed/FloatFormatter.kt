package unnamed

import android.view.View

/** View helpers the screens share. */
object FloatFormatter {

    /** Disables [view] for [millis] ms, so repeated taps cannot start the same action twice. */
    @JvmStatic
    fun disableFor(millis: Long, view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, millis)
    }

    /** Hands the clicked [view] to [block]; [flags] is the default-argument mask of the call. */
    @JvmStatic
    fun dispatch(flags: Int, view: View, block: Function1<View, Any?>) {
        block(view)
    }

    /** [value] with one decimal, as OffsetValue.describe shows an offset's coordinates. */
    @JvmStatic
    fun format(value: Float): String = String.format(java.util.Locale.ROOT, "%.1f", value)
}

/** Greys [this] out and stops its taps until it is enabled again. */
fun View.disable() {
    isEnabled = false
    alpha = 0.5f
}
