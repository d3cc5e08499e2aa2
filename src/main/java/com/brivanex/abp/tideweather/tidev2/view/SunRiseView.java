/*
 * Draws a white curve bowing up from the bottom-left to the bottom-right corner, and builds a
 * separate animation path whose end point slides across the width with progress. onDraw stores the
 * view size in width and height, and getAnimatorPath reads them, so the animation path only has a
 * real size after the first draw.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brivanex.abp.tideweather.tidev2.view.AnimatorPath.AnimatorPath;
import com.brivanex.util.Loger;

public class SunRiseView extends View {

    String tag = "SunRiseView";
    float width;
    float height;

    //p0p1 画曲线
    private Paint paint;
    /**
     * Field initialisers run after the View constructor returns, so getContext() is already
     * available when dipToPx is called here.
     */
    private float borderWidth = dipToPx(4);//圆宽度
    private float padding = 0;//画布内边距
    int imgaeW;

    public SunRiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        Path path = new Path();
        path.moveTo(0 + padding, height + padding);
        // The first control point equals the start point, so the curve rises toward the top-centre
        // without reaching y = 0; padding is 0, so the offsets add nothing.
        path.cubicTo(0 + padding, height + padding, width / 2 + padding, 0 + padding, width + padding, height + padding);
        canvas.drawPath(path, paint);
        Loger.i(tag, "w:" + width + "h:" + height);


    }

    /**
     * 从左下角经顶部中点画一条二阶贝塞尔曲线，终点随进度移动
     *
     * @param duration   总进度
     * @param startDelay 当前进度
     * @return AnimatorPath 贝塞尔曲线路径
     */
    public AnimatorPath getAnimatorPath(int duration, int startDelay) {

        // Example: width 400, height 200, duration 100 and startDelay 25 give transX 100 and
        // transY 25, an end point of (100, 175); transY peaks at height/4 halfway through and
        // falls back symmetrically.
        float transX = width / duration * startDelay;
        float transY;

        if (startDelay <= duration / 2) {
            transY = (height / duration / 2) * startDelay;
        } else {
            transY = (height / duration / 2) * (duration - startDelay);
        }

        AnimatorPath path = new AnimatorPath();
        path.moveTo(0, height);

        path.secondBesselCurveTo(width / 2, 0, transX, height - transY);
        return path;
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);// 抗锯齿
        paint.setDither(true);// 防抖动
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(borderWidth);

    }

    private int dipToPx(float dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Adds 0.5 away from zero before truncating, so 4 dip at density 1.5 gives 6.
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }
}
