/*
 * Builds and fills one calendar month view. create() inflates the layout, writes the weekday names
 * into the header row and keeps the click listener. init() then sets the title and fills up to six
 * week rows from per-week lists of cell descriptors. Both rely on onFinishInflate having already
 * bound title and grid during inflation. Each week row forwards clicks to the stored listener.
 */
package com.brivanex.abp.tideweather.tidev2.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class MonthView extends LinearLayout
{
	private String tag = "MonthView";
	TextView title;
	CalendarGridView grid;
	private Listener listener;

	public MonthView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}



	public static MonthView create(ViewGroup parent, LayoutInflater inflater, DateFormat weekdayNameFormat,
			Listener listener, Calendar today)
	{
		final MonthView view = (MonthView)inflater.inflate(R.layout.month2, parent, false);

		final int originalDayOfWeek = today.get(Calendar.DAY_OF_WEEK);
		final int firstDayOfWeek = today.getFirstDayOfWeek();
		// Child 0 of the grid is the weekday header row, and week rows start at index 1.
		final CalendarRowView headerRow = (CalendarRowView)view.grid.getChildAt(0);
		for (int offset = 0; offset < 7; offset++)
		{
			// With firstDayOfWeek SUNDAY (1), offsets 0..6 set 1..7, which is Sunday through
			// Saturday. With MONDAY (2), offset 6 sets 8, and the lenient Calendar rolls that to
			// Sunday.
			today.set(Calendar.DAY_OF_WEEK, firstDayOfWeek + offset);
			final TextView textView = (TextView)headerRow.getChildAt(offset);
			textView.setText(weekdayNameFormat.format(today.getTime()));
		}
		today.set(Calendar.DAY_OF_WEEK, originalDayOfWeek);

		view.listener = listener;
		return view;
	}

	@Override
	protected void onFinishInflate()
	{
		super.onFinishInflate();
		title = (TextView)findViewById(R.id.tvTitle);
		grid = (CalendarGridView)findViewById(R.id.calendar_grid);
	}

	public void init(MonthDescriptor month, List<List<MonthCellDescriptor>> cells)
	{
		title.setText(month.getLabel());

		final int numRows = cells.size();
		grid.setNumRows(numRows);
		// Walks all six rows, not just cells.size(), so that rows beyond this month's week count
		// are set GONE.
		for (int i = 0; i < 6; i++)
		{
			// The +1 skips the header row at child 0.
			CalendarRowView weekRow = (CalendarRowView)grid.getChildAt(i + 1);
			weekRow.setListener(listener);
			if (i < cells.size())
			{
				weekRow.setVisibility(VISIBLE);
				List<MonthCellDescriptor> week = cells.get(i);

				for (int c = 0; c < week.size(); c++)
				{
					MonthCellDescriptor cell = week.get(c);
					CalendarCellView cellView = (CalendarCellView)weekRow.getChildAt(c);

					String cellDate = Integer.toString(cell.getValue());
					cellView.setText(cellDate);
					// Days outside the month are disabled and made INVISIBLE rather than GONE, so
					// they still hold their column in the row.
					cellView.setEnabled(cell.isCurrentMonth());
					cellView.setSelectable(cell.isSelectable());
					cellView.setSelected(cell.isSelected());
					cellView.setCurrentMonth(cell.isCurrentMonth());
					if (cell.isCurrentMonth())
						cellView.setVisibility(VISIBLE);
					else
						cellView.setVisibility(INVISIBLE);
					cellView.setToday(cell.isToday());
					cellView.setRangeState(cell.getRangeState());
					// The view carries its descriptor as its tag.
					cellView.setTag(cell);
				}
			} else
			{
				weekRow.setVisibility(GONE);
			}
		}
	}

	public interface Listener
	{

		void handleClick(MonthCellDescriptor cell);
	}
}
