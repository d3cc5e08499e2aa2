/*
 * A ScrollView that declines to intercept touches whose raw screen Y lies strictly between startY
 * and endY, as long as its scroll offset is smaller than the band height. Children inside that
 * band therefore receive the gesture. Both bounds default to 0, which leaves the band empty.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class TideScrollView extends ScrollView {

    String tag = "TideScrollView";


    public TideScrollView(Context context) {
        this(context, null);
    }

    public TideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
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


        // Example: with startY 200 and endY 600, touches at raw Y 201 to 599 reach children until
        // the content is scrolled 400 px or more.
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
