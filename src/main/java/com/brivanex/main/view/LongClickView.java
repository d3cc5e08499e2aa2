/*
 * Draws a round progress hint for a long press: a translucent grey disc with a white arc that
 * grows clockwise from the left edge. startDraw sets the progress to 5 percent and requests a
 * redraw. Each onDraw paints the current arc, adds 5 and schedules the next frame about 100 ms
 * after the previous one. When the value reaches 100, the view hides itself and calls the onFinish
 * listener.
 */
package com.brivanex.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.brivanex.util.system.DensityUtils;

import javax.annotation.Nullable;

/**
 * 长按提示view
 */
public class LongClickView extends View {

    private final Paint paint;
    /**
     * Progress in percent. The arc sweep is num * 360 / 100 degrees, so 50 gives 180 and 95, the
     * last value drawn after startDraw, gives 342.
     */
    private int num = -1;
    private int radius = 0;
    private int max = 0;
    private long time = 0;
    private onFinish onFinish;

    public LongClickView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        paint.setStrokeWidth(DensityUtils.dip2px(context, 3));
        // The disc is centred at (max / 2, max / 2) with radius max / 2, so it fills a 125 dp
        // square from the view's top-left corner.
        max = DensityUtils.dip2px(context, 125);
        radius = max / 2;
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public interface onFinish {
        void onFinish();
    }

    public void onFinish(onFinish onFinish) {
        this.onFinish = onFinish;
    }

    public void startDraw() {
        num = 5;
        time = System.currentTimeMillis();

        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 背景
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#809e9b9d"));
        canvas.drawCircle(max / 2, max / 2, radius, paint);

        //绘制圆弧
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        int padding = DensityUtils.dip2px(getContext(), 10);//刻度线内圆的padding
        canvas.drawArc(padding, padding, max - padding, max - padding, 180, num * 360 / 100, false, paint);

        num += 5;

        if (num < 100) {
            // Aims for 100 ms between frames: if the last frame was 30 ms ago the next one is
            // posted in 70 ms, and a frame that runs late is posted at once.
            long delayMills = 100 - (System.currentTimeMillis() - time);
            if (delayMills < 0) {
                delayMills = 0;
            }
            time = System.currentTimeMillis();
            postInvalidateDelayed(delayMills);
        }else {
            setVisibility(View.GONE);
            if (onFinish != null) {
                onFinish.onFinish();
            }
        }
    }
}
