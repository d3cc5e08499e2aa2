package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.brivanex.R
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference

/**
 * The horizontal date picker (DatePickerUtil.bindDatePicker): one cell per day offset from
 * [startDate], showing the day of the month and the weekday ("today" for offset 0). A click asks
 * [selectionListener] with the day's date and offset and moves the selection when it accepts
 * (DayClickListener).
 */
class DatePickerAdapter(
    @JvmField val items: MutableList<DayItem>,
    private val startDate: Date,
    private val spacing: Int,
    listener: (Date, Int) -> Boolean
) : BaseAdapter2() {

    @JvmField
    val calendar: GregorianCalendar = GregorianCalendar()

    @JvmField
    val selectionListener = AtomicReference(listener)

    private val columns = 7

    init {
        // Reports the start date with offset 0 as soon as the adapter is built.
        moveToOffset(calendar, 0)
        listener.invoke(calendar.time, 0)
    }

    /** Sets [calendar] to the start date moved by [offset] days. */
    fun moveToOffset(calendar: GregorianCalendar, offset: Int) {
        calendar.time = startDate
        calendar.add(GregorianCalendar.DATE, offset)
    }

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val binding = (holder as BindingViewHolder).binding as MonthWeekDayBinding
        val context = AppUtils.getHostContext(binding)
        val item = items[position]
        moveToOffset(calendar, item.offset)
        binding.monthDay.text = calendar.get(GregorianCalendar.DAY_OF_MONTH).toString()
        binding.weekDay.text = if (item.offset != 0) {
            // DAY_OF_WEEK runs from Sunday = 1, R.array.weeks from Sunday = 0.
            context.resources.getStringArray(R.array.weeks)[calendar.get(GregorianCalendar.DAY_OF_WEEK) - 1]
        } else {
            context.getString(R.string.today)
        }
        binding.root.isSelected = item.selected
        binding.root.setOnClickListener(DayClickListener(this, item.offset, item, 0))
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): IndexedItem2 {
        val binding = BindingInflater.inflate(
            LayoutInflater.from(group.context), R.layout.layout_horizon_calendar_item, group, false
        ) as MonthWeekDayBinding
        val root = binding.root
        val layoutParams = root.layoutParams
        // Seven cells share the width left after the six gaps.
        layoutParams.width = (group.measuredWidth - (columns - 1) * spacing) / columns
        root.layoutParams = layoutParams
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
