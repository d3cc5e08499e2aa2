package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garneria.tide.ui.dialog.TideCalendarDialog;
import com.brivanex.R;
import com.google.android.material.datepicker.GarneRiaCalendar;
import com.google.android.material.datepicker.DateSelector;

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
		// Kinds 0 and 1 scroll the calendar to the month one before W0() or one after V0(). Kind 2
		// passes the dialog's selectedDate to q. Any other kind handles the selection.
		switch (this.kind) {
			default:
				// Only the first selected value is used. With no selection, neither the callback
				// nor k runs.
				final Long selection = (Long) CollectionsKt.firstOrNull((Iterable) ((DateSelector) ((GarneRiaCalendar) this.dialog.calendar.getValue()).d.getValue()).K());
				if (selection != null) {
					this.dialog.onDateSelected.invoke(selection);
					this.dialog.k(false, false);
				}
				return;
			case 2:
				((GarneRiaCalendar) this.dialog.calendar.getValue()).q(this.dialog.selectedDate);
				return;
			case 1: {
				final GarneRiaCalendar garneRiaCalendar = (GarneRiaCalendar) this.dialog.calendar.getValue();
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
				// Example: if V0() returns 3, position 4 is passed to the adapter.
				final int position = ((LinearLayoutManager) layoutManager).V0() + 1;
				final BaseRecyclerAdapter adapter = GarneRiaCalendar.o(garneRiaCalendar).getAdapter();
				adapter.getClass();
				garneRiaCalendar.r(((com.google.android.material.datepicker.c) adapter).s(position), true);
				return;
			}
			case 0: {
				final GarneRiaCalendar garneRiaCalendar2 = (GarneRiaCalendar) this.dialog.calendar.getValue();
				final View view3 = garneRiaCalendar2.getView();
				if (view3 == null) {
					recyclerView = null;
				} else {
					recyclerView = (RecyclerView) view3.findViewById(R.id.mtrl_calendar_months);
				}
				recyclerView.getClass();
				final RecyclerView.LayoutManager layoutManager2 = recyclerView.getLayoutManager();
				layoutManager2.getClass();
				// Example: if W0() returns 3, position 2 is passed to the adapter.
				final int position2 = ((LinearLayoutManager) layoutManager2).W0() - 1;
				final BaseRecyclerAdapter adapter2 = GarneRiaCalendar.o(garneRiaCalendar2).getAdapter();
				adapter2.getClass();
				garneRiaCalendar2.r(((com.google.android.material.datepicker.c) adapter2).s(position2), true);
			}
		}
	}
}
