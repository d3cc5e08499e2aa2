/*
 * A vertical scroll container that takes over a touch gesture once the finger has moved further
 * vertically than horizontally since the last down event, measured in raw screen coordinates. In
 * all other cases it falls back to ScrollView's own interception logic. setDisallowIntercept lets
 * a caller switch off the move-time check, so moves go to child views.
 */
package com.brivanex.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class MyScrollview extends ScrollView {
    /**
     * Checked on every move event. When true, moves are never intercepted here, and ScrollView's
     * default logic is bypassed too.
     */
    private boolean isDisallowIntercept = false;
    private int mTouchSlop;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, used as the origin for the move deltas.
     */
    private int downX;
    private int downY;

    public MyScrollview(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDisallowIntercept(boolean disallowIntercept) {
        isDisallowIntercept = disallowIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                //如果禁止拦截就分发
                if (isDisallowIntercept) {
                    return false;
                }
                // Raw coordinates keep the deltas unaffected by this view's own scroll offset. For
                // example, down at (100,200) and move to (110,230) gives deltaY 30 > deltaX 10, so
                // the gesture is intercepted. A move to (140,210) gives deltaX 40 > deltaY 10, so
                // it falls through to super.
                int moveX = (int) ev.getRawX();
                int moveY = (int) ev.getRawY();
                int deltaY = Math.abs(moveY - downY);
                int deltaX = Math.abs(moveX - downX);
                //当Y轴滑动大于X轴滑动时拦截
                if (deltaY > deltaX) {
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            default:
                break;
        }
        // Down events and horizontally dominated moves reach ScrollView's default handling, which
        // needs to see the DOWN to track its own gesture.
        return super.onInterceptTouchEvent(ev);
    }

}
