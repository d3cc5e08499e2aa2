package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R

/** One row: the title of a section of the Mine list. */
class SectionTitleAdapter(val title: String) : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<MineTitleItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_mine_title_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        ((holder as BindingViewHolder).binding as MineTitleItemBinding).titleText.text = title
    }
}
