/*
 * Draws a white arc on the circle through the view's bottom corners and top-centre, and cuts a
 * progress segment of that arc for animation. Each onDraw recomputes the circle through
 * circleCenter, stores its bounds in rectF and then notifies the SunRiseViewEv listener.
 * getAnimatorPath reads rectF, which is null until the first draw, so callers should wait for
 * onDrawOver.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.brivanex.util.Loger;

public class SunRiseView2 extends View {

    String tag = "SunRiseView2";
    float width;
    float height;

    //p0p1 画曲线
    private Paint paint;
    private float borderWidth = dipToPx(3);//圆宽度
    private float padding = dipToPx(6);//画布内边距
    int imgaeW;
    RectF rectF;

    CGPoint circleCenter;
    float circleRadius;

    SunRiseViewEv ev;

    /**
     * Canvas angles start at three o'clock and grow clockwise, so 220° to 320° is the top of the
     * circle, symmetric about 270°.
     */
    private float startAngle = 220;//开始绘制的角度
    private float angleLength = 100;//跨过的角度

    public SunRiseView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        CGPoint cgPoint = new CGPoint(0, height);
        CGPoint cgPoint1 = new CGPoint(width / 2, 0);
        CGPoint cgPoint2 = new CGPoint(width, height);
        circleCenter(cgPoint, cgPoint1, cgPoint2);//以上得到了以三点确定圆点和半径

        rectF = new RectF(circleCenter.x - circleRadius, circleCenter.y - circleRadius, circleCenter.x + circleRadius, circleCenter.y + circleRadius);//绘制一个360度的圆
        canvas.drawArc(rectF, startAngle, angleLength, false, paint);


        if (ev != null) {

            ev.onDrawOver();
        }
    }

    public void setEv(SunRiseViewEv ev) {
        this.ev = ev;
    }

    float M_PI = 3.1415f;

    /**
     * 按当前进度截取圆弧
     *
     * @return Path 已走过的圆弧
     */
    public Path getAnimatorPath(float duration, float startDelay) {

        float currentValue = startDelay;

        // Example: duration 60 and startDelay 30 give rate 0.5 and 50°, ending the segment at the
        // top, 270°.
        float rate = currentValue / duration;

        float progressAngle = angleLength * rate;

        Loger.i(tag, rate + "---progressAngle:" + progressAngle);


        Path path = new Path();

        path.addArc(rectF, startAngle, progressAngle);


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
        return (int) (dip * density + (dip >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * 三点确定一个圆心,r
     */


    public void circleCenter(CGPoint p0, CGPoint p1, CGPoint p2) {

        // Solves the two perpendicular-bisector equations a·x + b·y = c and d·x + e·y = f by
        // Cramer's rule. Example: (0,100), (200,0) and (400,100) give g = -160000, a centre of
        // (200, 250) and a radius of 250. Collinear points, such as a view height of 0, make g
        // zero.
        float x1 = p0.x, x2 = p1.x, x3 = p2.x;
        float y1 = p0.y, y2 = p1.y, y3 = p2.y;

        float a, b, c, d, e, f, g;
        a = 2 * (x2 - x1);
        b = 2 * (y2 - y1);
        c = x2 * x2 + y2 * y2 - x1 * x1 - y1 * y1;
        d = 2 * (x3 - x2);
        e = 2 * (y3 - y2);
        f = x3 * x3 + y3 * y3 - x2 * x2 - y2 * y2;
        g = b * d - e * a;

        float resultX = (b * f - e * c) / g;
        float resultY = (d * c - a * f) / g;


        float radius = (float) Math.sqrt((resultX - x1) * (resultX - x1) + (resultY - y1) * (resultY - y1));

        // Shrinking the radius by the stroke width moves the arc's top down to y = borderWidth, so
        // the stroke is not cut off at the top edge.
        circleRadius = radius - borderWidth;
        circleCenter = new CGPoint(resultX, resultY);
    }

    public interface SunRiseViewEv {

        void onDrawOver();

    }
}
