/*
 * Shows two forecast models side by side for the day of endDate, or a placeholder when that day is
 * not available in both. onCreate fills the header from endDate and intersects the available day
 * offsets of each model's weather and wave data. It then either shows the placeholder and stops,
 * or builds one table per model. The two tables are kept in step: horizontal scrolling is mirrored
 * through listeners, and a click on one is replayed on the same position of the other via
 * updateClick. Tapping the backdrop or the close button dismisses.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.os.Bundle
import android.view.View
import com.brivanex.R
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class ModelCompareDialog(
    context: Context,
    val title: String,
    val startDate: Date,
    val endDate: Date,
    val compareData: TideDataHolder
) : BaseDialog(context, R.style.InputMethodAdjustDialogPopInStyle) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_model_compare
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ItemSelector.attach(this, (requireBinding() as DialogModelCompareBinding).root)
        (requireBinding() as DialogModelCompareBinding).root.setOnClickListener {
            dismiss()
        }
        (requireBinding() as DialogModelCompareBinding).closeButton.setOnClickListener {
            dismiss()
        }
        (requireBinding() as DialogModelCompareBinding).titleText.text = title
        // 以结束日期作为当前日期
        val endCalendar = GregorianCalendar().apply { time = endDate }
        val year = endCalendar.get(Calendar.YEAR)
        var month = endCalendar.get(Calendar.MONTH)
        val day = endCalendar.get(Calendar.DATE)
        val dayOfWeek = endCalendar.get(Calendar.DAY_OF_WEEK)
        val hour = endCalendar.get(Calendar.HOUR_OF_DAY)
        val weeks = context.resources.getStringArray(R.array.weeks)
        // Calendar.MONTH is zero-based, so the stored month becomes 1–12; an end date in March
        // yields 3.
        month += 1
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so weeks must list Sunday first
        // and hold seven entries.
        val weekday = weeks[dayOfWeek - 1]
        var defaultDate = "${CurvePathHelper.padZero(month)}/${CurvePathHelper.padZero(day)} $weekday"
        var currentDate = LocalDateWrapper(year, month, day)
        var zipResult = Triple(currentDate, defaultDate, hour)
        val (date, default) = zipResult
        defaultDate = default
        currentDate = date
        val currentHour = zipResult.third
        (requireBinding() as DialogModelCompareBinding).dateText.text = defaultDate
        val weatherAndWaveAlternative = compareData.primaryModel
        val weatherAndWaveAgent = compareData.secondaryModel
        // Each model's usable days are those present in both its weather and wave day sets.
        val alternativeDates = AppUtils2.intersectAll(listOf(weatherAndWaveAlternative.weather?.ofDays, weatherAndWaveAlternative.wave?.ofDays))
        val agentDates = AppUtils2.intersectAll(listOf(weatherAndWaveAgent.weather?.ofDays, weatherAndWaveAgent.wave?.ofDays))
        // Only days covered by both models count; a null result is treated below as no
        // restriction.
        val allDates = AppUtils2.intersectAll(listOf(alternativeDates, agentDates))
        // 起始日期
        val startCalendar = GregorianCalendar().apply { time = startDate }
        val startYear = startCalendar.get(Calendar.YEAR)
        val startMonth = startCalendar.get(Calendar.MONTH)
        val startDay = startCalendar.get(Calendar.DAY_OF_MONTH)
        // Month is shifted to 1–12 here too, so both wrappers use the same convention before the
        // day difference is taken.
        val startDateWrapper = LocalDateWrapper(startYear, startMonth + 1, startDay)
        // This is the day index of the displayed date counted from startDate, and it is the value
        // looked up in allDates.
        val offset = DateDiff.between(startDateWrapper, currentDate)
        val localDate = currentDate.date
        // A day that the merged dates leave out (null: every day) makes the content INVISIBLE,
        // which keeps its space, and shows the placeholder. The early return skips the tables.
        if (allDates != null && offset !in allDates) {
            (requireBinding() as DialogModelCompareBinding).contentLayout.visibility = View.INVISIBLE
            (requireBinding() as DialogModelCompareBinding).vipPlaceholder.root.visibility = View.VISIBLE
            ScreenHelper.showVipPlaceholder(
                (requireBinding() as DialogModelCompareBinding).vipPlaceholder,
                R.drawable.logo_model_compare_vip_place_holder,
                R.string.vip_place_holder_text_model_compare_1,
                R.string.vip_place_holder_text_model_compare_2,
            )
            return
        }
        // Joins year, month ordinal and day of month with hyphens and no zero padding.
        val cursorDate = "${localDate.year}" +
                "-${localDate.month.ordinal}" +
                "-${localDate.dayOfMonth}"
        // Both builders receive the same date, hour and lifecycle scope. Only the table, the model
        // data and the final argument of the ReferenceDispatch differ.
        ModelCompareTableBuilder(
            this.lifecycleScope,
            (requireBinding() as DialogModelCompareBinding).primaryTable,
            weatherAndWaveAlternative,
            cursorDate,
            currentHour,
            ReferenceDispatch(2, this, ModelCompareDialog::class.java, "updateClick", "updateClick(Lcom/garneria/tide/databinding/LayoutModelCompareTableBinding;I)V", 0, 5)
        )
        ModelCompareTableBuilder(
            this.lifecycleScope,
            (requireBinding() as DialogModelCompareBinding).secondaryTable,
            weatherAndWaveAgent,
            cursorDate,
            currentHour,
            ReferenceDispatch(2, this, ModelCompareDialog::class.java, "updateClick", "updateClick(Lcom/garneria/tide/databinding/LayoutModelCompareTableBinding;I)V", 0, 6)
        )
        val typeContentBinding = (requireBinding() as DialogModelCompareBinding).primaryTable.tableScrollview
        val agentContentBinding = (requireBinding() as DialogModelCompareBinding).secondaryTable.tableScrollview
        // 两个表格横向滚动联动
        typeContentBinding.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            agentContentBinding.scrollX = scrollX
        }
        agentContentBinding.setOnScrollChangeListener { _, scrollX, _, _, _ ->
            typeContentBinding.scrollX = scrollX
        }
    }

    companion object {
        /**
         * Forwards a click to the table that did not report it, at the same position.
         */
        fun updateClick(
            self: ModelCompareDialog,
            it: WeatherTableBinding,
            position: Int,
        ) {
            // 点击一个表格时，同步点击另一个表格的同一位置
            val typedBinding = (it == (self.requireBinding() as DialogModelCompareBinding).primaryTable).run {
                if (this) {
                    (self.requireBinding() as DialogModelCompareBinding).secondaryTable
                } else {
                    (self.requireBinding() as DialogModelCompareBinding).primaryTable
                }
            }
            // position indexes the views produced by ChildViewSequence over the mask; a position
            // past its end throws.
            ChildViewSequence(typedBinding.mask, 0).toList()[position].performClick()
        }
    }
}
