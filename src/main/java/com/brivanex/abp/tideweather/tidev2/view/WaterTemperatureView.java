/*
 * Draws a line chart of a temperature series over four Y ticks, with translucent axis panels, a
 * unit label and a date-range caption. setWaterTemperatureView stores the list, derives the tick
 * values in markList and a converted copy in markListDraw, then requests a redraw. Line positions
 * use the stored values against markList, while tick labels pass through UnitsUtil, so unit
 * conversion changes only the label text.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.brivanex.R;
import com.brivanex.util.Loger;
import com.brivanex.util.PaintUtils;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.system.DensityUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WaterTemperatureView extends View {


    String tag = "WaterTemperatureView";
    List<Float> temperatureList = new ArrayList<>();

    Paint paintLine, paintMarkline, paintText, paintText2;
    int viewH, viewW;
    int dp10;
    Rect rect;
    Context context;
    float everyWPx, everyHPx;
    List<Float> markListDraw = new ArrayList<>();
    List<Float> markList = new ArrayList<>();

    private SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);


    public WaterTemperatureView(Context context) {
        super(context);
        this.context = context;
        // viewW comes from DensityUtils.getScreenW once, here, not from getWidth(), so the chart's
        // right edge does not follow later layout sizes.
        viewW = DensityUtils.getScreenW(context);
        dp10 = DensityUtils.dip2px(context, 10);
        init();
    }

    public WaterTemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        viewW = DensityUtils.getScreenW(context);
        dp10 = DensityUtils.dip2px(context, 10);
        init();
    }

    public void setWaterTemperatureView(List<Float> temperatureList) {
        // The list must hold at least one value: initData reads its first element, so a null or
        // empty list throws before invalidate runs.
        this.temperatureList = temperatureList;
        initData();
        invalidate();
    }

    private void initData() {

        //获取排序列表的只大值和最小值
        List<Float> tempList = new ArrayList<>();
        tempList.clear();
        tempList.addAll(temperatureList);
        Collections.sort(tempList);
        // Example: values 12.3, 18.7 and 25.2 give min 12, max 26, number 4.67, a step of 5 and
        // ticks 12, 17, 22, 27. Because the step exceeds (max - min)/3, the top tick always lies
        // above max. Values that are all 20 still give step 1.
        float min = tempList.get(0);
        float max = (float) Math.ceil(tempList.get(tempList.size() - 1));
        min = (float) Math.floor(min);

        //两个值的差值分成3段，得到刻度间隔
        double number = (max - min) / 3;
        double kedu = Math.floor(number) + 1;
        // isBai is reset to false on every pass, so ticks take the one-decimal branch; a
        // whole-number min and step leave them unchanged.
        isBai = false;


        kedu = (float) kedu;
        Loger.i(tag, "------kedu=:" + kedu);

        markList.clear();

        for (int i = 0; i < 4; i++) {
            float tmp = 0;
            tmp = (float) (min + i * kedu);
            if (isBai) {

                tmp = Math.round(tmp * 100) / 100f;
                markList.add(tmp);

            } else {
                tmp = Math.round(tmp * 10) / 10f;
                markList.add(tmp);
            }

            Loger.i(tag, i + "------刻度i=:" + tmp);
        }
        initDrawMark();
    }

    /**
     * Same scale built from values passed through UnitsUtil.getTemperatureFloat. Tick labels are
     * converted from markList, which also drives the line positions.
     */
    private void initDrawMark() {
        //获取排序列表的只大值和最小值
        List<Float> tempList = new ArrayList<>();
        tempList.clear();

        for (int i = 0; i < temperatureList.size(); i++) {

            tempList.add(UnitsUtil.getInstance().getTemperatureFloat(temperatureList.get(i)));


        }

        Collections.sort(tempList);
        float min = tempList.get(0);
        float max = (float) Math.ceil(tempList.get(tempList.size() - 1));
        min = (float) Math.floor(min);
        //两个值的差值分成3段，得到刻度间隔
        double number = (max - min) / 3;
        double kedu = Math.floor(number) + 1;
        isBai = false;


        kedu = (float) kedu;
        Loger.i(tag, "------kedu=:" + kedu);

        markListDraw.clear();

        for (int i = 0; i < 4; i++) {
            float tmp = 0;
            tmp = (float) (min + i * kedu);

            if (isBai) {

                tmp = Math.round(tmp * 100) / 100f;
                markListDraw.add(tmp);

            } else {
                tmp = Math.round(tmp * 10) / 10f;
                markListDraw.add(tmp);
            }


            Loger.i(tag, i + "------刻度i=:" + tmp);
        }
    }

    boolean isBai;

    private void init() {
        paintLine = PaintUtils.getInstance().makelinePaint(R.color.white, DensityUtils.dip2px(context, 1));
        paintLine.setColor(Color.WHITE);


        paintMarkline = PaintUtils.getInstance().makelinePaint(R.color.black, 2);
        paintMarkline.setColor(Color.BLACK);


        paintText = PaintUtils.getInstance().makeTextPaint(R.color.black, 20);
        paintText.setColor(Color.BLACK);
        paintText.setTextSize(DensityUtils.dip2px(context, 14));
        rect = PaintUtils.getInstance().getRect(paintText, "99.");


        paintText2 = PaintUtils.getInstance().makeTextPaint(R.color.black, 20);
        paintText2.setColor(Color.WHITE);
        paintText2.setTextSize(DensityUtils.dip2px(context, 15));


    }

    int px;

    private void drawCount(Canvas canvas) {
        px = DensityUtils.dip2px(context, 5);
        viewH = this.getHeight();
        canvas.drawARGB(0, 255, 255, 255);//绘制背景
        // The height is split into 4.9 blocks: half a block below the caption baseline startY, 0.6
        // more up to the lowest tick, three gaps between the four ticks, and 0.8 left above the
        // top tick. With height 490, the ticks sit at 380, 280, 180 and 80.
        float blockY = this.getHeight() / 4.9f;//格子y轴
        float startX = rect.width() * 1.5f + px;//起始点坐标
        float startY = viewH - blockY * 0.5f;//竖排最下面字的y轴

        float endX = viewW - rect.width() - px;//终点坐标
        float endY = startY;//竖排最下面字的y轴


        float line2Y = startY - blockY * 0.6f;//最下面刻度的y轴

        // The extra 20 matches the 20 added to each point's x, so the first point sits 20 px right
        // of the axis.
        everyWPx = (endX - startX + 20) / temperatureList.size() * 1f;

        // Maps 3 blocks onto the mark span. A step of at least 1 keeps the span at least 3. For
        // example, height 490 (blockY 100) and marks 12..27 give 20 px per degree.
        everyHPx = (startY - (startY - blockY * 3)) / (markList.get(markList.size() - 1) - markList.get(0));
        Loger.i(tag, "everyHPx:" + everyHPx);

        Paint newPaint = PaintUtils.getInstance().makeTextPaint(R.color.text_count_gray, 20);//半透明的背景框框
        newPaint.setColor(0x99ffffff);

        // The left label column above startY and the strip below startY to the right of the axis
        // are shaded with the translucent paint.
        canvas.drawRect(new Rect(0, 0, (int) startX, (int) startY), newPaint);
        Rect bottomRect = new Rect((int) startX, (int) startY, viewW, viewH);
        canvas.drawRect(bottomRect, newPaint);

        //绘制Y轴刻度
        for (int i = 0; i < markList.size(); i++) {
            canvas.drawLine(startX - 10, line2Y - i * blockY, startX, line2Y - i * blockY, paintMarkline);

            if (i > 0) {
                canvas.drawLine(startX - 5, line2Y - i * blockY + blockY / 2, startX, line2Y - i * blockY + blockY / 2, paintMarkline);
            }

            // Labels convert each tick through UnitsUtil, and intValue drops the fraction toward
            // zero; adding half the reference text height centres the digits on the tick.
            canvas.drawText("" + Float.valueOf(UnitsUtil.getInstance().getTemperatureFloat(markList.get(i))).intValue(), (float) (rect.width() * 0.3), line2Y - i * blockY + rect.height() / 2, paintText);// markText
        }


        String todayStr = dateFormat2.format(new Date());
        String resultEnd, resultStart;

        resultEnd = UtilityDateTime.getInstance().nDaysAfterOneDateString(todayStr, -1);//结束日期
        // The end date is requested one day before today, and the start that many days before the
        // end as there are values.
        resultStart = UtilityDateTime.getInstance().nDaysAfterOneDateString(resultEnd, -temperatureList.size());//开始日期
        String unit = UnitsUtil.getInstance().getTemperatureUnit();
        Rect scfRect = PaintUtils.getInstance().getRect(paintText2, unit);

        canvas.drawText(unit, (startX - scfRect.width()) / 2, blockY * 0.6f - scfRect.height() + startY, paintText2);//绘制竖排文字
        String stringText = resultStart + "~" + resultEnd;
        Rect zoneBox = PaintUtils.getInstance().getRect(paintText, stringText);
        canvas.drawText(stringText, (bottomRect.width() - zoneBox.width()) / 2 + startX, bottomRect.height() - zoneBox.height() * 3 / 4 + endY, paintText);//绘制底部文字


        for (int i = 1; i < temperatureList.size(); i++) {


            // Each segment joins consecutive values. Y is line2Y minus the value's distance above
            // the lowest tick times everyHPx, so a value equal to the last tick lands on the top
            // tick.
            canvas.drawLine(startX + (i - 1) * everyWPx + 20, line2Y - (temperatureList.get(i - 1) - markList.get(0)) * everyHPx, startX + i * everyWPx + 20, line2Y - (temperatureList.get(i) - markList.get(0)) * everyHPx, paintLine);

        }


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawCount also reads markList, which only setWaterTemperatureView fills, so data must
        // arrive through that method.
        if (temperatureList != null && temperatureList.size() > 0) {

            drawCount(canvas);
        }

    }
}
