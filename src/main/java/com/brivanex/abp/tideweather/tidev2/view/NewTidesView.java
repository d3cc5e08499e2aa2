/*
 * Draws a tide chart for one or two days: a curve of tide heights, high and low peaks with their
 * times, sunrise and sunset markers, a time axis below, a height scale in a strip on the right,
 * and a crosshair cursor at a chosen minute. onDraw recomputes the pixels per five-minute slot and
 * per 0.01 of height from the layout fixed in init, then paints background, axes, curve and
 * crosshair in that order. Touch handling shares timeX and benchmark with drawing: horizontal
 * drags over the chart move the cursor, vertical long-press drags on the right strip shift the
 * height scale, and a tap on the chart switches between height and speed. Each crosshair draw
 * posts the selected point, or just the minute, to the supplied Handler.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.text.format.Time;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.util.UtilityImage;
import com.brivanex.util.Loger;
import com.brivanex.util.PaintUtils;
import com.brivanex.util.SendMessageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.UtilityDateTime;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.bitmap.BitmapUtils;
import com.brivanex.util.system.DensityUtils;

import java.math.BigDecimal;

public class NewTidesView extends View {
    String tag="NewTidesView";
    Context context;
    /**
     * Holds the Canvas passed to the latest onDraw so the private draw helpers can use it; it is
     * only meaningful during that call.
     */
    Canvas canvas;
    Paint tidepaint;
    Paint linePaint;
    Paint rpaint;
    Paint markpaint;
    Paint crossLinePaint;
    Paint crossLinePaint2;
    Paint tideLinepaint;
    Paint strockpaint;
    private boolean isReleased;
    private boolean isLongClick;
    public boolean DottedlineFlag;
    public static final int CHANGE_TIME =99;//发送潮汐点数据
    public static final int CHANGE_TIME2 =100;//无数据时发送分钟数
    /**
     * Chart layout in pixels, set once in init: the plot spans xstart..xend across and
     * ystart..yend down, xendP insets the time axis at both ends, and yendP is both the upper
     * limit for scale labels and the extra touch band below yend.
     */
    int xstart, ystart, xend , yend,xendP,yendP;
    private int  tideStrWidth, tideStrHeight;
    private int timeStrWidth, timeStrHeight;
    private int lineTop;
    /**
     * Chart height divided by 550, used to scale the peak dot radius; a 1100 px chart gives 2, so
     * dots of radius 8.
     */
    float ratioH=1f;
    private float everyTidePx;//每0.01高度单位对应的像素
    private float everyMinutePx;//每5分钟在x轴上的像素
    Paint paint2;
    private int mLastMotionX;//记录最后一次长按移动的横坐标
    private int mLastMotionY;//记录最后一次长按移动的纵坐标
    private int mCounter;//设置标识。点下的时候自加，长按回调中自减 (小于等于0时，执行长按压后的操作)
    private int timeX = nowTime();//当前游标对应的分钟数
    //是否真的开始移动了（用与移动的时候屏蔽长按事件）
    private boolean isMoved;
    public boolean timeflag=true;//控制时间
    public boolean onClickFlag=false;//是否响应触摸

    /**
     * 是否可以相应点击事件的响应
     */
    public boolean flag=true;

    public float benchmark = 0;// 移动后调整的浮标

    private String nowData;

    TidesViewData tidesData;

    private static final int TOUCH_SLOP = 50;

    BitmapUtils bitmapUtils = new BitmapUtils();

    /**
     * Posted 50 ms after a qualifying ACTION_DOWN on the right strip; it decrements mCounter and
     * enters long-press mode only if the counter has fallen to zero or below and isMoved is false.
     */
    private Runnable mLongPressRunnable;
    private float beforeX;//x移动的最开始位置
    private float beforeY;//y移动的最开始位置
    private float afterX;//x移动之后的坐标
    private float afterY;//y移动之后的坐标
    private float Dottedline;
    /**
     * benchmarkRec is rebuilt in drawBg and again in drawXYAxis purely for drawing; benchmarkRec2
     * is the right-hand scale strip built in drawXYAxis and kept for the tap test in onTouchEvent,
     * so it stays null until the first draw.
     */
    RectF benchmarkRec;
    RectF benchmarkRec2;
    boolean isTideClick;//是否点击了移动点
    /**
     * Flipped on ACTION_UP after a tap on the curve area; picks flow speed or height text for the
     * crosshair label and the label box colour.
     */
    boolean isSpeed=false;//是否显示流速而非高度

    Handler handler;

    /**
     * 触摸状态，移动后为1
     */
    private int touchInt=0;

    /**
     * 移动的坐标
     */
    float moveY=0;

    /**
     * tidesData must already hold map size, dates, at least nine time marks (init reads index 8)
     * and at least five wave marks, because init measures those labels; handler receives the
     * cursor messages.
     */
    public NewTidesView(Context context, TidesViewData tidesData, Handler handler) {
        super(context);
        this.context=context;
        this.tidesData=tidesData;
        this.handler=handler;
        // Scale factor against a 550 px reference height; a 275 px map gives 0.5.
        ratioH=tidesData.getTidesMapHeight()/550f;

        nowData=tidesData.getTideDate();

        Log.i(tag, "----nowData:" + nowData);
        init();
        // Touch is enabled at once; onTouchEvent returns false for every event whenever
        // onClickFlag is false.
        onClickFlag=true;
        mLongPressRunnable=new Runnable() {
            @Override
            public void run() {
                // mCounter is raised by each qualifying ACTION_DOWN, so the long press only takes
                // effect once the decrements have caught up with those presses.
                mCounter--;
                // 当移动为0的时候,才执行长按事件，否则就是拖拽事件
                if (mCounter <= 0 && !isMoved) {
                    performLongClick();

                    Log.i(tag, "长按拉--->>>");
                    isLongClick = true;
                    // isReleased is set on ACTION_DOWN and cleared on ACTION_UP, so it is still
                    // true here only if the finger stayed down through the 50 ms delay; only then
                    // is the dotted line turned on.
                    if(isReleased){
                        DottedlineFlag=true;//是否反复显示虚线
                        invalidate();
                    }
                }else{
                    isLongClick = false;
                    DottedlineFlag=false;//是否反复显示虚线
                    invalidate();
                }

            }
        };
    }

    /**
     * Region tests use raw screen coordinates, drag distances use view-relative getX and getY. The
     * value returned for ACTION_DOWN decides whether this view receives the rest of the gesture,
     * so a down below the chart (flag false) leaves the gesture to the parent. An
     * IllegalArgumentException is printed and the event reported as not handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {

            if (onClickFlag) {

                // Reset for every event; only ACTION_DOWN can turn it off.
                flag=true;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // yend is in view coordinates; adding getTopanddateH shifts it to compare with the
                // raw screen y, just as the benchmarkRec2 test below subtracts it from y.
                float tidePointEndY=yend + tidesData.getTopanddateH();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Stops the parent from intercepting the following moves, so horizontal
                        // drags on the chart are not taken by a scrolling container; ACTION_UP
                        // undoes this.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        beforeX = event.getX();
                        beforeY = event.getY();

                        if(y < (tidePointEndY)){
                          flag=true;
                        }else{
                          flag=false;
                        }

                        // Touching the right scale strip clears the height offset and forces flag
                        // true so the gesture is kept.
                        if (benchmarkRec2 != null) {
                            if (benchmarkRec2.contains(x, y - tidesData.getTopanddateH())) {
                                benchmark = 0;
                                moveY = 0;
                               flag=true;
                                invalidate();
                            }
                        }
                        // Right of xend and above yend + yendP is the scale strip. beforeX and
                        // beforeY were just set to this down point, so the test compares the
                        // afterX and afterY left from earlier events with it; a mostly vertical
                        // difference arms the long-press check.
                        if (y < (yend + yendP)
                                && x > xend) {
                            if(Math.abs(afterY-beforeY)>Math.abs(afterX-beforeX)) {
                                Dottedline = beforeY;
                                mCounter++;
                                mLastMotionX = x;
                                mLastMotionY = y;
                                isReleased = true;
                                Log.i(tag, "mLongPressRunnable=====");
                                postDelayed(mLongPressRunnable, 50);
                            }
                        }
                        // A down inside the curve's horizontal range is a candidate tap;
                        // ACTION_MOVE cancels it after more than 20 px of sideways movement in one
                        // step.
                        if(y<(tidePointEndY)&&x<xend&&x>=xstart){
                            isTideClick=true;
                        }
                        afterX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE:
                        touchInt=1;
                        if (y < (tidePointEndY)//是否在曲线上移动
                                && x<=xend) {
                            afterX = event.getX();
                            float everyX=afterX-beforeX;//移动的距离
                            if(Math.abs(everyX)>20)
                                isTideClick=false;
                            // Converts the drag into minutes. The current minute is turned into
                            // pixels, shifted by the drag, turned back and rounded. With timeX 603,
                            // everyMinutePx 2 and a 10 px drag: 120.6 slots, 241.2 + 10 = 251.2 px,
                            // and 251.2/2*5 = 628 minutes.
                            int moveTimeX=Math.round((getTimeX() / 5f*everyMinutePx+everyX)/everyMinutePx*5); //将移动的距离换算成时间
                            // Clamp to the chart's minute range, 0..1440 for one day or 0..2880
                            // for two; at 1440 drawCrosswire uses slot 288.
                            if (moveTimeX < 0) {

                                moveTimeX =0;
                            }
                            int drawH=1440;
                            if(tidesData.is48h()){
                                drawH=2880;
                            }
                            if (moveTimeX >drawH) {
                                moveTimeX = drawH;
                            }
                            setTimeX(moveTimeX);
                            // Makes the next move measure only the new displacement; without it
                            // everyX would keep growing from the down point and the cursor would
                            // run ahead of the finger.
                            beforeX=afterX;
                            invalidate();
                        }
                        // isLongClick is only set by mLongPressRunnable, so scale dragging needs
                        // that long-press step first.
                        if (isLongClick ) {
                            if( y < (yend + yendP)
                                    && x >= xend) {
                                if(Math.abs(afterY-beforeY)>Math.abs(afterX-beforeX)) {
                                    // afterY is updated at the end of each move, so move is the
                                    // distance since the previous event. Example: everyTidePx 2
                                    // and a 30 px step add 60 to moveY, and benchmark = 60 / 200 =
                                    // 0.3.
                                    float move = afterY - beforeY;
                                    moveY  +=  2*move;
                                    Log.i(tag,"--------移动y轴------------move:" + move);
                                    benchmark = moveY / (100*everyTidePx);
                                    BigDecimal b = new BigDecimal(benchmark);
                                    // Rounded half-up to one decimal so the scale labels and
                                    // getWaveH shift in tenths; 0.26 becomes 0.3.
                                    benchmark = b.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
                                    beforeY = afterY;
                                    Log.i(tag,"--------移动y轴------------");
                                    invalidate();
                                }
                            }
                        }
                        // Stored after the checks above so the next move compares against this
                        // event's y.
                        afterY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                    {
                        // A tap that began on the chart without a 20 px sideways step switches
                        // between height and speed display.
                        if(isTideClick)
                        isSpeed=!isSpeed;
                        isTideClick=false;
                        DottedlineFlag = false;
                        isReleased = false;
                        isLongClick = false;
                        isMoved = false;

                        invalidate();
                        ViewParent viewParent=getParent(); //打开被禁用的拦截事件
                        viewParent.requestDisallowInterceptTouchEvent(false);
                        break;
                    }
                    default:
                        break;
                }
                return flag;
            } else {
                return false;
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Requests a redraw; each draw reads tidesData and timeX afresh.
     */
    public void myinvalidate(){
        invalidate();
    }

    /**
     * Scales are recomputed on every draw from the init layout and the current wave marks, and the
     * touch code reads everyMinutePx and everyTidePx from the last draw.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas = canvas;
        //计算x轴每5分钟所占像素宽度
        if(tidesData.is48h()){
            // 576 five-minute slots cover 48 hours, 288 cover 24. With xend 620 and xendP 20, (620
            // - 40) / 288 ≈ 2.01 px per slot.
            everyMinutePx=(xend-xendP*2)/ 576f;

        }else{
            everyMinutePx=(xend-xendP*2)/ 288f;
        }
        // Plot height over the wave mark range in hundredths, shrunk by 1.2 to leave headroom;
        // yend - ystart = 460 and a range of 2.0 (200 hundredths) give 460 / 200 / 1.2 ≈ 1.92 px.
        everyTidePx=((yend - ystart)/((tidesData.getWaveMark()[4]-tidesData.getWaveMark()[0])*100))/1.2f;//每0.01高度单位对应的像素

        drawBg();
        drawXYAxis();
        // The curve and peaks are drawn only when the fishing-spot flag is true; the crosshair is
        // drawn in either case and then falls back to a flat line and a minute-only label.
        if (tidesData.getFishingSpots()!=null&&tidesData.getFishingSpots().isTrue()) {
            addTides();
        }
        drawCrosswire();
    }


    /**
     * 设置背景
     */
    private void drawBg() {
        markpaint.setColor(Color.parseColor("#11ffffff"));
        // Rounded panel behind the curve area, from the top down to just above yend.
        benchmarkRec=new RectF();
        benchmarkRec.top=0;
        benchmarkRec.bottom = yend-5;
        benchmarkRec.left = xstart;
        benchmarkRec.right = xend;
        canvas.drawRoundRect(benchmarkRec, 50f, 50f, markpaint);
        //时间
        double sSet,sRr;
        // A sunset hour of zero or less is treated as 24 and a sunrise of zero or less as 0, which
        // puts the icons at the right or left end of the day.
        if(tidesData.getSunMoonTime().getSunSet()[0]>0){
            sSet=tidesData.getSunMoonTime().getSunSet()[0];
        }else{
            sSet=24;
        }
        if(tidesData.getSunMoonTime().getSunRise()[0]>0){
            sRr=tidesData.getSunMoonTime().getSunRise()[0];
        }else{
            sRr=0;
        }

        int sRrTime=UtilityDateTime.getInstance().doubleToMinute(sRr);
        int sSetTime=UtilityDateTime.getInstance().doubleToMinute(sSet);
        // Integer division by 5 drops the remainder before scaling: 1110 minutes is slot 222, so
        // with everyMinutePx 2 the icon is centred at 444 + xstart.
        float timeSet=(int)(sSetTime/5*everyMinutePx)+xstart;
        float timeRr=(int)(sRrTime/5*everyMinutePx)+xstart;

        Paint timePaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.newtides_low_rect), context.getResources().getDimension(R.dimen.size_12));
        Bitmap runSet=bitmapUtils.getRatioBitmap(R.drawable.tide_runset, 1f, context);
        Bitmap sunrise=bitmapUtils.getRatioBitmap(R.drawable.tide_sunrise, 1f, context);
        // Both icons are centred using the sunset bitmap's width.
        timeRr = timeRr-runSet.getWidth()/2;
        timeSet = timeSet-runSet.getWidth()/2;
        canvas.drawBitmap(sunrise,timeRr,yend - sunrise.getHeight()-10,timePaint);
        canvas.drawBitmap(runSet, timeSet, yend - runSet.getHeight()-10, timePaint);
        // The label texts use the raw sun times, not the 24 and 0 fallbacks used for placement.
        String text = UtilityDateTime.getInstance().doubleToHourNoNegative(tidesData.getSunMoonTime().getSunSet()[0]);
        String sunRiseText=UtilityDateTime.getInstance().doubleToHourNoNegative(tidesData.getSunMoonTime().getSunRise()[0]);
        Rect rect = UtilityImage.getRect(timePaint, text);
        // When the text is shorter than the icon its baseline is raised by half the difference; a
        // 40 px icon and 24 px text lift it by 8.
        float textHNoDown = yend;
        if(rect.height()<runSet.getHeight()){
            textHNoDown -= (runSet.getHeight()-rect.height())/2;
        }
        canvas.drawText(text, timeSet + runSet.getWidth(), textHNoDown-10, timePaint);
        canvas.drawText(sunRiseText,timeRr+sunrise.getWidth(),textHNoDown-10,timePaint);
        // Only two-day charts get a second set of markers.
        if(!tidesData.is48h()){
            return;
        }
        //时间
        double sSet2,sRr2;
        if(tidesData.getTomorrowSunMoonTime().getSunSet()[0]>0){
            sSet2=tidesData.getTomorrowSunMoonTime().getSunSet()[0];
        }else{
            sSet2=24;
        }
        if(tidesData.getTomorrowSunMoonTime().getSunRise()[0]>0){
            sRr2=tidesData.getTomorrowSunMoonTime().getSunRise()[0];
        }else{
            sRr2=0;
        }
        int sRrTime2=UtilityDateTime.getInstance().doubleToMinute(sRr2);
        int sSetTime2=UtilityDateTime.getInstance().doubleToMinute(sSet2);
        // Adding 288 slots moves tomorrow's markers into the second half of the axis.
        float timeSet2=(int)((sSetTime2/5+288)*everyMinutePx)+xstart;
        float timeRr2=(int)((sRrTime2/5+288)*everyMinutePx)+xstart;

        timeRr2 = timeRr2-runSet.getWidth()/2;
        timeSet2 = timeSet2-runSet.getWidth()/2;
        // Tomorrow's icons and labels need the fishing-spot flag, while today's are drawn
        // regardless of it.
        if(tidesData.getFishingSpots()!=null&&tidesData.getFishingSpots().isTrue()) {
            canvas.drawBitmap(sunrise, timeRr2, yend - sunrise.getHeight() - 10, timePaint);
            canvas.drawBitmap(runSet, timeSet2, yend - runSet.getHeight() - 10, timePaint);
        }

        String text2 = UtilityDateTime.getInstance().doubleToHourNoNegative(tidesData.getTomorrowSunMoonTime().getSunSet()[0]);
        String sunRiseText2=UtilityDateTime.getInstance().doubleToHourNoNegative(tidesData.getTomorrowSunMoonTime().getSunRise()[0]);
        // The baseline below still uses rect, measured from today's sunset text.
        UtilityImage.getRect(timePaint, text2);
        textHNoDown = yend;
        if(rect.height()<runSet.getHeight()){
            textHNoDown -= (runSet.getHeight()-rect.height())/2;
        }
        if(tidesData.getFishingSpots()!=null&&tidesData.getFishingSpots().isTrue()) {
            canvas.drawText(text2, timeSet2 + runSet.getWidth(), textHNoDown - 10, timePaint);
            canvas.drawText(sunRiseText2, timeRr2 + sunrise.getWidth(), textHNoDown - 10, timePaint);
        }
    }
    /**
     * x,y轴
     */
    private void drawXYAxis() {
        if (canvas != null) {
            // Time marks are spread evenly from xstart + xendP; gap comes from integer division,
            // so 560 px over 9 marks gives 70, and 563 px also gives 70.
            int timeWidth=(xend -xstart- xendP *2);
            int nodes=tidesData.getTimeMark().length;
            float gap = timeWidth / (nodes-1);//每一段的宽度
            markpaint.setColor(Color.parseColor("#11ffffff"));
            // Right-hand scale strip, also kept for the tap test in onTouchEvent.
            benchmarkRec2=new RectF();
            benchmarkRec2.top=0;
            benchmarkRec2.bottom = yend-5;
            benchmarkRec2.left = xend+5;
            benchmarkRec2.right = tidesData.getTidesMapWidth() - xendP;
            canvas.drawRoundRect(benchmarkRec2, 50f, 50f, markpaint);
            int gap2 =DensityUtils.dip2px(context, 5);//文字到边框的距离
            linePaint.setColor(getResources().getColor(R.color.black));

            // Second panel behind the time labels, from yend to the bottom of the map.
            benchmarkRec = new RectF();
                    benchmarkRec.top = yend;
                    benchmarkRec.bottom = tidesData.getTidesMapHeight();
                    benchmarkRec.left = xstart;
                    benchmarkRec.right = xend;
                    canvas.drawRoundRect(benchmarkRec, 50f, 50f, markpaint);

            markpaint.setAlpha(0);//透明
            markpaint.setColor(getResources().getColor(R.color.newtides_text_mini));
            for (int i = 0; i < tidesData.getTimeMark().length; i++) {
                Rect rect = UtilityImage.getRect(markpaint, tidesData.getTimeMark()[i]);
                // Each label is centred on its tick position.
                float x0= xstart + xendP + gap * i-rect.width()/2;
                //画数字
                canvas.drawText(tidesData.getTimeMark()[i], x0, yend + gap2 * 2 + rect.height(), markpaint);
            }
            float step =0;
            // Aims for about 16 intervals over the wave mark range; markInterval is chosen from
            // this raw step, before rounding, so a step under 0.25 labels every line and otherwise
            // every second one.
            step = (tidesData.getWaveMark()[4] - tidesData.getWaveMark()[0]) / 16f;
            Loger.i(tag, "-----step:" + step);
            int markInterval=2;
            if(step<0.25f){
                markInterval=1;
            }

            float textNow=0;
            float nowTextY=0;
            float stepShow;//按当前高度单位显示的刻度间隔
            if(UnitsUtil.getInstance().getHeightUnits().equals("m")){
                // Rounds up to the next multiple of 0.5 in metres: 0.2 becomes 0.5 and 0.6 becomes
                // 1.0, while exact multiples stay.
                if(step % 0.5 != 0){
                    step = (int)(step /0.5)*0.5f+0.5f;
                    Loger.i(tag, "-----step2:" + step);
                }
                stepShow = step;
            }else{
                // For other units the step is converted, rounded up to a multiple of 0.5 in those
                // units so labels read evenly, then converted back with FTtoM so positions are
                // still computed in metres.
                stepShow=StringUtils.toFloat(UnitsUtil.getInstance().getHeight(step+""));
                if(stepShow % 0.5 != 0){
                    stepShow = (int)(stepShow /0.5)*0.5f+0.5f;
                }
                step = (float) UnitsUtil.getInstance().FTtoM(stepShow);
            }
            markpaint.setColor(getResources().getColor(R.color.newtides_text_mini));
            int markLeft = DensityUtils.dip2px(context, 30)-5;

            UtilityImage.getRect(markpaint,"8.0");

            // Tries 200 scale values and draws only those whose centred baseline falls between
            // yendP and yend. A positive benchmark moves labels down by benchmark*100*everyTidePx,
            // so the value read at a given height rises by benchmark. Example: step 0.5, first
            // wave mark 0, everyTidePx 2, plot height 460: i = 2 sits at 460 - 200 = 260.
            for (int i = -100; i < 100; i++) {
                    nowTextY = (yend-ystart) -
                            (step * i
                                    - tidesData.getWaveMark()[0]) * everyTidePx * 100 + benchmark*everyTidePx*100;
                textNow=(i*stepShow);
                Rect timerect = UtilityImage.getRect(markpaint, textNow + "");
                if(i%markInterval==0){
                    if (nowTextY+timerect.height()/2>=yendP&&nowTextY+timerect.height()/2<=yend) {
                        canvas.drawText(textNow+"", xend+5
                                + (markLeft -timerect.width()) / 2
                                , nowTextY + timerect.height() / 2
                                , markpaint);
                    }
                }
                Loger.i("drawXYAxis", "i=" + i + " text=" + textNow);
            }
            // The current offset is printed under the strip, formatted by getLength.
            String weight=UnitsUtil.getInstance().getLength(benchmark);
            Rect rect1 = UtilityImage.getRect(markpaint, weight + "");

            float nowTextX2 = xend + 5
                    + (markLeft -rect1.width()) / 2;
            float nowTextY2 = yend

                    + gap2 * 2
                    + rect1.height();
                canvas.drawText(weight+"", nowTextX2, nowTextY2, markpaint);

        }
    }

    /**
     * 描绘点阵
     */
    private void addTides() {
        // One path through every tide point, one point per five-minute slot.
        Path tidePath = new Path();
       Tides.TideResult nowResult= tidesData.getResultAll();
        if(nowResult!=null) {
            boolean isFirst = true;
            int i=0;
            for (Tides.TidePoint point : nowResult.tidePoints){
                double py=i*everyMinutePx+xstart+ xendP;
                // From index 289 the x uses i - 1, so indices 288 and 289 share slot 288 and later
                // points follow one slot earlier; slot 288 is also where a minute-0 peak of
                // tomorrow is placed below.
                if(i>=289){
                    py=(i-1)*everyMinutePx+xstart+ xendP;
                }

                float px = ((float) py);
                // Heights are measured up from yend - ystart relative to the first wave mark;
                // benchmark is not applied to the curve, only to the scale and the label text.
                float yP = (float) (yend - ystart -((point.getHeight()-tidesData.getWaveMark()[0])*100* everyTidePx));
                if (isFirst) {
                    tidePath.moveTo(px,yP);
                    isFirst = false;
                }else{
                    tidePath.lineTo(px,yP);
                }
                i++;
            }

            tideLinepaint.setColor(Color.parseColor("#1a9df3"));
            canvas.drawPath(tidePath, tideLinepaint);
            //画极点
            for (Tides.TidePeakPoint tidePeakPoint : nowResult.peakPoints) {
                //顶点位置
                float x = tidePeakPoint.getMinuts() / 5 * everyMinutePx + xstart+ xendP;
                float y = (float) (yend - ystart -((tidePeakPoint.getHeight()-tidesData.getWaveMark()[0])*100* everyTidePx));
                String content = UtilityDateTime.getInstance().minuteToHour(tidePeakPoint.getMinuts());
                Rect rect = UtilityImage.getRect(tidepaint, content);
                float x0= x-rect.width()/2;

                Rect rect1 = UtilityImage.getRect(tidepaint, content);
                tidepaint.setColor(getResources().getColor(R.color.white));
                linePaint.setColor(getResources().getColor(R.color.newtides_fish_bg2));
                // Low peaks get their time label below the dot, 1.5 text heights down; high peaks
                // get it above, half a text height up.
                if (tidePeakPoint.getType().toString().equals("LOW")) {
                    rpaint.setColor(getResources().getColor(R.color.newtides_low));
                    canvas.drawCircle(x, y, 4f* ratioH, rpaint);
                    canvas.drawText(content, x0, (float) (y + rect1.height() * 1.5), tidepaint);
                } else {
                    rpaint.setColor(getResources().getColor(R.color.newtides_high));
                    canvas.drawCircle(x, y, 4f* ratioH, rpaint);
                    canvas.drawText(content, x0, (float) (y - rect1.height() * 0.5), tidepaint);
                }
            }
        }
        // On two-day charts, tomorrow's peaks come from getTomorrowResult and are shifted 288
        // slots, while their labels show the peak's own minute.
        if(!tidesData.is48h()){
            return;
        }
        //画极点
        for (Tides.TidePeakPoint tidePeakPoint : tidesData.getTomorrowResult().peakPoints) {
            //顶点位置
            float x = (tidePeakPoint.getMinuts() / 5+288) * everyMinutePx + xstart+ xendP;
            float y = (float) (yend - ystart -((tidePeakPoint.getHeight()-tidesData.getWaveMark()[0])*100* everyTidePx));
            String content = UtilityDateTime.getInstance().minuteToHour(tidePeakPoint.getMinuts());
            Rect rect = UtilityImage.getRect(tidepaint, content);
            float x0= x-rect.width()/2;

            Rect rect1 = UtilityImage.getRect(tidepaint, content);
            tidepaint.setColor(getResources().getColor(R.color.white));
            linePaint.setColor(getResources().getColor(R.color.newtides_fish_bg2));
            if (tidePeakPoint.getType().toString().equals("LOW")) {
                rpaint.setColor(getResources().getColor(R.color.newtides_low));
                canvas.drawCircle(x, y, 4f* ratioH, rpaint);
                canvas.drawText(content, x0, (float) (y + rect1.height() * 1.5), tidepaint);
            } else {
                rpaint.setColor(getResources().getColor(R.color.newtides_high));
                canvas.drawCircle(x, y, 4f* ratioH, rpaint);
                canvas.drawText(content, x0, (float) (y - rect1.height() * 0.5), tidepaint);
            }
        }
    }

    /**
     * 画十字虚线
     */
    private void drawCrosswire() {
        if (canvas != null) {
            //获取相对应的点坐标
            int location = getTidePoint(getTimeX());
            // location is timeX / 5, so minute 603 gives slot 120 and x = 120 * everyMinutePx +
            // xstart + xendP, the same formula the curve uses below index 289.
            float locationX = (location * everyMinutePx + xstart+ xendP);

            // Without data the horizontal line sits halfway up the plot.
            float locationY = (yend - ystart)/2;
            Tides.TidePoint point=null;
            if(tidesData.getFishingSpots()!=null&&tidesData.getFishingSpots().isTrue()&&tidesData.getResultAll()!=null) {
                // Needs tidePoints to hold at least location + 1 entries, which is 289 on a
                // one-day chart when timeX is 1440.
                point = tidesData.getResultAll().tidePoints.get(location);
                // Height rounded to two decimals before placing: 1.236 becomes 1.24.
                float roundedHeight = Math.round(point.getHeight() * 100) / 100f;
                locationY = (yend - ystart) - ((roundedHeight - tidesData.getWaveMark()[0]) * 100*everyTidePx);
            }

            canvas.drawLine(
                    locationX,
                    0,
                    locationX,
                    yend-5,
                    crossLinePaint);

            canvas.drawLine(
                    xstart,
                    locationY,
                    xend,
                    locationY,
                    crossLinePaint);
            rpaint.setColor(context.getResources().getColor(R.color.newtides_circle));
            paint2.setColor(context.getResources().getColor(R.color.newtides_circle2));
            paint2.setStyle(Style.FILL);
            // Without curve data the horizontal line is drawn again with the tide line paint in
            // place of the curve.
            if(tidesData.getFishingSpots()==null||!tidesData.getFishingSpots().isTrue()) {
                canvas.drawLine(
                        xstart,
                        locationY,
                        xend,
                        locationY,
                        tideLinepaint);
            }
            //纵坐标点带点圆圈
            canvas.drawCircle(locationX, locationY, 22f, rpaint);
            // Filled inner disc of radius 14 over the 22 px ring, then a cross with 14 px arms on
            // top.
            canvas.drawCircle(locationX, locationY, 14f, paint2);
            canvas.drawLine(
                    locationX-14,
                    locationY,
                    locationX+14,
                    locationY,
                    crossLinePaint2);
            canvas.drawLine(
                    locationX,
                    locationY-14,
                    locationX,
                    locationY+14,
                    crossLinePaint2);
            String text0;
            if(point!=null) {
                text0 = UtilityDateTime.getInstance().minuteToHour(point.getMinuts());

                //发送给主界面
                String dateData=tidesData.getTideDate();
                // Slots after 288 belong to the second day, so the message carries tomorrow's
                // date.
                if(location>288){
                    dateData=tidesData.getTomorrowDate();
                }
                Loger.i(tag,"---------location:"+location);
                // Sent on every draw of the view, so the handler hears about redraws from any
                // cause, not only touches.
                SendMessageUtil.sendMessage(point,dateData,handler, CHANGE_TIME,touchInt);
            }else{
                //下方时间数据
                text0 = UtilityDateTime.getInstance().minuteToHour((location*5));
                // The minute sent is location*5, so a cursor at 603 is reported as 600.
                SendMessageUtil.sendMessageInt(location*5,handler, CHANGE_TIME2,touchInt);
            }
            Rect timerect = UtilityImage.getRect(paint2, text0);

            String text1;
            Rect highrect;
            if (point != null) {
                if (isSpeed) {
                    text1 = UnitsUtil.getInstance().getWaterFlowRateStr(point.getSpeed() + "" ) + UnitsUtil.getInstance().getWaterFlowRateUnits();
                } else {
                    text1 = getWaveH(point.getHeight()) + UnitsUtil.getInstance().getHeightUnits();
                }
                highrect = UtilityImage.getRect(paint2, text1);
            } else {
                text1 = StringUtils.getString(R.string.noData);
                highrect = UtilityImage.getRect(paint2, text1);
            }
            //保存原线宽
            float textSize=paint2.getStrokeWidth();
            RectF recTopback =new RectF();
            // Box under the circle holds text1 (height, speed or no data); it is twice the time
            // text's width and height, centred on locationX.
            recTopback.top = locationY+25;
            recTopback.bottom = recTopback.top + timerect.height() * 2;
            recTopback.left = locationX - timerect.width() * 1.0f;
            recTopback.right = locationX + timerect.width() * 1.0f;

            paint2.setStyle(Style.FILL);//设置实心
            paint2.setColor(getResources().getColor(isSpeed?R.color.newtides_toprect_bg2:R.color.newtides_toprect_bg));
            canvas.drawRoundRect(recTopback, 10f, 10f, paint2);
            paint2.setStrokeWidth(2f);
            paint2.setStyle(Style.STROKE);//设置空心
            // The outline is shifted 2 px right and down from the fill.
            recTopback.left+=2;
            recTopback.top+=2;
            canvas.drawRoundRect(recTopback, 10f, 10f, paint2);
            paint2.setStrokeWidth(textSize);//恢复线宽
            int margin=highrect.width()/2;
            float x2=recTopback.left+margin;
            paint2.setColor(getResources().getColor(R.color.black));
            // Fake bold stays on for all later drawing with paint2.
            paint2.setFakeBoldText(true);
            // Centres text1 across the box; the baseline sits 1.5 time-text heights below the box
            // top.
            float centerItem=(recTopback.right-recTopback.left-highrect.width())/2;
            canvas.drawText(text1, recTopback.left+centerItem, recTopback.top + timerect.height() * 1.5f, paint2);


            RectF recbottombak = new RectF();
            // Box above the circle holds the time text, placed 25 px above locationY as the other
            // box is 25 px below.
            recbottombak.top = locationY-25 - timerect.height() * 2;
            recbottombak.bottom =  recbottombak.top + timerect.height() * 2;
            recbottombak.left = locationX - timerect.width() * 1.0f;
            recbottombak.right = locationX + timerect.width() * 1.0f;
            paint2.setStyle(Style.FILL);//设置实心
            paint2.setColor(getResources().getColor(isSpeed?R.color.newtides_toprect_bg2:R.color.newtides_toprect_bg));
            canvas.drawRoundRect(recbottombak, 10f, 10f, paint2);
            paint2.setStrokeWidth(2f);
            paint2.setStyle(Style.STROKE);//设置空心
            recbottombak.left+=2;
            recbottombak.top+=2;
            canvas.drawRoundRect(recbottombak, 10f, 10f, paint2);
            paint2.setStyle(Style.FILL);//设置实心
            paint2.setStrokeWidth(textSize);//恢复线宽
            float x1 = recbottombak.left + (recbottombak.right - recbottombak.left - timerect.width()) / 2;
            paint2.setColor(getResources().getColor(R.color.black));
            canvas.drawText(text0, x1, recbottombak.top + timerect.height() * 1.5f, paint2);
        }
    }

    /**
     * 根据时间轴刻度返回相对应X轴坐标点
     */
    public int getTidePoint(int x) {
        // Integer division maps a minute to its five-minute slot: 1439 gives 287 and 1440 gives
        // 288.
        return x/5;
    }

    private int getPoint(float x) {
        return 0;
    }


    /**
     * 返回系统现在的对应分钟数
     */

    public int nowTime(){
        // Minutes since local midnight: 10:03 gives 603.
        Time t = new Time();
        t.setToNow();
        return t.hour*60+t.minute;
    }

    /**
     * Moves the cursor back to the current time and redraws.
     */
    public void nowTimeSync(){
        timeX=nowTime();
        invalidate();
    }
    /**
     * 初始化
     *
     */
    private void init() {
        rpaint = new Paint();
        rpaint.setStyle(Style.FILL);// 充满
        rpaint.setAntiAlias(true);
        rpaint.setColor(Color.RED);
        markpaint =  PaintUtils.getInstance().makeTextPaint(Color.WHITE, context.getResources().getDimension(R.dimen.size_14));
        tidepaint =  PaintUtils.getInstance().makeTextPaint(Color.WHITE, context.getResources().getDimension(R.dimen.size_12));
        paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint2.setTextSize(context.getResources().getDimension(R.dimen.size_16));
        int strokew=DensityUtils.dip2px(context, 0.8f);
        crossLinePaint =  PaintUtils.getInstance().makelinePaint(getResources().getColor(R.color.newtides_crossline),strokew);
        crossLinePaint2 =PaintUtils.getInstance().makelinePaint(getResources().getColor(R.color.newtides_crossline),strokew);
        int siz=DensityUtils.dip2px(context, 1.2f);
        linePaint= PaintUtils.getInstance().makelinePaint(getResources().getColor(R.color.black),siz);
        int linetidePaintS = DensityUtils.dip2px(context, 1.5f);
        tideLinepaint = PaintUtils.getInstance().makelinePaint(getResources().getColor(R.color.white), linetidePaintS);
        tideLinepaint.setShadowLayer(2, 0, 2, getResources().getColor(R.color.paint_yinying));
        Rect rect = UtilityImage.getRect(markpaint,tidesData.getTimeMark()[0]);
        timeStrWidth = rect.width();
        timeStrHeight = rect.height();
        Rect rect2 = UtilityImage.getRect(markpaint,tidesData.getWaveMark()[4]+"-");
        tideStrWidth = rect2.width();
        tideStrHeight = rect2.height();
        //x轴
        xstart = DensityUtils.dip2px(context, 10);
        xend = tidesData.getTidesMapWidth() - DensityUtils.dip2px(context, 45);
        //水位线两边的距离
        xendP =DensityUtils.dip2px(context, 10);
        yendP =DensityUtils.dip2px(context, 20);
        ystart=DensityUtils.dip2px(context, 20);
        //y轴
        Rect rect1 = UtilityImage.getRect(markpaint,tidesData.getTimeMark()[8]);
        int rect1Y=DensityUtils.dip2px(context, 5);
        // The bottom of the plot leaves room for one time label, measured from timeMark[8], plus
        // 20 dp.
        yend = tidesData.getTidesMapHeight() - rect1.height() - DensityUtils.dip2px(context, 20);

        lineTop = DensityUtils.dip2px(context, 7);
        strockpaint=new Paint();
        strockpaint.setAntiAlias(true);   // 抗锯齿
        strockpaint.setStyle(Style.STROKE); //style.STROKE 设置 空心
        strockpaint.setColor(Color.WHITE);   //画笔颜色
        // Dashes of 5 px on and 5 px off, starting 1 px into the pattern.
        DashPathEffect effect = new DashPathEffect(new float[] {5, 5, 5, 5}, 1);
        strockpaint.setPathEffect(effect);//设置线型方式
    }



    /**
     * 计算波高
     */
    public String getWaveH(double waveH) {

        // Adds the scale offset before unit conversion, so with benchmark 0.3 a height of 1.2
        // becomes about 1.5 before getHeight formats it.
        double temp = benchmark+waveH;


        return UnitsUtil.getInstance().getHeight(temp+"") ;
    }

    public int getTimeX() {
        return timeX;
    }

    /**
     * No clamping here; onTouchEvent clamps before calling, and drawCrosswire indexes tidePoints
     * with timeX / 5.
     */
    public void setTimeX(int timeX) {
        this.timeX = timeX;
    }
}
