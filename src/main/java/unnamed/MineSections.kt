package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import com.garneria.tide.ui.activity.MineActivity

/** Puts [section] in slot [index] of the Mine list, in place of the section there. */
internal fun MineActivity.replaceSection(index: Int, section: ConcatAdapter) {
    val list = binding().list.adapter as ConcatAdapter
    list.removeAdapter(list.adapters[index])
    list.addAdapter(index, section)
}
