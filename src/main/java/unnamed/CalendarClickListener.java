package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.dialog.TideCalendarDialog;
import com.brivanex.R;
import com.google.android.material.datepicker.GarneRiaCalendar;

import kotlin.collections.CollectionsKt;

public final class CalendarClickListener implements View.OnClickListener {
	public final int kind;
	public final TideCalendarDialog dialog;

	public CalendarClickListener(TideCalendarDialog dialog, int kind) {
		this.kind = kind;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View view) {
		RecyclerView recyclerView;
		// Kinds 0 and 1 scroll the calendar to the month before the last shown one or after the
		// first shown one. Kind 2 selects the dialog's selected day. Any other kind hands on the
		// selection.
		switch (this.kind) {
			default:
				// Only the first selected value is used. With no selection, neither the callback
				// nor the dismissal runs.
				final Long selection = (Long) CollectionsKt.firstOrNull((Iterable) this.dialog.getCalendar().getDateSelector().getSelectedDays());
				if (selection != null) {
					this.dialog.getOnDateSelected().invoke(selection);
					this.dialog.dismiss();
				}
				return;
			case 2:
				this.dialog.getCalendar().selectDate(this.dialog.getSelectedMillis());
				return;
			case 1: {
				final GarneRiaCalendar garneRiaCalendar = this.dialog.getCalendar();
				final View view2 = garneRiaCalendar.getView();
				if (view2 == null) {
					recyclerView = null;
				} else {
					recyclerView = (RecyclerView) view2.findViewById(R.id.mtrl_calendar_months);
				}
				// Throws NullPointerException here when the calendar has no view or the month list
				// is missing.
				recyclerView.getClass();
				final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
				layoutManager.getClass();
				// Example: if the first shown month is at 3, the month at 4 is scrolled to.
				final int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() + 1;
				garneRiaCalendar.scrollToMonth(position, true);
				return;
			}
			case 0: {
				final GarneRiaCalendar garneRiaCalendar2 = this.dialog.getCalendar();
				final View view3 = garneRiaCalendar2.getView();
				if (view3 == null) {
					recyclerView = null;
				} else {
					recyclerView = (RecyclerView) view3.findViewById(R.id.mtrl_calendar_months);
				}
				recyclerView.getClass();
				final RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
				layoutManager2.getClass();
				// Example: if the last shown month is at 3, the month at 2 is scrolled to.
				final int position2 = ((LinearLayoutManager) layoutManager2).findLastVisibleItemPosition() - 1;
				garneRiaCalendar2.scrollToMonth(position2, true);
			}
		}
	}
}
