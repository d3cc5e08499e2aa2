/*
 * Draws sunrise and sunset markers on a TideView canvas. It is called with a Pair of nullable
 * times, with rise first and set second. Each time that falls inside range is mapped to an x
 * position by timeToX and drawn with its icon, spanning from left to left plus 15 line heights.
 * The label is the time's offset from baseTime.
 */
package unnamed;

import android.graphics.Canvas;

import com.garneria.tide.ui.views.TideView;
import com.brivanex.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.LongRange;

/**
 * 太阳升降事件绘制器
 */
public final class SunEventDrawer implements Function1 {

	public final int left;
	public final float lineHeight;
	public final LongRange range;
	public final TimeMapper timeToX;
	public final TideView view;
	public final Canvas canvas;
	public final long baseTime;

	public SunEventDrawer(int left, float lineHeight, LongRange range, TimeMapper timeToX, TideView view, Canvas canvas, long baseTime) {
		this.left = left;
		this.lineHeight = lineHeight;
		this.range = range;
		this.timeToX = timeToX;
		this.view = view;
		this.canvas = canvas;
		this.baseTime = baseTime;
	}

	@Override
	public Object invoke(Object o) {
		Pair pair = (Pair) o;
		Long l = (Long) pair.getFirst();
		Long l2 = (Long) pair.getSecond();
		float f = (float) left;
		// Bottom of the label span. For example, with left 10 and lineHeight 4, f2 = 4 * 15 + 10 =
		// 70.
		float f2 = lineHeight * 15.0F + f;
		if (l != null) {
			if (this.range.contains(l.longValue())) {
				float floatValue = ((Number) this.timeToX.invoke(l)).floatValue();
				this.view.drawTimeLabel(this.canvas, R.drawable.ic_tide_sun_rise, floatValue, f, f2, l.longValue() - this.baseTime);
			}
		}
		// A missing or out-of-range time is skipped, so either marker can be drawn without the
		// other.
		if (l2 != null && this.range.contains(l2.longValue())) {
			this.view.drawTimeLabel(this.canvas, R.drawable.ic_tide_sun_dive, ((Number) this.timeToX.invoke(l2)).floatValue(), f, f2, l2.longValue() - this.baseTime);
		}
		return Unit.INSTANCE;
	}
}
