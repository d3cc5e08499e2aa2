package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R
import com.garneria.tide.ui.activity.VipBuyActivity

/** The last row of the Mine list: the VIP entry (layout_mine_vip_item); a tap opens the VIP screen. */
class MineFooterAdapter : BaseAdapter2() {

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 =
        BindingViewHolder(
            BindingInflater.inflate<MineVipItemBinding>(
                LayoutInflater.from(parent.context), R.layout.layout_mine_vip_item, parent, false
            )
        )

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        holder.itemView.setOnClickListener {
            it.context.startActivity(ScreenHelper.createIntent(it.context, VipBuyActivity::class.java))
        }
    }
}
