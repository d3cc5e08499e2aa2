/*
 * Binds one row per TideCalendar day: text fields, moon icon and tide type, plus sun and moon
 * times and up to five tide rows when the shared CalendarState enables them. A timeline bar
 * between the day's lowest and highest tide is widened by a ratio. With showDuration, the ratio is
 * the share of a day between the two tide times; otherwise it is the height difference over 10.
 * Displayed heights are shifted by offset, converted by unit and rounded. Nothing is bound while
 * the state is null.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garneria.tide.utils.LengthUnit
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TideCalendarAdapter(
    private val items: List<TideCalendar>,
    state: CalendarState?,
    private val unit: LengthUnit,
    private val offset: Double,
) : RecyclerView.Adapter<TideCalendarViewHolder>() {

    /**
     * One calendar serves every time conversion during binding; each use sets its time first, so
     * no value carries over between rows.
     */
    private val calendar = GregorianCalendar()
    /**
     * Read at each bind, so swapping the state changes only rows bound afterwards; rows already
     * shown keep the old options until rebound.
     */
    val displayState = AtomicReference<CalendarState>()

    init {
        displayState.set(state)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TideCalendarViewHolder, position: Int) {
        with(holder.binding as TideCalendarItemBinding) {
            val context = holder.itemView.context
            // The adapter's own list: inside with(binding), a bare items is the binding's.
            val item = this@TideCalendarAdapter.items[position]
            val state = displayState.get()
            @Suppress("UNCHECKED_CAST")
            val tides = item.peek as List<Peek>
            if (state != null) {
                dayOfMonthView.text = item.week
                dateView.text = item.dayOfMonth

                tideIconView.setImageResource(item.moonType)
                tideTypeView.text = item.tideType

                if (state.sunMoonVisible) {
                    sunMoonGroup.visibility = View.VISIBLE

                    sunRiseView.text = if (item.sunRise != null)
                        SunMoonCalculator.formatTime(item.sunRise) else "---"
                    sunDiveView.text = if (item.sunDive != null)
                        SunMoonCalculator.formatTime(item.sunDive) else "---"

                    moonRiseView.text = if (item.moonRise != null)
                        SunMoonCalculator.formatTime(item.moonRise) else "---"

                    moonDiveView.text = if (item.moonDive != null)
                        SunMoonCalculator.formatTime(item.moonDive) else "---"
                } else {
                    sunMoonGroup.visibility = View.GONE
                }

                if (state.peekVisible) {
                    tideRowGroup.visibility = View.VISIBLE
                    val offset = offset
                    val unit = unit
                    val groups = listOf(row1, row2, row3, row4, row5)

                    // Shows as many rows as there are tides, up to five; e.g. three tides fill
                    // row1 to row3 and hide row4 and row5.
                    val max = min(groups.size, tides.size)

                    groups.subList(0, max)
                        .forEachIndexed { i, row ->
                            row.root.visibility = View.VISIBLE
                            val item = tides[i]
                            row.tideStateIcon.isSelected = item.state == 1
                            calendar.time = Date(item.time)
                            row.time.text = calendar.toTimeText()
                            // Offset is added to the raw height before unit conversion, and the
                            // converted value is rounded.
                            row.height.text = unit.display(context, (unit.unitValue(item.height + offset)).rounded())
                        }
                    groups.subList(max, groups.size).forEach {
                        it.root.visibility = View.GONE
                    }
                } else {
                    tideRowGroup.visibility = View.GONE
                }

                // An empty tide list makes the !! throw; with one tide, low and high are the same
                // entry, giving a zero ratio.
                val (lowTide, highTide) = Pair(
                    tides.minByOrNull(Peek::height)!!,
                    tides.maxByOrNull(Peek::height)!!
                )

                // abs makes the order of the two tides irrelevant; e.g. low at 06:00 and high at
                // 12:00 gives 6 h / 24 h = 0.25.
                val (startTime, endTime, ratio) = if (state.showDuration) {
                    calendar.time = Date(lowTide.time)
                    val (sh, sm) = calendar[Calendar.HOUR_OF_DAY] to calendar[Calendar.MINUTE]

                    calendar.time = Date(highTide.time)
                    val (eh, em) = calendar[Calendar.HOUR_OF_DAY] to calendar[Calendar.MINUTE]

                    Triple(
                        sh.twoDigits() + ":" + sm.twoDigits(),
                        eh.twoDigits() + ":" + em.twoDigits(),
                        // Share of one day between the lowest and the highest tide.
                        abs(highTide.time - lowTide.time).toDouble() /
                            1.toDuration(DurationUnit.DAYS).inWholeMilliseconds,
                    )
                } else {
                    // Otherwise the labels show the low and high heights, and the ratio uses raw
                    // heights; e.g. 0.4 and 2.4 give 0.2.
                    Triple(
                        unit.unitValue(lowTide.height + offset).rounded().toString(),
                        unit.unitValue(highTide.height + offset).rounded().toString(),
                        (highTide.height - lowTide.height) / 10.0,
                    )
                }

                // The gap converts the raw height difference, without offset, and appends the
                // unit's label.
                gapView.text = context.getString(
                    R.string.tide_gap_format,
                    unit.unitValue(highTide.height - lowTide.height).rounded().toString() + unit.unit(context)
                )

                with(timelineView.layoutParams as ViewGroup.MarginLayoutParams) {
                    val minWidth = timelineView.minimumWidth
                    // Width example: a 1000 px row, margins 20 and 20 and minimum width 60 leave
                    // 900; a ratio of 0.25 gives 225 + 60 = 285.
                    val finalWidth = holder.itemView.width - (leftMargin + rightMargin) - minWidth
                    width = (finalWidth * ratio).plus(minWidth).toInt()
                    timelineView.layoutParams = this
                }

                startTimeView.text = startTime
                endTimeView.text = endTime
                // The gap container shows when either the sun/moon group or the tide rows are
                // visible.
                gapContainer.visibility =
                    if (state.sunMoonVisible) View.VISIBLE
                    else if (state.peekVisible) View.VISIBLE else View.GONE
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = TideCalendarViewHolder(
        parent,
        BindingInflater.inflate(
            LayoutInflater.from(parent.context),
            R.layout.layout_tide_calendar_item,
            parent,
            false
        ) as TideCalendarItemBinding
    )
}

/** A clock time as "HH:mm", e.g. 7:05 gives "07:05". */
private fun Calendar.toTimeText(): String =
    this[Calendar.HOUR_OF_DAY].twoDigits() + ":" + this[Calendar.MINUTE].twoDigits()

/** Two digits with a leading zero below 10. */
private fun Int.twoDigits(): String = toString().padStart(2, '0')

/** A height rounded to one decimal, as the other tide readouts show it. */
private fun Double.rounded(): Double = TideMath.round(this)
