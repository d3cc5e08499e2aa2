package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** The child views of [group], in layout order. */
class ChildViewSequence(private val group: ViewGroup, private val kind: Int) : Sequence<View> {
    override fun iterator(): Iterator<View> = group.children.iterator()
}
