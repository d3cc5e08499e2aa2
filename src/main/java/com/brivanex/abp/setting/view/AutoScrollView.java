/*
 * A ScrollView that, once enabled, moves its content down one pixel every duration milliseconds.
 * It does this with a Handler runnable that reposts itself. setScrolled starts or stops the loop,
 * attaching to a window restarts it, and detaching cancels it.
 */
package com.brivanex.abp.setting.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 自动滚动View
 */
public class AutoScrollView extends ScrollView {
    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view.
     */
    private final Handler handler = new Handler();
    /**
     * This is the delay in milliseconds between one-pixel steps, so a larger value scrolls more
     * slowly.
     */
    private long duration = 5L;
    private boolean isScrolled = false;
    private int currentIndex = 0;//当前的position
    private int currentY = -1;

    public boolean isScrolled() {
        return isScrolled;
    }

    public void setScrolled(boolean scrolled) {
        isScrolled = scrolled;
        // autoScroll first clears pending callbacks, so repeated calls never stack several loops.
        autoScroll();
    }

    public long getSpeed() {
        return duration;
    }

    public void setSpeed(long duration) {
        this.duration = duration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isScrolled) {
            autoScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the loop before detaching so it stops posting to a view that is off screen.
        handler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    private void autoScroll() {
        handler.removeCallbacksAndMessages(null);
        if (!isScrolled) {
            return;
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The offset is re-read on every tick, so manual scrolling and the clamp at the
                // bottom are taken into account.
                currentY = getScrollY();//从当前滚动位置继续向下滚动
                // Reposting before the scroll keeps the loop running. At the bottom it keeps
                // ticking without moving.
                handler.postDelayed(this, duration);
                currentY++;
                scrollTo(0, currentY);
            }
        }, duration);
    }
}
