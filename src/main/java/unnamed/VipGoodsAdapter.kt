/*
 * Binds purchase options into a two-column list of selectable cards. onCreateViewHolder sizes each
 * card from the parent's measured width. onBindViewHolder fills the title, optional description,
 * optional struck-through original price and a styled price. It then marks selection and attaches
 * a click action carrying the item.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivanex.R

class VipGoodsAdapter(val items: List<Good>, val spacing: Int): BaseAdapter2() {
    val columns = 2
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: IndexedItem2, position: Int) {
        val binding = (viewHolder as BindingViewHolder).binding as VipBuyGoodsItemBinding
        val context = AppUtils.getHostContext(binding)
        val item = items[position]
        val selectedContainer = binding.titleText
        val selectedIndicator = binding.root
        val titleView = binding.descLayout
        val descriptionView = binding.extraLayout
        val nameView = binding.originalPriceText
        selectedContainer.setText(item.title)
        // The extra layout is hidden on every bind, so a recycled holder never keeps it visible.
        descriptionView.visibility = View.GONE
        val desc = item.desc
        // Null and empty descriptions are treated alike: the description block is hidden.
        if (desc.isNullOrEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            binding.descText.setText(desc)
        }
        val originalPrice = item.originalPrice
        if (originalPrice.isNullOrEmpty()) {
            nameView.visibility = View.GONE
        } else {
            nameView.visibility = View.VISIBLE
            nameView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            nameView.text = originalPrice
        }
        val priceView = binding.priceText
        val lastPrice = item.lastPrice
        val priceWithUnit = SpannableString(lastPrice)
        val barHeight = context.resources.getDimensionPixelSize(R.dimen.sp_1)
        // Both spans cover the whole price text; the gradient span receives the listed colour and
        // white.
        priceWithUnit.setSpan(GradientSpan(
            1,
            intArrayOf(Color.parseColor("#FF5BA2FF"), Color.WHITE),
            RectF(),
        ),0, priceWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Text size is twenty times the sp_1 dimension in pixels; at 3 px per sp_1 that is 60 px.
        priceWithUnit.setSpan(AbsoluteSizeSpan(barHeight * 20), 0, priceWithUnit.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        priceView.text = priceWithUnit
        selectedIndicator.isSelected = item.isSelected
        selectedIndicator.setOnClickListener(ClickAction(14, this@VipGoodsAdapter, item))
    }

    override fun onCreateViewHolder(row: ViewGroup, index: Int): IndexedItem2 {
        val binding = BindingInflater.inflate(LayoutInflater.from(row.context), R.layout.layout_vip_buy_goods_item, row, false) as VipBuyGoodsItemBinding
        val background = binding.root
        val params = background.layoutParams as ViewGroup.LayoutParams
        val itemCount = items.size
        // For a parent 1000 px wide with 20 px padding each side and spacing 20, rowWidth is 960
        // and itemWidth is (960 − 20) / 2 = 470. With more than two items, each card becomes 423
        // px.
        val rowWidth = row.measuredWidth - row.paddingLeft - row.paddingRight
        val itemWidth = (rowWidth - (spacing * (columns - 1))) / columns
        // 超过一行的列数时缩小宽度，露出下一项
        params.width = if (itemCount > columns) {
            (itemWidth * 0.9F).toInt()
        } else {
            itemWidth
        }
        background.layoutParams = params
        return BindingViewHolder(binding)
    }

}
