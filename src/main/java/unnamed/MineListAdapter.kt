package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** One blank row of the Mine list, [spacing] px high: the gap before the rows that follow. */
class MineListAdapter(val spacing: Int) : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        object : IndexedItem2(View(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacing)
        }) {}

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
    }
}
