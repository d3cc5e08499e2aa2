/*
 * Draws one day's hourly forecast as a table on a custom View, one row per time slot of the day's
 * comma-separated data. The columns are time, temperature with humidity and pressure, a weather
 * icon with precipitation, and wind, plus wave and tide columns when the shared WeatherViewData
 * has fishing spots whose isTrue() is true. The constructor splits the day's strings into a
 * WeatherData, loads bitmaps and paints, and for a place also computes tide results and sun and
 * moon times; onDraw then paints everything through drawCount. Tapping a row opens a detail row
 * beneath it and pushes every later row down by one row height. The open row is stored back into
 * the shared WeatherViewData, and the ClickChage listener is told the height the view now needs.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherViewData;
import com.brivanex.abp.tideweather.tidev2.fragment.TideUtil;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.abp.tideweather.tidev2.util.UtilityImage;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.PaintUtils;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import unnamed.GeoHash;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.bitmap.BitmapUtils;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.system.DensityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新天气详情
 */
public class NewWeatherView extends View {


    private String tag = "NewWeatherView";

    /**
     * Tide column icons loaded in init: bitmapGanChao is drawn for a peak whose type is LOW,
     * bitmapManChao for any other peak, and bitmapUp for rows between peaks, turned by
     * getRotateBitmap when the tide speed is not positive.
     */
    Bitmap bitmapGanChao;
    Bitmap bitmapManChao;
    Bitmap bitmapUp;
    /**
     * bitmapWave is drawn as a fixed icon in the detail row; bitmapWaves is the arrow that is
     * rotated by each wave or swell direction there.
     */
    Bitmap bitmapWave;
    Bitmap bitmapWaves;
    BitmapUtils bitmapUtils = new BitmapUtils();


    /**
     * Paints are created in init and their sizes are then reset from the screen ratio; colours are
     * changed freely while drawing, so every draw call sets the colour it needs before using a
     * paint.
     */
    private Paint tpaint;
    private Paint xPaint;
    private Paint mPaint;
    private Paint mPaint17;
    private Paint mPaint22;
    private Paint mPaint30;

    private Paint mPaint35;
    private Paint ktsPaint;
    private Paint bgPaint;


    //每一个item的宽度和高度
    private float everyW;
    /**
     * Row height: canvasH divided by the number of air-pressure values, recomputed in onDraw. For
     * example canvasH 1200 with 24 values gives 50 px rows. everyW above is one seventh of the
     * screen width, and every column width is a multiple of it.
     */
    private float everyH;
    //点击事件
    private boolean onClick = false;

    //宽高
    private int Height;
    /**
     * Height and Width are the display's pixel size, not the view's measured size; Width also
     * serves as the right edge of every row and bar.
     */
    private int Width;
    /**
     * Screen scale factor from ratio(), used for text sizes and icon scaling; it must be set after
     * Height and Width because ratio() reads them.
     */
    private float ratio;
    //每天的数据
    private WeatherViewData data;
    //当天的数据
    WeatherData mweatherData;

    private Context context;

    //记录在第几项点击
    int onClickPos = -1;
    //临时记录点击位置
    int tempClickPos = -100;
    //记录第属于哪天
    private int pos;

    /**
     * Wind arrow bitmap supplied by the caller; section 5 makes a rotated copy of it for each
     * row's wind direction.
     */
    Bitmap bitmapWind;

    /**
     * Set in the constructor when the day's tday string equals today's date; only then is the
     * current-time marker drawn and the current row opened automatically.
     */
    boolean isNowDay = false;

    //语言
    private boolean isEn;

    //添加渔获潮后的比例
    final float[] itemWRatioTide = {0.6f, 1.4f, 1.1f, 1.1f, 1.3f, 1.5f};
    /**
     * Column widths in units of everyW. Without tide columns the four widths add up to
     * 0.7+2.1+2.1+2.1=7.0 units, the whole screen. With tides the six widths in itemWRatioTide add
     * up to 0.6+1.4+1.1+1.1+1.3+1.5=7.0. A column starts at the sum of the earlier ratios times
     * everyW, so with tides precipitation starts at 2.0*everyW.
     */
    final float[] itemWRatio = {0.7f, 2.1f, 2.1f, 2.1f};
    /**
     * Optional listener told the new total height after a row opens or closes; every call site
     * checks it for null first.
     */
    private ClickChage clickChage;
    //独立数据
    SunMoonTime sunMoonTime;
    /**
     * Set only when fishing spots are present and isTrue(); read in section 4 and by
     * getTidePointList, which run only while isShowTide is true.
     */
    Tides.TideResult tideResult;


    /**
     * Registers the height listener; without it, taps still open and close rows but the parent is
     * not told to resize.
     */
    public void setClickChage(ClickChage clickChage) {
        this.clickChage = clickChage;
    }

    //是否显示渔获潮
    boolean isShowTide;

    /**
     * Placeholder shown in the detail row when a wave or swell direction is missing.
     */
    String nodata="-";
    /**
     * Height of all rows with none opened, as given by the caller; while a detail row is open the
     * view needs canvasH + everyH.
     */
    private float canvasH;


    /**
     * The day is picked from weatherViewData by pos, and the open-row state is restored from the
     * shared data when this view's pos matches. initData must run before init, because init
     * divides canvasH by the number of rows. Tide results and sun and moon times are built only
     * when fishing spots exist; without them no weather icons are drawn.
     */
    public NewWeatherView(Context context, WeatherViewData weatherViewData, int pos, float canvasH, Bitmap bitmapWind) {
        super(context);
        this.context = context;
        this.data = weatherViewData;
        this.pos = pos;
        this.canvasH = canvasH;
        this.bitmapWind = bitmapWind;
        isShowTide = false;

        // The shared data remembers which day (parent pos) and which row is open, so a view
        // rebuilt for the same day opens the same row again.
        if (pos == weatherViewData.getOnCliclParentPos()) {
            this.onClickPos = weatherViewData.getOnCliclPos();
        }
        // tday must be a year-month-day string separated by "-": it is compared to today's date
        // here and later split and parsed as three integers.
        String tday = weatherViewData.getWeatherinfos().get(pos).getTday();
        if (tday.equals(UtilityDateTime.getInstance().getDate())) {
            isNowDay = true;
        }

        DisplayMetrics dm = getResources().getDisplayMetrics();
        Height = dm.heightPixels;
        Width = dm.widthPixels;
        ratio = ratio();
        //语言
        isEn = !LanguageUtil.isChineseCalendar();
        // Must precede init(), which reads the row count from the air-pressure array of
        // mweatherData.
        mweatherData = initData(pos);
        // Tide data is built only when the spots report isTrue(); a later onDraw re-checks this
        // flag on the same shared data.
        if (weatherViewData.getFishingSpots() != null && weatherViewData.getFishingSpots().isTrue()) {
            isShowTide = true;
            //获取渔获潮的数据
            TideUtil tideUtil=new TideUtil(null);
            tideResult = tideUtil.getResult(tday, weatherViewData.getFishingSpots());
            Log.i(tag, "isShowTide-----:" + weatherViewData.getFishingSpots().toString());
        } else {
            isShowTide = false;
        }
        init();
        Loger.i(tag, isShowTide + "-----data.getMenuDays()[section]:" + tday);


        //生成独立数据sunMoonTime
        // Without fishing spots there is no place, so no sun and moon times (nor weather icons).
        if (weatherViewData.getFishingSpots() == null) {
            return;
        }
        // Integer.parseInt throws NumberFormatException if any of the three parts is not a plain
        // number.
        String[] day = weatherViewData.getWeatherinfos().get(pos).getTday().split("-");

        int yearOfCalendar = Integer.parseInt(day[0]);
        int monthOfCalendar = Integer.parseInt(day[1]);
        int dayOfMonth = Integer.parseInt(day[2]);
        // Falls back to the latlng string when no geohash is set; either value goes through
        // GeoHash.decode.
        String geohash = weatherViewData.getFishingSpots().getGeohash();
        if (geohash == null) {
            geohash = weatherViewData.getFishingSpots().getLatlng();
        }
        // The two decoded values go to getSunMoonTime in reverse index order, [1] then [0],
        // followed by the date and the time zone from Utility.getTimeZoneD().
        double[] cordinates = GeoHash.decode(geohash);
        Log.i(tag, "Geohash-----:" + geohash);
        sunMoonTime = SunMoonTime.getSunMoonTime(
                cordinates[1],
                cordinates[0],
                yearOfCalendar, monthOfCalendar,
                dayOfMonth, Utility.getTimeZoneD());
    }


    /**
     * Defers entirely to View; the drawn height comes from canvasH and the parent's layout, not
     * from measurement here.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * Re-reads the tide flag and row height on each draw, since the shared data may have changed
     * since the constructor ran. It then paints every column and, for today, may open the current
     * row once.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data.getFishingSpots() != null && data.getFishingSpots().isTrue()) {
            isShowTide = true;
            Loger.i(tag, "##########---isShowTide：" + data.getFishingSpots().toString());
        } else {
            isShowTide = false;
        }

        Loger.i(tag, "#########---isShowTide：" + isShowTide);
        everyH = canvasH / mweatherData.getAirpressure().length;


        // Besides painting, drawCount sets nowHours for today's data, which the auto-open step
        // below relies on.
        drawCount(canvas);

        // Auto-open applies only when no row is open in any view: both shared positions are
        // negative, tides are shown and the day is today. It opens nowHours, records it in the
        // shared data, reports canvasH + everyH and redraws. On the next draw onClickPos is no
        // longer -1, so this runs at most once. If no row matched the clock, nowHours keeps its
        // last value, which is 0 at first.
        if (onClickPos == -1) {
            if (isShowTide && isNowDay && data.getOnCliclParentPos() < 0 && data.getOnCliclPos() < 0) {

                onClickPos = nowHours;
                data.setOnCliclParentPos(pos);
                data.setOnCliclPos(onClickPos);

                if (clickChage != null) {
                    clickChage.change((int) (canvasH + everyH));
                }
                invalidate();
            }
        }

    }

    /**
     * Index of the row whose time slot holds the current clock time; written in section 0 of
     * drawCount.
     */
    int nowHours;

    //触摸事件
    private float beforeX;
    private float afterX;
    private float beforeY;
    private float afterY;

    /**
     * A tap is a DOWN followed by an UP with no vertical move larger than 10 px in between. DOWN
     * turns the touched y into a data row index, and UP applies it only when tides are shown.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {// 触摸屏幕的时候，会被调用的函数。
        float x = event.getRawX();
        float y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                beforeX = event.getX();
                beforeY = event.getY();
                Loger.i(tag, "--------ACTION_DOWN-----beforeY:" + beforeY);
                onClick = true;
                // y is mapped to a slot and then adjusted for an open row. For example, with
                // everyH 50 and row 3 open: y 160 gives slot 3, which closes the row (-100). y 240
                // gives slot 4, the detail row, which maps back to 3 and keeps it open. y 300
                // gives slot 6, which maps to data row 5. The equality test must come first, or
                // tapping the open row would be read as a lower row.
                tempClickPos = (int) (beforeY / everyH);
                Loger.i(tag, "点击===item:" + tempClickPos);
                if (onClickPos >= 0 && tempClickPos == onClickPos) {
                    tempClickPos = -100;
                    Loger.i(tag, "关闭点击的展开项目");
                } else if (onClickPos >= 0 && tempClickPos == onClickPos + 1) {
                    tempClickPos = onClickPos;
                    Loger.i(tag, "点击===子item:" + onClickPos);
                } else if (onClickPos >= 0 && tempClickPos > onClickPos) {
                    tempClickPos = tempClickPos - 1;
                    Loger.i(tag, "点击展开子项后item:" + tempClickPos);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                afterX = event.getX();
                afterY = event.getY();
                //认为Y的距离大于10可能是滑动
                if (Math.abs(afterY - beforeY) > 10) {
                    onClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A negative tempClickPos stores -10 as the shared parent pos, so no view counts
                // as open. The reported height is canvasH when closed and canvasH + everyH when a
                // detail row is shown.
                if (onClick && isShowTide) {
                    onClickPos = tempClickPos;
                    if (onClickPos >= 0) {
                        data.setOnCliclParentPos(pos);
                    } else {
                        data.setOnCliclParentPos(-10);
                    }
                    data.setOnCliclPos(onClickPos);
                    if (clickChage != null) {

                        if (tempClickPos < 0) {
                            clickChage.change((int) (canvasH));
                        } else {
                            clickChage.change((int) (canvasH + everyH));
                        }
                    }
                    invalidate();
                    Loger.i(tag, "--------点击-----");
                }
                // Cleared on every UP so a later stray UP without DOWN cannot count as a tap.
                onClick = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                onClick = false;
                Loger.i(tag, "--------ACTION_CANCEL-----");
                break;
        }
        // Consuming every event is needed to keep receiving the MOVE and UP of a gesture after its
        // DOWN.
        return true;
    }

    /**
     * Draws six columns in section order; the order matters. Section 0 allocates the three
     * baseline arrays, and section 1 fills them with the humidity, temperature and pressure
     * baselines of each row. Sections 2 to 5 place their text on those same baselines so all
     * columns line up. After the columns, the detail row for onClickPos is drawn in the slot just
     * below it.
     */
    private void drawCount(Canvas canvas) {
        Bitmap bitmap;

        //温度
        float[] temperatureBottom = null;
        //湿度
        float[] humidityBottom = null;
        //气压位置
        float[] airpressureBottom = null;

        // Holds the wind-wave period string for the detail row; it is overwritten there before
        // use.
        String sss = "12";

        //每一个区域在画布中的位置
        Rect bounds = null;

        //第一个文字的左边距离
        float posText0 = 0;

        for (int section = 0; section < 6; section++) {
            //时间
            if (section == 0) {
                // Sized by the time array; the later columns index these by their own array
                // lengths, so all data arrays are expected to have as many entries as ttime.
                temperatureBottom = new float[mweatherData.getTtime().length];
                humidityBottom = new float[mweatherData.getTtime().length];
                airpressureBottom = new float[mweatherData.getTtime().length];
                for (int i = 0; i < mweatherData.getTtime().length; i++) {
                    String timeText = "" + StringUtils.toInt(mweatherData.getTtime()[i]);
                    //计算时间的数字在画布中的范围
                    bounds = UtilityImage.getRect(tpaint, timeText);
                    //绘制文字
                    posText0 = (everyW * itemWRatio[0] - bounds.width()) / 3 * 1f;
                    if (isShowTide) {
                        posText0 = (everyW * itemWRatioTide[0] - bounds.width()) / 3 * 1f;
                    }

                    // The text is centred vertically: baseline = row top + (everyH - text height)
                    // / 2 + text height. Rows after the open one are drawn one everyH lower to
                    // make room for the detail row.
                    float posIcon = (everyH - bounds.height()) / 2;
                    float posTextI = posIcon + everyH * i + bounds.height();
                    //判断是否为点击项
                    Rect rectBackG = new Rect(0, (int) (everyH * i), Width, (int) (everyH * (i + 1)));
                    if (onClickPos >= 0 && i > onClickPos) {
                        posTextI = (everyH - bounds.height()) / 2 + everyH * (i + 1) + bounds.height();
                        rectBackG = new Rect(0, (int) (everyH * (i + 1)), Width, (int) (everyH * (i + 2)));
                    }
                    //底部分割线
                    bgPaint.setColor(Color.parseColor("#22ffffff"));
                    // A lineH-thick band at the bottom of row slot i, in the unshifted slot
                    // position.
                    canvas.drawRect(new Rect(0, (int) (everyH * (i + 1)) - lineH, Width, (int) (everyH * (i + 1))), bgPaint);
                    tpaint.setColor(Color.WHITE);
                    canvas.drawText(timeText, posText0, posTextI, tpaint);
                }

                // Marks the current time with a 6 px bar. When getIsPos returns 1 the bar sits on
                // row i; when it returns 2 the time is nearer the next slot, so the bar goes one
                // slot down, adjusted for an open row. The loop stops at the first row that
                // matches.
                if (isNowDay) {
                    for (int i = 0; i < mweatherData.getTtime().length; i++) {
                        int ispos = getIsPos(mweatherData.getTtime()[i],
                                i == mweatherData.getTtime().length - 1 ? "24" : mweatherData.getTtime()[i + 1], i);
                        Loger.i(tag, "-------------------i:" + i + " onClickPos=" + onClickPos + " ispos=" + ispos + "  isNowDay=" + isNowDay);
                        if (isNowDay && ispos > 0) {

                            nowHours = i;
                            Loger.i(tag, "-----------------当前nowHours:" + nowHours);

                            if (ispos == 1) {
                                Rect rectNow = new Rect(0, (int) ((everyH * i)), 6, (int) (everyH * (i + 1)));
                                if (onClickPos >= 0 && i > onClickPos) {
                                    rectNow = new Rect(0, (int) (everyH * (i + 1)), 6, (int) (everyH * (i + 2)));
                                    Loger.i(tag, "---rectNow:");
                                }
                                Loger.i(tag, "--i==0---------rect:" + rectNow.toString());
                                bgPaint.setColor(0xff5d98ed);
                                canvas.drawRect(rectNow, bgPaint);
                                break;
                            } else {
                                Rect rectNow1 = new Rect(0, (int) (everyH * (i + 1)), 6, (int) (everyH * (i + 2)));
                                if (onClickPos >= 0 && i > onClickPos) {
                                    rectNow1 = new Rect(0, (int) (everyH * (i + 2)), 6, (int) (everyH * (i + 3)));
                                    Loger.i(tag, "---rectNow:");
                                } else if (onClickPos >= 0 && i == onClickPos) {
                                    rectNow1 = new Rect(0, (int) (everyH * (i)), 6, (int) (everyH * (i + 1)));
                                }
                                Loger.i(tag, i + "---i==i--------rect:" + rectNow1.toString());
                                bgPaint.setColor(0xff5d98ed);
                                canvas.drawRect(rectNow1, bgPaint);
                                break;

                            }
                        }
                    }
                }


            }
            //温度
            else if (section == 1) {
                // The temperature column stacks humidity, temperature and pressure inside each row
                // over a coloured rounded box. It stores the three text baselines per row for the
                // later columns.
                mPaint17.setColor(0x5d5c5c);

                Paint shapePaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_rect), 25);
                mPaint.setColor(getResources().getColor(R.color.weather_air_pressure));
                xPaint.setColor(getResources().getColor(R.color.weather_humidity));

                for (int i = 0; i < mweatherData.getAirtemperature().length; i++) {

                    String temperatureBottomStr = UnitsUtil.getInstance().getTemperature(mweatherData.getAirtemperature()[i]) + UnitsUtil.getInstance().getTemperatureUnits();
                    //计算温度的数字在画布中的范围
                    Rect temperatureBottomRect = UtilityImage.getRect(mPaint35, temperatureBottomStr);
                    String humidityBottomStr = mweatherData.getHumidity()[i] + "%";
                    //计算湿度的数字在画布中的范围
                    Rect humidityBottomRect = UtilityImage.getRect(mPaint17, humidityBottomStr);
                    String airpressureBottomStr = UnitsUtil.getInstance().getAirPressure(mweatherData.getAirpressure()[i]) + UnitsUtil.getInstance().getAirPressureUnits();
                    Rect airpressureBottomRect = UtilityImage.getRect(mPaint17, airpressureBottomStr);
                    //绘制文字
                    float posTitem = (everyH - temperatureBottomRect.height() - humidityBottomRect.height() - airpressureBottomRect.height() - dp1 * 12) / 2;
                    float posI = everyH - temperatureBottomRect.height() - humidityBottomRect.height() - airpressureBottomRect.height() - dp1 * 12 - posTitem + everyH * i;
                    if (onClickPos >= 0 && i > onClickPos) {
                        posI = posI + everyH;
                    }

                    // The box is 1.4 times the temperature text width and centred in column 1,
                    // which starts after column 0.
                    float left0 = (everyW * itemWRatio[1] - temperatureBottomRect.width() * 1.4f) / 2 + everyW * itemWRatio[0];
                    if (isShowTide) {
                        left0 = (everyW * itemWRatioTide[1] - temperatureBottomRect.width() * 1.4f) / 2 + everyW * itemWRatioTide[0];
                    }

                    // Box colour comes from the temperature rounded by dstrToint; Math.round of
                    // that int leaves it unchanged.
                    shapePaint.setColor(getResources().getColor(getTemperatureColor(Math.round(dstrToint(mweatherData.getAirtemperature()[i])))));
                    RectF r = new RectF();
                    r.left = left0;
                    r.top = posI - dp1 * 4;
                    r.right = left0 + temperatureBottomRect.width() * 1.4f;
                    r.bottom = posI + humidityBottomRect.height() + temperatureBottomRect.height() + dp1 * 12;
                    // The box spans from 4 dp above the top of the block to the bottom of the
                    // temperature text.
                    canvas.drawRoundRect(r, 10, 10, shapePaint);//第二个参数是x半径，第三个参数是y半径

                    mPaint17.setColor(0xff0099ff);
                    //计算湿度的位置在画布中
                    float posXHumidity = (everyW * itemWRatio[1] - humidityBottomRect.width()) / 2 + everyW * itemWRatio[0];
                    if (isShowTide) {
                        posXHumidity = (everyW * itemWRatioTide[1] - humidityBottomRect.width()) / 2 + everyW * itemWRatioTide[0];
                    }
                    //绘制文字
                    canvas.drawText(humidityBottomStr, posXHumidity, humidityBottom[i] = humidityBottomRect.height() + posI, mPaint17);

                    mPaint35.setColor(0xff000000);
                    float posXTemperature = (everyW * itemWRatio[1] - temperatureBottomRect.width()) / 2 + everyW * itemWRatio[0];
                    if (isShowTide) {
                        posXTemperature = (everyW * itemWRatioTide[1] - temperatureBottomRect.width()) / 2 + everyW * itemWRatioTide[0];
                    }
                    //绘制文字
                    canvas.drawText(temperatureBottomStr, posXTemperature, temperatureBottom[i] = humidityBottomRect.height() + posI + temperatureBottomRect.height() + dp1 * 6, mPaint35);

                    mPaint17.setColor(Color.parseColor("#99ffffff"));
                    //计算气压大小数值在画布中的范围
                    float posXAirpressure = (everyW * itemWRatio[1] - airpressureBottomRect.width()) / 2 + everyW * itemWRatio[0];
                    if (isShowTide) {
                        posXAirpressure = (everyW * itemWRatioTide[1] - airpressureBottomRect.width()) / 2 + everyW * itemWRatioTide[0];
                    }
                    //绘制文字
                    canvas.drawText(airpressureBottomStr, posXAirpressure, airpressureBottom[i] = humidityBottomRect.height() + posI + temperatureBottomRect.height() + airpressureBottomRect.height() + dp1 * 14, mPaint17);
                }
            }
            //降雨量
            else if (section == 2) {
                //降雨量
                mPaint.setColor(getResources().getColor(R.color.weather_content_text));
                // Weather icon column: an icon is drawn only when sun and moon times exist and
                // getWeatherImage returns a non-empty name; otherwise the row's cell stays empty.
                for (int i = 0; i < mweatherData.getPrecipitation().length; i++) {
                    float precipitation = StringUtils.toFloat(mweatherData.getPrecipitation()[i]);
                    float cloudcover = StringUtils.toFloat(mweatherData.getTcloudcover()[i]);
                    // Snow data is optional; without it the icon choice uses zero snow.
                    float snow = mweatherData.getSnow() == null ? 0f : StringUtils.toFloat(mweatherData.getSnow()[i]);
                    int time = StringUtils.toInt(mweatherData.getTtime()[i]);
                    // The icon name depends on the day's sun and moon times, which need the place.
                    String weatherName = sunMoonTime == null ? null : TideWeatherUtil.getWeatherImage(sunMoonTime, time, precipitation, cloudcover, 0, snow);
                    if (!StringUtils.isStringNull(weatherName)) {
                        InputStream in = null;
                        // 通过AssetManager实例调用open方法返回InputStream对象
                        try {
                            in = context.getAssets().open("weather_image_news_right/" + weatherName + ".png");
                        } catch (IOException e) {
                            Log.e("====", "=========weather_image_news_left/" + weatherName + ".png");
                            e.printStackTrace();
                        }
                        //将得到的图片in通过BitmapFactory实例的decodeStream方法转换成Bitmap
                        Bitmap bitmaps = BitmapFactory.decodeStream(in);
                        closeStream(in);
                        float ratio2;

                        if (bitmaps != null) {
                            // Scale factor ratio * 0.8 * 55 / image height. For example, a 110 px
                            // tall image at ratio 2 is passed 2 * 0.8 * 0.5 = 0.8.
                            ratio2 = 55f / bitmaps.getHeight();
                            bitmap = BitmapUtils.getRatioBitmap(bitmaps, ratio * 0.8f * ratio2, context);
                        } else {
                            try {
                                in = context.getAssets().open("weather_image_news_left/sunshine.png");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            bitmaps = BitmapFactory.decodeStream(in);
                            closeStream(in);
                            ratio2 = 55f / bitmaps.getHeight();
                            bitmap = BitmapUtils.getRatioBitmap(bitmaps, ratio * 0.8f * ratio2, context);
                        }
                        // The rounded value is kept to one decimal; the text falls back to "0mm"
                        // when the raw string is empty.
                        float designs2 = UnitsUtil.getInstance().retainDecimal(StringUtils.toFloat(mweatherData.getPrecipitation()[i]), 1);
                        String imageStr = (StringUtils.isStringNull(mweatherData.getPrecipitation()[i])) ? "0mm" : designs2 + "mm";
                        //计算区域在画布中的范围
                        Rect bounds2 = UtilityImage.getRect(mPaint17, imageStr);
                        // Values below 0.1, or that fail to parse, become "0mm", and the amount is
                        // then not drawn. bounds2 is measured before this change, so the icon
                        // spacing stays the same either way.
                        try {
                            if (Double.parseDouble(mweatherData.getPrecipitation()[i]) < 0.1) {
                                imageStr = "0mm";
                            }
                        } catch (Exception e) {
                            imageStr = "0mm";
                        }

                        // Left edge of the icon column in everyW units: 2.8 without tides, 2.0
                        // with tides.
                        float itemW0 = itemWRatio[0] + itemWRatio[1];
                        if (isShowTide) {
                            itemW0 = itemWRatioTide[0] + itemWRatioTide[1];
                        }
                        if (!imageStr.equals("" + 0 + "mm")) {
                            float posXt2 = 0;

                            posXt2 = (everyW * itemWRatio[2] - bounds2.width()) / 2 + everyW * itemW0;

                            if (isShowTide) {
                                posXt2 = (everyW * itemWRatioTide[2] - bounds2.width()) / 2 + everyW * itemW0;
                            }
                            //绘制文字
                            canvas.drawText(imageStr, posXt2, airpressureBottom[i], mPaint17);
                        }

                        float posXBmp = (everyW * itemWRatio[2] - bitmap.getWidth()) / 2 + everyW * itemW0;
                        if (isShowTide) {
                            posXBmp = (everyW * itemWRatioTide[2] - bitmap.getWidth()) / 2 + everyW * itemW0;
                        }
                        // The icon is centred in the row while leaving 1.2 times the text height
                        // below it for the amount, which is drawn on the pressure baseline.
                        float posYBmp = (everyH - bounds2.height() * 1.2f - bitmap.getHeight()) / 2 + everyH * i;
                        if (onClickPos >= 0 && i > onClickPos) {
                            posYBmp = (everyH - bounds2.height() * 1.2f - bitmap.getHeight()) / 2 + everyH * (i + 1);
                        }
                        //绘制天气图片
                        canvas.drawBitmap(bitmap, posXBmp, posYBmp, tpaint);
                    }
                }
            }
            //次生涌浪
            else if (section == 3) {
                // Wave and tide columns exist only with tide data; without it sections 3 and 4 are
                // skipped.
                if (!isShowTide) {
                    continue;
                }
                //次生涌浪
                float itemW0 = itemWRatioTide[0] + itemWRatioTide[1] + itemWRatioTide[2];
                mPaint.setColor(getResources().getColor(R.color.weather_content_text));
                // With no wave data, every wave and swell array is replaced by one shared array of
                // nulls, and wave heights are set to zeros. This lets this column and the detail
                // row index them without null arrays. mweatherData is changed in place, so this
                // happens only on the first draw.
                if (mweatherData.getWave() == null) {
                    String[] waveS = new String[mweatherData.getTtime().length];
                    float[] waveheightS = new float[mweatherData.getTtime().length];
                    for (int i = 0; i < mweatherData.getTtime().length; i++) {
                        waveS[i] = null;
                        waveheightS[i] = 0;
                    }
                    mweatherData.setWave(waveS);
                    mweatherData.setWvdir(waveS);
                    mweatherData.setWvhgt(waveS);
                    mweatherData.setWvper(waveS);
                    mweatherData.setSwdir1(waveS);
                    mweatherData.setSwdir2(waveS);
                    mweatherData.setSwell1(waveS);
                    mweatherData.setSwell2(waveS);
                    mweatherData.setSwper1(waveS);
                    mweatherData.setSwper2(waveS);
                    mweatherData.setWaveheight(waveheightS);
                    mweatherData.setPerpw(waveS);
                    mweatherData.setDirpw(waveS);
                }
                // Draws only as many rows as both the wave array and the row baselines allow.
                int l = mweatherData.getWave().length < humidityBottom.length ? mweatherData.getWave().length : humidityBottom.length;
                for (int i = 0; i < l; i++) {
                    // The wave period is rounded to whole seconds.
                    String WindStr = Math.round(StringUtils.toDouble(mweatherData.getPerpw()[i])) + "s";
                    //计算周期在画布中位置
                    Rect bounds2 = UtilityImage.getRect(mPaint17, WindStr);
                    //浪高
                    double waveheightD = StringUtils.toDouble(mweatherData.getWave()[i]);
                    String designs = UnitsUtil.getInstance().getLength(waveheightD);
                    String windSpeedStr = designs + UnitsUtil.getInstance().getHeightUnits();
                    //计算浪高在画布中位置
                    Rect bounds3 = UtilityImage.getRect(mPaint35, windSpeedStr);
                    String waeStrstr = "";
                    Rect bounds4 = new Rect();
                    // The wave level text is produced and drawn only for Chinese or Japanese
                    // settings.
                    if (LanguageUtil.isChina(getContext()) || LanguageUtil.isJaSetting(getContext())) {
                        waeStrstr = TideWeatherUtil.getWaveStr(waveheightD);

                        //浪阶数描述位置计算
                        bounds4 = UtilityImage.getRect(mPaint17, waeStrstr);
                    }
                    mPaint17.setColor(Color.parseColor("#99ffffff"));
                    float posXal = (everyW * itemWRatioTide[3] - bounds2.width()) / 2 + everyW * (itemW0);
                    // The period sits on the humidity baseline, the wave height on the temperature
                    // baseline, and the level on the pressure baseline.
                    canvas.drawText(WindStr, posXal, humidityBottom[i], mPaint17);
                    mPaint35.setColor(Color.WHITE);
                    canvas.drawText(windSpeedStr, (everyW * itemWRatioTide[3] - bounds3.width()) / 2 + everyW * (itemW0), temperatureBottom[i], mPaint35);
                    if (LanguageUtil.isChina(getContext()) || LanguageUtil.isJaSetting(getContext())) {
                        canvas.drawText(waeStrstr, (everyW * itemWRatioTide[3] - bounds4.width()) / 2 + everyW * (itemW0), airpressureBottom[i], mPaint17);
                    }

                }

            }
            //涨退潮
            else if (section == 4) {
                if (!isShowTide) {
                    continue;
                }
                float itemW0 = itemWRatioTide[0] + itemWRatioTide[1] + itemWRatioTide[2] + itemWRatioTide[3];
                //涨退潮
                Map<String, Tides.TidePeakPoint> tidePointMap = getTidePointList(mweatherData.getTtime());
                for (int i = 0; i < mweatherData.getTtime().length; i++) {
                    // The row's hour times 12 is the index into getTidePoints(); for example hour
                    // 6 reads element 72.
                    int time = StringUtils.toInt(mweatherData.getTtime()[i]) * 12;
                    Tides.TidePoint tidePoint = tideResult.getTidePoints().get(time);


                    Tides.TidePeakPoint tidePeakPoint = null;
                    if (tidePointMap.containsKey(mweatherData.getTtime()[i])) {
                        tidePeakPoint = tidePointMap.get(mweatherData.getTtime()[i]);
                    }
                    String heightStr;
                    String timetone;
                    Bitmap bitmapLocal = null;
                    // Peak rows show the peak icon, the peak's clock time and its height. Other
                    // rows show bitmapUp while the speed is positive, or the copy turned by -90
                    // otherwise. getRotateBitmap adds 180, so the actual turn is 90 degrees.
                    if (tidePeakPoint != null) {
                        if (tidePeakPoint.getType().toString().equals("LOW")) {
                            bitmapLocal = bitmapGanChao;
                        } else {
                            bitmapLocal = bitmapManChao;
                        }
                        timetone = UtilityDateTime.getInstance().minuteToHour(tidePeakPoint.getMinuts());
                        heightStr = UnitsUtil.getInstance().getHeight(tidePeakPoint.getHeight() + "") + UnitsUtil.getInstance().getHeightUnits();
                    } else {
                        if (tidePoint.getSpeed() > 0) {
                            bitmapLocal = bitmapUp;
                            heightStr = UnitsUtil.getInstance().getHeight(tidePoint.getHeight() + "") + UnitsUtil.getInstance().getHeightUnits();
                        } else {
                            bitmapLocal = getRotateBitmap(-90,
                                    bitmapUp);
                            heightStr = UnitsUtil.getInstance().getHeight(tidePoint.getHeight() + "") + UnitsUtil.getInstance().getHeightUnits();
                        }
                        timetone = "";
                    }


                    if (bitmapLocal != null) {
                        // A 1.1 scaled copy is made on every draw.
                        bitmapLocal = BitmapUtils.getRatioBitmap(bitmapLocal, 1.1f, context);
                    }

                    Rect bounds4 = UtilityImage.getRect(mPaint17, heightStr);
                    float posXal = everyW * itemW0;
                    // The height text is drawn only when timetone is non-empty, which only peak
                    // rows have.
                    if (!StringUtils.isStringNull(timetone)) {
                        mPaint17.setColor(Color.parseColor("#99ffffff"));
                        canvas.drawText(heightStr, (everyW * itemWRatioTide[4] - bounds4.width()) / 2 + posXal, humidityBottom[i], mPaint17);
                    }
                    if (bitmapLocal != null) {
                        // The icon is centred vertically between the humidity baseline and the top
                        // of the pressure-line text.
                        canvas.drawBitmap(bitmapLocal, (everyW * itemWRatioTide[4] - bitmapLocal.getWidth()) / 2 + posXal,
                                humidityBottom[i] + (airpressureBottom[i] - bounds4.height() - humidityBottom[i]) / 2 - bitmapLocal.getHeight() * 1f / 2, mPaint17);
                    }
                    mPaint17.setColor(Color.parseColor("#99ffffff"));
                    if (!StringUtils.isStringNull(timetone)) {
                        Rect bounds5 = UtilityImage.getRect(mPaint17, timetone);
                        canvas.drawText(timetone, (everyW * itemWRatioTide[4] - bounds5.width()) / 2 + posXal, airpressureBottom[i], mPaint17);
                    }
                }
            }
            //风速
            else if (section == 5) {
                //风速
                Paint shapePaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_rect), 25);
                float widthd = 4f * everyW / 12;
                for (int i = 0; i < mweatherData.getWindspeed().length; i++) {
                    // sLevel is the ordinal of the mean speed's class and maxLevel that of the
                    // gusts; both are later used for the level range text and the colours.
                    int sLevel = TideWeatherUtil.getWindSpeed(StringUtils.toFloat(mweatherData.getWindspeed()[i])).ordinal();
                    final int maxLevel = TideWeatherUtil.getWindSpeed(StringUtils.toFloat(mweatherData.getWindgusts()[i])).ordinal();
                    // Shows the gusts when they exceed the mean speed, otherwise the mean speed.
                    // Double.valueOf throws on a value that is not a number.
                    String windSpeed = Double.valueOf(mweatherData.getWindgusts()[i]) > Double.valueOf(mweatherData.getWindspeed()[i]) ?
                            UnitsUtil.getInstance().getWindSpeedInt(mweatherData.getWindgusts()[i]) : UnitsUtil.getInstance().getWindSpeedInt(mweatherData.getWindspeed()[i]);
                    String windSpeedStr11 = UnitsUtil.getInstance().getWindSpeedInt(mweatherData.getWindspeed()[i]);
                    String windSpeedUnits = UnitsUtil.getInstance().getWindSpeedUnits();
                    String windSpeedStr1 = windSpeedStr11 + " " + windSpeedUnits;
                    String windDirectionStr1 = "";
                    if (!StringUtils.isStringNull(mweatherData.getWinddirection()[i])) {
                        windDirectionStr1 = TideWeatherUtil.getWindDirectionStr2(StringUtils.toFloat(mweatherData.getWinddirection()[i]));
                    } else {
                        windDirectionStr1 = StringUtils.getString(R.string.noData);
                    }
                    // Arrow copy turned by the wind direction plus the 180 added in
                    // getRotateBitmap.
                    Bitmap rotateBitmapForecast = getRotateBitmap(StringUtils.toInt(mweatherData.getWinddirection()[i]), bitmapWind);
                    Loger.i(tag, "mweatherData.getWinddirection()[i]=" + mweatherData.getWinddirection()[i]);
                    String shaddoStr;
                    // Chinese and Japanese settings get the direction and a level or level range,
                    // lower level first, filled into a resource format. Other settings get " Max "
                    // plus the speed, which is only measured for bounds2s and not drawn.
                    if (LanguageUtil.isChina(getContext()) || LanguageUtil.isJaSetting(getContext())) {
                        if (sLevel == maxLevel) {
                            shaddoStr = sLevel + "";
                        } else if (sLevel < maxLevel) {
                            shaddoStr = sLevel + "-" + maxLevel;
                        } else {
                            shaddoStr = maxLevel + "-" + sLevel;
                        }
                        shaddoStr = windDirectionStr1 + String.format(StringUtils.getString(R.string.Weather_Details_Level), shaddoStr);
                    } else {
                        shaddoStr = " Max " + windSpeed;
                    }


                    //风级
                    float shaddomeLeft = (12 - sLevel) * widthd + everyW * 3f;

                    // The bar gradient runs from the bar's left edge to the screen edge, with its
                    // y on the row's bottom edge; rows after the open one move down one slot.
                    LinearGradient mLinearGradient = new LinearGradient(shaddomeLeft, (i + 1) * everyH, Width, (i + 1) * everyH, new int[]{getResources().getColor(getWindColorend(sLevel)), getResources().getColor(getWindColor99(sLevel))}, new float[]{0f, 1f}, Shader.TileMode.MIRROR);
                    if (onClickPos >= 0 && i > onClickPos) {
                        mLinearGradient = new LinearGradient(shaddomeLeft, (i + 2) * everyH, Width, (i + 2) * everyH, new int[]{getResources().getColor(getWindColorend(sLevel)), getResources().getColor(getWindColor99(sLevel))}, new float[]{0f, 1f}, Shader.TileMode.MIRROR);
                    }
                    shapePaint.setShader(mLinearGradient);
                    RectF r = new RectF();
                    r.left = shaddomeLeft;
                    // The bar fills the row from 1 px above its top to 8 px plus lineH above its
                    // bottom, leaving room for the gust strip.
                    r.top = i * everyH - 1;
                    r.right = Width;
                    r.bottom = (i + 1) * everyH - 8 - lineH;
                    if (onClickPos >= 0 && i > onClickPos) {
                        r.bottom = (i + 2) * everyH - 8 - lineH;
                        r.top = (i + 1) * everyH - 1;
                    }
                    canvas.drawRoundRect(r, 0, 0, shapePaint);//第二个参数是x半径，第三个参数是y半径


                    // The gust strip is 8 px high along the bottom of the row. It starts at the
                    // gust level's position minus 8 px, so stronger gusts make it longer to the
                    // left, and its colour follows the mean level.
                    int lMax = TideWeatherUtil.getWindSpeed(StringUtils.toFloat(mweatherData.getWindgusts()[i])).ordinal();
                    float shaddomeLeft2 = (12 - lMax) * widthd + everyW * 3f;
                    LinearGradient mLinearGradient2 = new LinearGradient(shaddomeLeft2, (i + 1) * everyH, Width, (i + 1) * everyH, new int[]{getResources().getColor(getWindColor(sLevel)), getResources().getColor(getWindColor(sLevel))}, new float[]{0.5f, 0.8f}, Shader.TileMode.CLAMP);
                    if (onClickPos >= 0 && i > onClickPos) {
                        mLinearGradient2 = new LinearGradient(shaddomeLeft2, (i + 2) * everyH, Width, (i + 2) * everyH, new int[]{getResources().getColor(getWindColor(sLevel)), getResources().getColor(getWindColor(sLevel))}, new float[]{0.5f, 0.8f}, Shader.TileMode.CLAMP);
                    }
                    shapePaint.setShader(mLinearGradient2);
                    RectF r2 = new RectF();
                    r2.left = shaddomeLeft2 - 8;
                    r2.top = (i + 1) * everyH - 8 - lineH;
                    r2.right = Width;
                    r2.bottom = (i + 1) * everyH - lineH;
                    if (onClickPos >= 0 && i > onClickPos) {
                        r2.left = shaddomeLeft2 - 8;
                        r2.top = (i + 2) * everyH - 8 - lineH;
                        r2.right = Width;
                        r2.bottom = (i + 2) * everyH - lineH;
                    }

                    canvas.drawRoundRect(r2, 0, 0, shapePaint);//第二个参数是x半径，第三个参数是y半径
                    RectF r3 = new RectF();
                    r3.left = r.left;
                    r3.top = r2.top;
                    r3.right = r.left + 4;
                    r3.bottom = r2.bottom;
                    // A 4 px block at the bar's left edge over the strip, white on even rows and
                    // weather_bg on odd rows.
                    if (i % 2 == 0) {
                        bgPaint.setColor(getResources().getColor(R.color.white));
                        canvas.drawRect(r3, bgPaint);
                    } else {
                        bgPaint.setColor(getResources().getColor(R.color.weather_bg));
                        canvas.drawRect(r3, bgPaint);
                    }


                    //计算最大风速在画布中范围
                    Rect bounds2max = UtilityImage.getRect(mPaint17, "max " + windSpeed);
                    //计算平均风速在画布中范围
                    Rect bounds5avg = UtilityImage.getRect(mPaint35, windSpeedStr1);
                    // Fixed sample strings measure slot widths: "999 " plus units for the speed
                    // and "东南" for the direction. Slots therefore keep the same width whatever the
                    // actual values are.
                    Rect bounds5avgs = UtilityImage.getRect(mPaint35, "999 " + windSpeedUnits);
                    Rect bounds2s = UtilityImage.getRect(mPaint17, shaddoStr);

                    //计算风向在画布中范围
                    Rect bounds3s = UtilityImage.getRect(mPaint17, "东南");
                    //计算位置
                    float posYs = 0;
                    float posXs = 0;
                    float posX = 0;

                    float posXshad = 0;

                    float wiWidth;
                    if (bounds5avgs.width() > bounds2max.width()) {
                        wiWidth = bounds5avgs.width();
                    } else {
                        wiWidth = bounds2max.width();
                    }
                    float bitWidth;
                    if (rotateBitmapForecast.getWidth() > bounds3s.width()) {
                        bitWidth = rotateBitmapForecast.getWidth();
                    } else {
                        bitWidth = bounds3s.width();
                    }
                    // The text block is aligned to the right: the screen width minus the speed
                    // slot, the icon slot and a 0.2*everyW margin.
                    posXshad = Width - wiWidth - bitWidth - everyW * 0.2f;
                    float posYm = (everyH - bounds5avg.height() - bounds2s.height() * 3) / 2;
                    posYs = everyH * i + posYm;
                    if (onClickPos >= 0 && i > onClickPos) {
                        posYs = posYs + everyH;
                    }

                    posXs = posXshad;

                    // The speed texts start 10 px to the right of the icon slot.
                    posX = posXs + 10 + bitWidth;

                    //最大风速
                    mPaint17.setColor(Color.parseColor("#99ffffff"));
                    canvas.drawText("max " + windSpeed, (wiWidth - bounds2max.width()) / 2 + posX, humidityBottom[i], mPaint17);
                    // Reference y for the arrow, below the max-speed and mean-speed lines; the
                    // arrow is drawn so that 80% of its height lies above it.
                    float posYDir = posYs + bounds2max.height() + bounds2max.height() * 0.5f + bounds5avg.height();
                    //平均风速
                    mPaint35.setColor(Color.WHITE);
                    float posXavg = (wiWidth - bounds5avg.width()) / 2 + posX;
                    canvas.drawText(windSpeedStr1, posXavg, (temperatureBottom[i]), mPaint35);

                    //风向标
                    canvas.drawBitmap(rotateBitmapForecast, posXavg - rotateBitmapForecast.getWidth() - dp1 * 8,
                            posYDir - rotateBitmapForecast.getHeight() * 0.8f,
                            mPaint17);
                    if (LanguageUtil.isChina(getContext()) || LanguageUtil.isJaSetting(getContext())) {
                        //风级
                        canvas.drawText(shaddoStr, posX + (wiWidth - bounds2s.width()) / 2, (airpressureBottom[i]), mPaint17);
                    }
                }
            }
        }
        // The detail row for the open row fills slot onClickPos+1, below the row itself. The guard
        // on the perpw length keeps the index inside the arrays.
        if (onClickPos >= 0 && mweatherData.getPerpw().length > onClickPos) {
            Loger.i(tag, pos + "----------------绘制展开项目:" + onClickPos);
            int i = onClickPos;
            String heightStr = UnitsUtil.getInstance().getHeightUnits();
            String perpw = mweatherData.getPerpw()[i];
            String dirpw = mweatherData.getDirpw()[i];
            String wvdir = nodata;
            if (mweatherData.getWvdir() != null) {
                wvdir = mweatherData.getWvdir()[i];
            }
            // No wind-wave period data is treated like a "0" period, so the wind-wave line shows
            // "-".
            if (mweatherData.getWvper() == null) {
                sss = "0";
            } else {
                sss = mweatherData.getWvper()[i];
            }


            //浪高
            String WvhgtS = "-", WvperS = "-", Wvdir2S = "-";
            // Wind-wave values are filled only when the period is non-empty and not "0". The
            // height goes through getLength and is parsed back to a double, so it is shown as a
            // plain decimal.
            if (!StringUtils.isStringNull(sss) && !sss.equals("0")) {
                WvperS = "" + StringUtils.toDouble(sss);
                if (mweatherData.getWvhgt() != null && mweatherData.getWvhgt().length > i) {
                    String sw = mweatherData.getWvhgt()[i];
                    if (!StringUtils.isStringNull(sw)) {
                        WvhgtS = "" + StringUtils.toDouble(UnitsUtil.getInstance().getLength(
                                StringUtils.toDouble(sw)));
                    }
                }
                Wvdir2S = mweatherData.getWvdir()[i];
            }
            if (StringUtils.isStringNull(Wvdir2S)) {
                Wvdir2S = nodata;
            }


            // Swell 1 follows the same rule: no period or a "0" period leaves every value "-", and
            // a missing direction shows nodata.
            String swper1F = mweatherData.getSwper1()[i];
            String swrll1S = "-", swper1S = "-", swdir1S = "-";
            if (!StringUtils.isStringNull(swper1F) && !swper1F.equals("0")) {
                swper1S = "" + StringUtils.toDouble(swper1F);
                if (!StringUtils.isStringNull(mweatherData.getSwell1()[i])) {
                    swrll1S = "" + StringUtils.toDouble(UnitsUtil.getInstance().getLength(
                            StringUtils.toDouble(mweatherData.getSwell1()[i])));
                }
                swdir1S = mweatherData.getSwdir1()[i];
            }
            if (StringUtils.isStringNull(swdir1S)) {
                swdir1S = nodata;
            }

            // Swell 2 uses the same rule as swell 1.
            String hclever2F = mweatherData.getSwper2()[i];
            String swell2S = "-", swper2S = "-", swdir2S = "-";
            if (!StringUtils.isStringNull(hclever2F) && !hclever2F.equals("0")) {
                swper2S = "" + StringUtils.toDouble(hclever2F);
                if (!StringUtils.isStringNull(mweatherData.getSwell2()[i])) {
                    swell2S = "" + StringUtils.toDouble(UnitsUtil.getInstance().getLength(
                            StringUtils.toDouble(mweatherData.getSwell2()[i])));
                }
                swdir2S = mweatherData.getSwdir2()[i];
            }
            if (StringUtils.isStringNull(swdir2S)) {
                swdir2S = nodata;
            }
            // Three parallel lists indexed by sub-row k: 0 is wind waves, 1 is swell 1, 2 is swell
            // 2. They hold heights, periods and directions in that order.
            List<String> strings = new ArrayList<>();
            strings.add(WvhgtS);
            strings.add(swrll1S);
            strings.add(swell2S);
            List<String> strings2 = new ArrayList<>();
            strings2.add(WvperS);
            strings2.add(swper1S);
            strings2.add(swper2S);
            List<String> strings3 = new ArrayList<>();
            strings3.add(Wvdir2S);
            strings3.add(swdir1S);
            strings3.add(swdir2S);

            String kk = "";
            // Compass text for the main wave direction; it stays empty when there is no direction.
            if (!StringUtils.isStringNull(mweatherData.getDirpw()[i])) {
                kk = TideWeatherUtil.getWindDirectionStr(StringUtils.toDouble(mweatherData.getDirpw()[i]));
            }
            Rect bounds5avg = UtilityImage.getRect(mPaint30, "999");
            Rect bounds5N = UtilityImage.getRect(mPaint17, heightStr);
            Rect boundsPer = UtilityImage.getRect(mPaint17, perpw + "s");
            Rect boundsDir = UtilityImage.getRect(mPaint17, dirpw + "°" + kk);
            int aveWindDirWidth = bounds5avg.width();
            int airNWidth = bounds5N.width();
            int pressureHeginth = boundsPer.height();
            int ttedd = bounds5avg.height();

            float heightN = everyH * (i + 1);
            Paint linePaint = PaintUtils.getInstance().makeTextPaint(0xff00ddfc, 10);
            linePaint.setColor(Color.parseColor("#22ffffff"));
            // Lines at the top and bottom of the detail slot. Two more lines split the part right
            // of 1.7*everyW+20 into three sub-rows of everyH/3 each.
            canvas.drawLine(0, everyH * (i + 1), Width, everyH * (i + 1), linePaint);
            canvas.drawLine(0, everyH * (i + 2), Width, everyH * (i + 2), linePaint);


            canvas.drawLine(everyW * 1.7f + 20f, everyH * (i + 1) + everyH / 3, Width, everyH * (i + 1) + everyH / 3, linePaint);
            canvas.drawLine(everyW * 1.7f + 20f, everyH * (i + 1) + everyH / 3 * 2, Width, everyH * (i + 1) + everyH / 3 * 2, linePaint);
            linePaint.setColor(0xff00ddfc);
            float left2 = 0;

            // The left part shows the wave icon, then a direction arrow turned by dirpw, then the
            // degrees and compass text beside the arrow.
            float posN = (everyW * 2 - boundsPer.width()) / 2;

            linePaint.setColor(0xff00ddfc);
            left2 = posN;
            Bitmap bitmapWavesS = BitmapUtils.getRatioBitmap(getRotateBitmap(StringUtils.toFloat(mweatherData.getDirpw()[i]).intValue(), bitmapWaves), ratio * 0.6f, context);

            // The icon and arrow are centred vertically in the slot; the arrow is placed 0.6 of
            // its own height below the icon.
            float hegWave = heightN + ((everyH - bitmapWave.getHeight() - bitmapWavesS.getHeight() * 1.6f) / 2) * 1f;
            float wavePosWidt = (everyW * 1.7f - bitmapWavesS.getWidth() - boundsDir.width()) / 2;
            canvas.drawBitmap(bitmapWave,
                    left2, hegWave, linePaint);
            //画方向
            hegWave = hegWave + bitmapWave.getHeight() + bitmapWavesS.getHeight() * 0.6f;
            canvas.drawBitmap(bitmapWavesS,
                    wavePosWidt, hegWave,
                    linePaint);
            mPaint17.setColor(Color.WHITE);
            hegWave = hegWave + bitmapWavesS.getHeight() * 1.2f;
            //画方向文字
            canvas.drawText(dirpw + "°" + kk, wavePosWidt + bitmapWavesS.getWidth() + 5f,
                    hegWave - boundsDir.height() * 1.0f / 2 + 5, mPaint17);

            mPaint22.setColor(0xff7d7d7d);
            // One sub-row per k. The label starts at 1.7*everyW+20, the direction at 3*everyW, the
            // period centred in the unit from 4.7*everyW, and the height centred in the unit from
            // 5.9*everyW.
            for (int k = 0; k < 3; k++) {
                String str = "";
                if (k == 0) {
                    //风浪
                    str = StringUtils.getString(R.string.Weather_Details_Waves);
                } else if (k == 1) {
                    //涌浪1
                    str = StringUtils.getString(R.string.Weather_Tide_Swell1);
                } else {
                    //涌浪2
                    str = StringUtils.getString(R.string.Weather_Tide_Swell2);
                }
                Rect bounds1 = UtilityImage.getRect(mPaint22, str);
                float posW = everyW * 1.7f + 20;
                float posH = everyH * (i + 1)
                        + k * everyH / 3 + ((everyH / 3 - bounds1.height()) / 2 + bounds1.height());
                mPaint22.setColor(Color.WHITE);
                canvas.drawText(str,
                        posW, posH,
                        mPaint22);

                //左侧中部列表
                String Wvdir = strings3.get(k);
                // A missing direction is shown as a centred "-". Otherwise the sub-row shows a
                // turned arrow, the degrees and the compass text.
                if (Wvdir.equals("-")) {
                    mPaint22.setColor(Color.WHITE);
                    Rect boundsdur = UtilityImage.getRect(mPaint22, Wvdir);
                    float b1 = everyH / 3;
                    float posB1 = everyW * 3 + (everyW * 1.1f - boundsdur.width()) / 2;

                    posH = everyH * (i + 1)
                            + b1 * k + (b1 - boundsdur.height()) / 2 + boundsdur.height();

                    canvas.drawText(Wvdir,
                            posB1, posH,
                            mPaint22);
                } else {
                    mPaint22.setColor(Color.WHITE);
                    Bitmap bitmapWavesS2 = getRotateBitmap(StringUtils.toInt(Wvdir),
                            bitmapWaves);
                    bitmapWavesS2 = BitmapUtils.getRatioBitmap(bitmapWavesS2, ratio * 0.6f, context);

                    String dirStr1 = TideWeatherUtil.getDirectionEN(StringUtils.toDouble(Wvdir));
                    String dirStr = strings3.get(k) + "°";
                    //按占位文字计算方向文字的范围
                    Rect bounds1Dir1 = UtilityImage.getRect(mPaint22, "NE");
                    Rect bounds1Dir = UtilityImage.getRect(mPaint22, "555°");


                    float bitmapOffect = 20;
                    float b1 = everyH / 3;
                    float posB1 = everyW * 1.1f - (bounds1Dir1.width() + bounds1Dir.width() + bitmapWavesS2.getWidth()) * 1f / 2;

                    float ddsd = everyW * 3 + posB1 - bitmapOffect * 2 - bitmapWavesS2.getWidth();

                    canvas.drawBitmap(bitmapWavesS2,
                            ddsd,
                            everyH * (i + 1) + b1 * k + ((b1 - bitmapWavesS2.getHeight()) / 2) * 1f,
                            mPaint22);
                    ddsd = ddsd + bitmapWavesS2.getWidth() + bitmapOffect;
                    canvas.drawText(dirStr,
                            ddsd,
                            everyH * (i + 1)
                                    + b1 * k + (b1 - bounds1Dir.height()) / 2 + bounds1Dir.height(),
                            mPaint22);
                    canvas.drawText(dirStr1,
                            ddsd + bounds1Dir.width() + bitmapOffect,
                            everyH * (i + 1)
                                    + b1 * k + (b1 - bounds1Dir1.height()) / 2 + bounds1Dir.height(),
                            mPaint22);
                    // The per-sub-row arrow is recycled right after it is drawn.
                    bitmapWavesS2.recycle();
                }
                mPaint22.setColor(Color.WHITE);
                String perpw2 = strings2.get(k) + "s";
                // A "-" period is shown without the seconds suffix.
                if (strings2.get(k).equals("-")) {
                    perpw2 = "-";
                }
                Rect bounds1per2 = UtilityImage.getRect(mPaint22, perpw2);
                float b1 = everyH / 3;
                float posB1 = everyW * 4.7f + (everyW - bounds1per2.width()) / 2;
                posH = everyH * (i + 1)
                        + b1 * k + (b1 - bounds1per2.height()) / 2 + bounds1per2.height();

                canvas.drawText(perpw2,
                        posB1, posH,
                        mPaint22);


                String waveHeight = strings.get(k);
                String cm = waveHeight;
                // The height unit is appended only to real values, not to "-".
                if (!waveHeight.equals("-")) {
                    cm = waveHeight + heightStr;
                }
                Rect boundsheightS = UtilityImage.getRect(mPaint22, cm);
                float b1Hei = everyH / 3;
                float posB1Hei = everyW * 5.9f + (everyW - boundsheightS.width()) / 2;
                posH = everyH * (i + 1)
                        + b1Hei * k + (b1 - boundsheightS.height()) / 2 + boundsheightS.height();

                canvas.drawText(cm,
                        posB1Hei, posH,
                        mPaint22);

            }

        }
    }

    /**
     * Compares the clock with a slot, both in minutes: returns 1 when now lies in the slot and is
     * no nearer its end than its start, and 2 when nearer the end. It also returns 1 for the first
     * row when now is before that slot starts, and 0 otherwise. For example, start "9", end "12"
     * at 11:00 gives startm 120 and endm 60, so it returns 2.
     */
    private int getIsPos(String staTimeS, String endTimeS, int i) {
        int startTime = StringUtils.toInt(staTimeS) * 60;
        int endTime = StringUtils.toInt(endTimeS) * 60;

        Calendar calendar = Calendar.getInstance();

        int nowTime = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        Loger.i(tag, i + "getIsPos--startTime:" + startTime + "--endTime:" + endTime + " nowTime:" + nowTime);

        int endm = endTime - nowTime;
        int startm = nowTime - startTime;

        //在中间
        if (startm >= 0 && endm >= 0) {
            if (startm > endm) {
                Loger.i(tag, "----在中间--2--");
                return 2;
            } else {
                Loger.i(tag, "----在中间--1--");
                return 1;
            }
        } else if (nowTime < startTime) {
            if (i == 0) {

                Loger.i(tag, "----第一条----");
                return 1;
            }
        }
        Loger.i(tag, "----不在范围----");
        return 0;
    }

    /**
     * For each tide peak, finds the row whose hour*60 is closest to the peak's minute. Ties keep
     * the earlier row because of the strict comparison, and a later peak nearest the same row
     * replaces the earlier one. For example, rows 0, 3 and 6 with a peak at 270 minutes give
     * distances 270, 90 and 90, so the peak maps to row "3". An empty ttime adds nothing.
     */
    private Map<String, Tides.TidePeakPoint> getTidePointList(String[] ttime) {
        Map<String, Tides.TidePeakPoint> tpl = new HashMap<>();
        String timetoneN = "";
        for (Tides.TidePeakPoint tidePeakPoint : tideResult.peakPoints) {
            int minuts = tidePeakPoint.getMinuts();
            String timetone;
            int jianTine = 99999;
            Tides.TidePeakPoint tpt = null;
            for (int i = 0; i < ttime.length; i++) {
                timetone = ttime[i];
                int tineTime = StringUtils.toInt(timetone);
                int tTime = tineTime * 60;
                int jj = tTime - minuts;
                if (jianTine > Math.abs(jj)) {
                    jianTine = Math.abs(jj);
                    timetoneN = timetone;
                    tpt = tidePeakPoint;
                }
            }
            if (tpt != null) {
                tpl.put(timetoneN, tpt);
            }
        }
        return tpl;
    }

    /*获取风速背景颜色*/
    private int getWindColor99(int windSpeed) {
        int caId = R.color.new_weather_a_wind0;
        if (windSpeed >= 0 && windSpeed <= 12) {
            caId = Utility.getIdFromString(context, "new_weather_99_wind" + windSpeed, "color");
        }
        return caId;
    }

    /*获取风速背景颜色*/
    private int getWindColorend(int windSpeed) {
        // Same lookup with the new_weather_a_wind prefix; used as the gradient's start colour.
        int caId = R.color.new_weather_a_wind0;
        if (windSpeed >= 0 && windSpeed <= 12) {
            caId = Utility.getIdFromString(context, "new_weather_a_wind" + windSpeed, "color");
        }
        return caId;
    }

    /*获取风速背景颜色*/
    private int getWindColor(int windSpeed) {
        // Same lookup with the new_weather_wind prefix and a fallback of new_weather_wind0;
        // colours the gust strip.
        int caId = R.color.new_weather_wind0;
        if (windSpeed >= 0 && windSpeed <= 12) {
            caId = Utility.getIdFromString(context, "new_weather_wind" + windSpeed, "color");
        }
        return caId;
    }

    //使String转int
    private int dstrToint(String t) {
        // Math.rint rounds half to even, so "2.5" gives 2 and "3.5" gives 4.
        int aTemp = 0;
        aTemp = (int) Math.rint((StringUtils.toDouble(t)));
        return aTemp;
    }

    /**
     * Accepts null, the case where an asset failed to open, and logs a failed close instead of
     * throwing.
     */
    private void closeStream(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pixels in one dp, set in init; all the dp-based spacing in drawCount multiplies it.
     */
    private int dp1;

    /**
     * Loads the tide and wave bitmaps, sets the column width, and builds the paints. Each paint's
     * size is then replaced by Utility.textSize, given the paint, the sample "00h" and ratio.
     * Needs mweatherData and canvasH to be set already.
     */
    private void init() {


        dp1 = DensityUtils.dip2px(context, 1f);
        bitmapGanChao = new BitmapUtils().getBitMap(R.drawable.tide_ganchao2, context);
        bitmapManChao = new BitmapUtils().getBitMap(R.drawable.tide_manchao2, context);
        bitmapUp = new BitmapUtils().getBitMap(R.drawable.tide_draw_up2, context);

        bitmapWave = new BitmapUtils().getBitMap(R.drawable.tide_wave_draw, context);

        bitmapWaves = new BitmapUtils().getBitMap(R.drawable.wind_draw2, context);

        // Seven width units span the screen, matching the column ratio arrays, which each add up
        // to 7.0.
        everyW = Width / (7f);
        everyH = canvasH / mweatherData.getAirpressure().length;
        tpaint = PaintUtils.getInstance().makeTextPaint(0xff333333, 14);
        xPaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 20);
        mPaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 12);
        mPaint17 = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 12);
        mPaint22 = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 17);
        mPaint30 = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 20);


        mPaint35 = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 24);
        ktsPaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 14);
        bgPaint = PaintUtils.getInstance().makeTextPaint(getResources().getColor(R.color.weather_content_text), 20);

        tpaint.setTextSize(Utility.textSize(tpaint, "00h", ratio, true));
        xPaint.setTextSize(Utility.textSize(xPaint, "00h", ratio, true));
        mPaint.setTextSize(Utility.textSize(mPaint, "00h", ratio, true));
        ktsPaint.setTextSize(Utility.textSize(ktsPaint, "00h", ratio, true));
        mPaint17.setTextSize(Utility.textSize(mPaint17, "00h", ratio, true));
        mPaint22.setTextSize(Utility.textSize(mPaint22, "00h", ratio, true));
        mPaint30.setTextSize(Utility.textSize(mPaint30, "00h", ratio, true));
        mPaint35.setTextSize(Utility.textSize(mPaint35, "00h", ratio, true));
    }

    //行高
    private int lineH = 2;

    /**
     * Receives the full height the view needs: canvasH when no detail row is open, canvasH +
     * everyH when one is.
     */
    public interface ClickChage {
        void change(int height);
    }

    /**
     * Turns the chosen day's comma-separated strings into arrays. The time, wind, precipitation,
     * pressure, temperature, humidity and cloud fields are split without null checks, so they must
     * be present. Wave, swell, snow and sea fields are set only when present. Loops use each
     * array's own length while the row count comes from air pressure, so the arrays are expected
     * to match in length.
     */
    public WeatherData initData(int section) {

        WeatherInfo data = this.data.getWeatherinfos().get(section);

        WeatherData weatherData = new WeatherData();
        weatherData.setTtime(data.getTtime().split(","));
        weatherData.setWinddirection(data.getWinddirection().split(","));
        weatherData.setWindspeed(data.getWindspeed().split(","));
        weatherData.setWindgusts(data.getWindgusts().split(","));

        weatherData.setPrecipitation(data.getPrecipitation().split(","));
        weatherData.setAirpressure(data.getAirpressure().split(","));
        weatherData.setAirtemperature(data.getAirtemperature().split(","));
        weatherData.setHumidity(data.getHumidity().split(","));
        weatherData.setTcloudcover(data.getTcloudcover().split(","));
        //设置波浪
        if (data.getDirpw() != null) {
            weatherData.setDirpw(data.getDirpw().split(","));
        }
        if (data.getPerpw() != null) {
            weatherData.setPerpw(data.getPerpw().split(","));
        }
        if (data.getWave() != null) {
            weatherData.setWave(data.getWave().split(","));
        }
        if (data.getSnow() != null) {
            weatherData.setSnow(data.getSnow().split(","));
        }


        if (!StringUtils.isStringNull(data.getWvhgt())) {
            String[] s = data.getWvhgt().split(",");
            weatherData.setWvhgt(s);
        }
        if (!StringUtils.isStringNull(data.getWvdir())) {
            weatherData.setWvdir(data.getWvdir().split(","));
        }
        if (!StringUtils.isStringNull(data.getWvper())) {
            weatherData.setWvper(data.getWvper().split(","));
        }

        if (!StringUtils.isStringNull(data.getSwdir1())) {
            weatherData.setSwdir1(data.getSwdir1().split(","));
        }
        if (!StringUtils.isStringNull(data.getSwell1())) {
            weatherData.setSwell1(data.getSwell1().split(","));
        }
        if (!StringUtils.isStringNull(data.getSwper1())) {
            weatherData.setSwper1(data.getSwper1().split(","));
        }

        if (!StringUtils.isStringNull(data.getSwdir2())) {
            weatherData.setSwdir2(data.getSwdir2().split(","));
        }
        if (!StringUtils.isStringNull(data.getSwell2())) {
            weatherData.setSwell2(data.getSwell2().split(","));
        }
        if (!StringUtils.isStringNull(data.getSwper2())) {
            weatherData.setSwper2(data.getSwper2().split(","));
        }
        if (!StringUtils.isStringNull(data.getSst())) {
            weatherData.setSst(data.getSst().split(","));
        }
        return weatherData;
    }

    /**
     * 根据不同的温度获取对应的颜色
     *
     * @param temperature 温度
     * @return 返回颜色资源id
     */
    private int getTemperatureColor(int temperature) {
        // Maps a whole-degree temperature to a colour resource by thresholds. For example, 28
        // falls in the >25 band (weather_new30), 0 gives weather_new5, and -12 falls in the <= -10
        // band (weather_new_10).
        int colorid = R.color.weather_blue0;
        if (temperature >= 0) {
            if (temperature > 45) {
                colorid = R.color.weather_new60;
            } else if (temperature > 40) {
                colorid = R.color.weather_new45;
            } else if (temperature > 37) {
                colorid = R.color.weather_new40;
            } else if (temperature > 35) {
                colorid = R.color.weather_new37;
            } else if (temperature > 30) {
                colorid = R.color.weather_new35;
            } else if (temperature > 25) {
                colorid = R.color.weather_new30;
            } else if (temperature > 15) {
                colorid = R.color.weather_new25;
            } else if (temperature > 5) {
                colorid = R.color.weather_new15;
            } else {
                colorid = R.color.weather_new5;
            }
        } else {
            if (temperature <= -50) {
                colorid = R.color.weather_new_50;
            } else if (temperature <= -40) {
                colorid = R.color.weather_new_40;
            } else if (temperature <= -30) {
                colorid = R.color.weather_new_30;
            } else if (temperature <= -20) {
                colorid = R.color.weather_new_20;
            } else if (temperature <= -10) {
                colorid = R.color.weather_new_10;
            } else if (temperature <= -5) {
                colorid = R.color.weather_new_5;
            } else {
                colorid = R.color.weather_new_0;
            }

        }

        return colorid;
    }

    /**
     * Returns a new filtered bitmap turned by rotate + 180 degrees, so a direction of 90 turns the
     * source by 270. The source bitmap is left unchanged.
     */
    private Bitmap getRotateBitmap(int rotate, Bitmap bitmapp) {
        Matrix matrix = new Matrix();
        matrix.preRotate(rotate + 180);
        Bitmap bmp = Bitmap.createBitmap(bitmapp, 0, 0, bitmapp.getWidth(), bitmapp.getHeight(), matrix, true);
        return bmp;
    }

    /**
     * 屏幕适配比例
     *
     * @return
     */
    private float ratio() {
        // Scale relative to a 540 px wide layout. Width/540 is used when the screen is taller than
        // 960 and wider than 540, 1 for other screens taller than 480, and Width/540 again for
        // smaller ones. For example, 1080x1920 gives 2.0, 480x800 gives 1, and 320x480 gives about
        // 0.59.
        float ratio = 0;
        if (Height > 960 && Width > 540) {
            ratio = (float) Width / 540;
        } else if (Height > 480) {
            ratio = 1;
        } else {
            ratio = (float) Width / 540;
        }
        return ratio;
    }
}
