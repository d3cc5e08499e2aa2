/*
 * Click handler for the tide calendar screen, with its action fixed at construction. Action 0
 * closes the activity, 1 dispatches a MultiLambda bound to the activity through FloatFormatter
 * with the clicked view, 2 moves back one month, and any other value moves forward one month.
 */
package unnamed;

import android.view.View;

import com.garneria.tide.ui.activity.TideCalendarActivity;

/**
 * 日历点击监听器
 */
public final class TideCalendarClickListener implements View.OnClickListener {
	public final int action;
	public final TideCalendarActivity activity;

	public TideCalendarClickListener(TideCalendarActivity activity, int action) {
		this.action = action;
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		switch (action) {
			case 0: {
				int i = TideCalendarActivity.ZERO;
				activity.finish();
				break;
			}
			case 1: {
				int i = TideCalendarActivity.ZERO;
				FloatFormatter.dispatch(3, view, new MultiLambda(activity, 22));
				break;
			}
			case 2: {
				int i = TideCalendarActivity.ZERO;
				activity.shiftMonth(-1);
				break;
			}
			default: {
				int i = TideCalendarActivity.ZERO;
				activity.shiftMonth(+1);
				break;
			}
		}
	}
}
