/*
 * A ViewPager that lets children keep touches inside a raw-Y band while its first page shows, and
 * absorbs IllegalArgumentException thrown by ViewPager touch handling. startY and endY bound the
 * band and default to 0, which leaves it empty.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class TideViewPage extends ViewPager {

    String tag = "TideViewPage";


    public TideViewPage(Context context) {
        super(context);

    }


    public TideViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    int startY;
    int endY;
    boolean showTide;


    public void showTide(boolean showTide) {

        this.showTide = showTide;

    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ev.getY();
        int lastY = (int) ev.getRawY();

        ev.getX();
        ev.getRawX();

        // Interception is refused only when the touch is in the band, the adapter has more than
        // four pages and page 0 is current; otherwise ViewPager decides. getAdapter() is
        // dereferenced here, so an adapter must be set before touches arrive inside the band.
        if (this.getScrollY() < endY - startY && lastY > startY && lastY < endY) {
            Log.i(tag, this.getCurrentItem() + "________________________________this.getAdapter():" + this.getAdapter().getCount());
            if (this.getAdapter().getCount() > 4 && this.getCurrentItem() == 0) {
                Log.i(tag, "________截取事件________________________");
                return false;


            }
        }
        // If ViewPager's own interception throws IllegalArgumentException, the event is reported
        // as not intercepted instead of propagating.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(tag, "IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Same handling for touch events: an IllegalArgumentException becomes an unconsumed event.
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            Log.e(tag, "IllegalArgumentException 错误被活捉了！");
            e.printStackTrace();
            return false;
        }
    }

    public int getStartY() {
        return startY;
    }

    public void setStartY(int startY) {
        this.startY = startY;
        Log.i(tag, "startY:" + startY);
        invalidate();
    }

    public int getEndY() {
        return endY;
    }

    public void setEndY(int endY) {
        this.endY = endY;
        Log.i(tag, "endY:" + endY);
        invalidate();
    }

    public interface TideViewPageEvent {

        void ScrollYEvent(boolean isCancel);

    }
}
