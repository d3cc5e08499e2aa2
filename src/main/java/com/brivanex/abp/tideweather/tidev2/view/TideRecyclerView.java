/*
 * A RecyclerView that stops intercepting touches inside a vertical band of the screen, so children
 * in that band keep the gesture. startY and endY are compared with raw screen Y. Both start at 0,
 * so until the setters are called the band is empty and interception is left to RecyclerView.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class TideRecyclerView extends RecyclerView {

    String tag = "TideRecyclerView";


    public TideRecyclerView(Context context) {
        this(context, null);
    }

    public TideRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TideRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    int startY;
    int endY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float lastY2 = ev.getY();
        int lastY = (int) ev.getRawY();
        Log.i(tag, "lastY:" + lastY + "  lastY2:" + lastY2 + " H:");
        Log.i(tag, "this.getScrollY():" + this.getScrollY());


        // Example: with startY 300 and endY 800, touches at raw Y 301 to 799 go to children while
        // getScrollY() is under 500.
        if (this.getScrollY() < endY - startY && lastY > startY && lastY < endY) {
            Log.i(tag, "________________________________");
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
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

}
