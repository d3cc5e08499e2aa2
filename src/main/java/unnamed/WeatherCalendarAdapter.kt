/*
 * Shows a row of weather days counted from startDate. Each item's offset is added to a shared
 * calendar to get its date. Offset 0 is labelled with R.string.today, and other offsets with their
 * weekday name. A selected item shows its day number in place of the icon, and clicks go to
 * DayClickListener. Creating the adapter reports startDate at offset 0 to onDateSelected.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class WeatherCalendarAdapter(
    @JvmField val items: List<WeatherDay>,
    @JvmField val startDate: Date,
    private val spacing: Int,
    @JvmField val onDateSelected: DateSelectedCallback
) : BaseAdapter2() {

    /**
     * Every bind resets this one calendar to startDate before adding the offset, so the previous
     * item's date never carries over.
     */
    @JvmField val calendar: GregorianCalendar = GregorianCalendar()
    private val columns: Int

    init {
        columns = 7
        calendar.time = startDate
        // Adding zero keeps the start date unchanged.
        calendar.add(Calendar.DATE, 0)
        onDateSelected.invoke(calendar.time, 0)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding as WeatherCalendarItemBinding
        val dayText = binding.dayText
        val context = AppUtils.getHostContext(binding)
        val weatherDay = items[position]
        val offset = weatherDay.offset
        val selected = weatherDay.selected
        calendar.time = startDate
        calendar.add(Calendar.DATE, offset)

        val dayLabel = if (offset != 0) {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting one indexes
            // R.array.weeks from 0 to 6.
            val dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 1
            context.resources.getStringArray(R.array.weeks)[dayIndex]
        } else {
            context.getString(R.string.today)
        }

        val root = binding.root
        val icon = binding.icon


        val day = calendar.get(Calendar.DATE).toString()
        dayText.text = day
        binding.label.text = dayLabel
        icon.setImageResource(weatherDay.iconRes)
        // A selected item hides the icon and shows the day number; an unselected one does the
        // reverse.
        icon.visibility = if (!selected) View.VISIBLE else View.GONE
        dayText.visibility = if (selected) View.VISIBLE else View.GONE
        root.isSelected = selected
        root.setOnClickListener(DayClickListener(this, offset, weatherDay, 1))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): IndexedItem2 {
        val from = LayoutInflater.from(group.context)
        val binding = BindingInflater.inflate(
            from,
            R.layout.layout_horizon_weathercalendar_item,
            group,
            false
        ) as WeatherCalendarItemBinding
        val root = binding.root
        val layoutParams = root.layoutParams as ViewGroup.LayoutParams
        // Splits the parent's measured width into 7 columns after the 6 gaps. With width 700 and
        // spacing 14, (700 - 6·14) / 7 = 88 pixels; integer division drops any remainder.
        layoutParams.width = (group.measuredWidth - (columns - 1) * spacing) / columns
        root.layoutParams = layoutParams
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
