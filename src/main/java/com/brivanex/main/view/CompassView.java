/*
 * Draws a horizontal compass strip across the screen width, with one slot per degree. A tick
 * appears every 9 degrees, a taller tick and a direction label every 45 degrees, and a red
 * triangle pointer sits at the horizontal centre. setDir stores a heading offset and posts a
 * redraw, and onDraw shifts every tick and label by that offset. onMeasure fixes the height so the
 * pointer's base touches the bottom edge.
 */
package com.brivanex.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.Global;

public class CompassView extends View {
    private final Paint paint;//画笔
    private final int w;//屏幕宽
    /**
     * Pixels per degree slot; a 1080 px wide screen gives 3 px per degree.
     */
    private final float everyw;//每个点之间的距离
    private final String[] text = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};//文字显示
    /**
     * Degree value drawn at the left edge, slot 0.
     */
    private int dir = 0;
    private int textsize = 0;

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        w = dm.widthPixels;

        // 计算出360个点，总共占据的宽度，然后得到每个点之间分割的距离
        everyw = w / 360f;

        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3f);
        textsize = DensityUtils.dip2px(context, 12);
        paint.setTextSize(textsize);
    }

    /**
     * 获得当前字体的宽度，以px为单位
     *
     * @return 字符串的宽度的宽度
     */
    private int getTextWidth(Paint paint, String str) {
        // Sums each character's width rounded up, so the result can be slightly wider than the
        // real text. Null or empty input returns 0.
        int iRet = 0;
        if (str != null && str.length() > 0) {
            int len = str.length();
            float[] widths = new float[len];
            paint.getTextWidths(str, widths);
            for (int j = 0; j < len; j++) {
                iRet += (int) Math.ceil(widths[j]);
            }
        }
        return iRet;
    }

    /**
     * 设置角度，修正偏差，设置角度往前走，实际上罗盘是往回走。
     */
    public void setDir(int azimuth) {
        // Subtracting 180 puts the given heading at the centre slot. For azimuth 90, dir becomes
        // 270, and slot 180 (x = w/2) shows (270 + 180) % 360 = 90, right under the pointer. For
        // inputs 0..359, dir stays in 0..359.
        azimuth = azimuth - 180;
        if (azimuth < 0) {
            azimuth += 360;
        }
        dir = (azimuth) % 360;
        // postInvalidate lets the heading be updated from a non-UI thread.
        postInvalidate();
    }

    /*
     * 绘制该View
     */
    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.RED);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // The apex sits at the tick bottom (textsize + 44) and the 20 px wide base sits at
        // textsize + 64, the measured height.
        path.moveTo(w / 2, textsize + 44);
        path.lineTo(w / 2 - 10, textsize + 64);
        path.lineTo(w / 2 + 10, textsize + 64);
        path.close();

        canvas.drawPath(path, paint);
        paint.setColor(Color.WHITE);

        int linetop1 = textsize + 27;
        int linetop2 = textsize + 10;
        int linebottom = textsize + 44;

        for (int i = 0; i < 360; i++) {
            int degree = (dir + i) % 360;
            int startw = (int) (everyw * i);
            int lineheight = linetop1;

            // 360 / 9 gives 40 ticks. The short ticks start at linetop1 and the 45-degree ticks
            // start higher, at linetop2.
            if (degree % 9 == 0) {// 每9度显示一个竖线
                if ((degree % 45) == 0) {// 每45度显示方位
                    // degree / 45 is 0..7 and indexes the label array. Only north, index 0, is
                    // drawn in red.
                    int index = degree / 45;
                    lineheight = linetop2;
                    int lenneed = getTextWidth(paint, text[index]);
                    if (index == 0) {
                        paint.setColor(Color.RED);
                    } else {
                        paint.setColor(Color.WHITE);
                    }
                    float baseline = textsize;
                    // The label is centred on its tick, and its baseline at textsize places the
                    // text at the very top of the view.
                    canvas.drawText(text[index], startw - (lenneed / 2), baseline, paint);
                }
                // The colour is reset because a north label just switched the paint to red.
                paint.setColor(Color.WHITE);
                canvas.drawLine(startw, lineheight, startw, linebottom, paint);
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored: the width is always the global screen width and the
        // height matches the pointer base.
        setMeasuredDimension(Global.screenWidth, textsize + 64);
    }
}
