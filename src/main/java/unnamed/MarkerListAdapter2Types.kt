package unnamed

import android.view.View

/**
 * Row click of [MarkerListAdapter2] (kind 2): hands the row's marker to the adapter's listener.
 */
class ItemClickListener(@JvmField val kind: Int, @JvmField val adapter: Any?, @JvmField val item: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            2 -> (adapter as MarkerListAdapter2).listener.invoke(item)
        }
    }
}

/*
 * LazyDefaults is the holder that MarkerListAdapter2's bind reads (an R8-merged class-init read whose value
 * nothing uses); nothing else in this program names it. Declared with only that field.
 */
object LazyDefaults {
    @JvmField
    val lazyFirst: Lazy<Any?> = lazyOf(null)
}
