/*
 * Shows a date-picking dialog. Its start, end, selected and displayed millis are exposed through
 * DateSelectionListener. A calendar fragment built with this dialog is placed in frame_layout, and
 * four action views each report their own index, 0 to 3, through CalendarClickListener. The chosen
 * date goes out through onDateSelected.
 */
package com.garneria.tide.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garneria.tide.base.BaseBindingDialogFragment
import com.brivanex.R
import com.google.android.material.datepicker.GarneRiaCalendar
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintLayoutParams
import com.ixnenor.common.ActivityImpl
import unnamed.AppContext
import unnamed.CalendarClickListener
import unnamed.DateSelectionListener
import unnamed.TideCalendarDialogBinding

class TideCalendarDialog(
    override val startMillis: Long,
    override val endMillis: Long,
    override val selectedMillis: Long,
    override val displayMillis: Long,
    val onDateSelected: (Long) -> Unit
) : BaseBindingDialogFragment<TideCalendarDialogBinding>(0), DateSelectionListener {

    /**
     * Lazy, so the calendar is built on first use in onViewCreated and that same instance is
     * reused afterwards.
     */
    val calendar by lazy {
        GarneRiaCalendar(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Widens the window to the full screen width before the base class sets up the view. A
        // null window throws here.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        super.onViewCreated(view, savedInstanceState)

        val layoutParams = binding.contentLayout.layoutParams as ConstraintLayoutParams
        val activityImpl: ActivityImpl = ActivityImpl
        // The screen width times the content layout's percent width; for example, 1080 px times
        // 0.9 gives 972, truncated to an Int below.
        val widthPx = AppContext.getContext().resources.displayMetrics.widthPixels * layoutParams.matchConstraintPercentWidth
        binding.widthView.layoutParams?.apply {
            width = widthPx.toInt()
            binding.widthView.layoutParams = this
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_layout, calendar, null)
            // Allows the commit even after state has been saved, at the risk of the swap being
            // lost on restore.
            transaction.commitAllowingStateLoss()
            binding.firstActionView.setOnClickListener(CalendarClickListener(this@TideCalendarDialog, 0))
            binding.secondActionView.setOnClickListener(CalendarClickListener(this@TideCalendarDialog, 1))
            binding.thirdActionView.setOnClickListener(CalendarClickListener(this@TideCalendarDialog, 2))
            binding.fourthActionView.setOnClickListener(CalendarClickListener(this@TideCalendarDialog, 3))
        } ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    }
}
