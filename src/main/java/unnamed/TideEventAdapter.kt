package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R
import com.garneria.tide.utils.LengthUnit
import java.util.Calendar
import java.util.GregorianCalendar

/**
 * The day's high or low tides: time and height of each, the height put on the datum ([seaLevel],
 * already in [unit]) and shown in the unit the adapter was built with.
 */
class TideEventAdapter(private var items: List<Peek>, private var seaLevel: Float, private val unit: LengthUnit) : BaseAdapter2() {

    fun updateItems(items: List<Peek>, seaLevel: Float) {
        this.items = items
        this.seaLevel = seaLevel
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexedItem2 {
        val binding = BindingInflater.inflate<TideItemBinding2>(LayoutInflater.from(parent.context), R.layout.layout_tide_peek_item, parent, false)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: IndexedItem2, position: Int) {
        val binding = (viewHolder as BindingViewHolder).binding as TideItemBinding2
        val peek = items[position]
        val calendar = GregorianCalendar().apply { timeInMillis = peek.time }
        binding.secondaryText.text = CurvePathHelper.padZero(calendar.get(Calendar.HOUR_OF_DAY)) + ":" + CurvePathHelper.padZero(calendar.get(Calendar.MINUTE))
        binding.primaryText.text = unit.display(binding.root.context, CurvePathHelper.formatHeight(unit.unitValue(peek.height) + seaLevel))
    }
}
