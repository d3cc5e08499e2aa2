/*
 * Lays out one section per entry of data.getWeatherinfos(), each with a single row. The header
 * shows the day's date, weekday and the min~max of its comma-separated air temperatures, with one
 * of two title bars chosen by whether the fishing spot has tides. The row hosts a NewWeatherView
 * sized from the air pressure count and a screen ratio computed once at construction. All rows
 * share one wind bitmap until recycle() is called.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherViewData;
import com.brivanex.abp.tideweather.tidev2.view.NewWeatherView;
import com.brivanex.abp.tideweather.tidev2.view.SectionedBaseAdapter;
import com.brivanex.util.DateUtils;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.bitmap.BitmapUtils;

public class WeatherAdapter extends SectionedBaseAdapter {

    private final Context context;
    private final WeatherViewData data;
    private final LayoutInflater mInflater;
    /**
     * Fixed at construction from data's fishing spot; later changes to data do not switch the
     * header title bars.
     */
    boolean isTides;
    private final int Height;
    private final int Width;
    private final float ratio;

    /**
     * One bitmap handed to every NewWeatherView this adapter builds; recycle() frees it.
     */
    Bitmap bitmapWind;

    public WeatherAdapter(Context context, WeatherViewData data){

        this.context = context;
        this.data = data;
        this.Height = DensityUtils.getScreenH(context);  //屏幕高度
        this.Width = DensityUtils.getScreenW(context);   //屏幕的宽度
        this.ratio =  ratio();


        bitmapWind = new BitmapUtils().getRatioBitmap(R.drawable.wind_draw2, 0.8f, context);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        isTides = isTides();
    }

    private boolean isTides(){
        if(data.getFishingSpots()==null)
            return false;
        return data.getFishingSpots().isTrue();
    }

    /**
     * Call only once no row will draw again, since every NewWeatherView holds this same bitmap and
     * a recycled bitmap cannot be drawn.
     */
    public void recycle(){
        if(bitmapWind!=null)
            bitmapWind.recycle();
    }

    /**
     * Examples: a 1080x1920 screen passes the first test and gives 1080/540 = 2.0; a 480x800
     * screen fails it but has Height above 480, so it stays 1.0; a 320x480 screen falls through to
     * 320/540, about 0.59.
     */
    private float ratio(){
        float ratio=1.0f;
        if(Height>960&&Width>540){
            ratio = Width/540.0f;//540 是基点
        }else if(Height>480){
            ratio =  1.0f;
        }else{
            ratio = Width/540.0f;//540 是基点
        }
        return ratio;
    }

    @Override
    public int getSectionCount() {
        return data.getWeatherinfos().size();
    }

    @Override
    public int getCountForSection(int section) {
        // Each section holds exactly one row, the drawn weather view.
        return 1;
    }

    @Override
    public Object getItem(int section, int position) {
        return null;
    }

    @Override
    public long getItemId(int section, int position) {
        return 0;
    }

    @Override
    public View getItemView(final int section, int position, View convertView, ViewGroup parent) {

        Log.i("WeatherAdapter", "section:"+section);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.weather_details_item, null);
        }

        //绘制内容
        final LinearLayout drawLayout = (LinearLayout)convertView.findViewById(R.id.drawlin);

        //重新绘制前移除旧的视图
        if(drawLayout.findViewWithTag("WeatherView")!=null){
            drawLayout.removeAllViews();
        }
        // len counts the comma-separated air pressure entries for this day, and the section
        // matching data.getOnCliclParentPos() gets one extra slot.
        int len = data.getWeatherinfos().get(section).getAirpressure().split(",").length;
        int addLen = data.getOnCliclParentPos()== section?1:0;
        // Each slot is 700/8 = 87.5 scaled by ratio; with ratio 2.0, 8 entries and no extra slot,
        // h1 = 2.0*87.5*8 = 1400 px, or 1575 px for the marked section.
        int h1 = (int) (ratio*700/8.0f*(len+addLen));

        NewWeatherView weatherView = new NewWeatherView(context, data, section, h1,bitmapWind);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h1);
        drawLayout.setTag("WeatherView");
        drawLayout.setLayoutParams(layoutParams);
        drawLayout.addView(weatherView);

        // When the weather view reports a new height h, only the container's height is replaced;
        // its width stays MATCH_PARENT.
        weatherView.setClickChage(h->{
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
            drawLayout.setTag("WeatherView");
            drawLayout.setLayoutParams(layoutParams1);
        });

        return convertView;
    }


    @Override
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        ViewHolder holder ;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.weather_details_head, null);
            holder = new ViewHolder();
            holder.date = (TextView) convertView.findViewById(R.id.weather_date);
            holder.temperature = (TextView) convertView.findViewById(R.id.weather_temperature);
            holder.week = (TextView) convertView.findViewById(R.id.weather_week);

            holder.drawTitle = (LinearLayout) convertView.findViewById(R.id.draw_title);
            holder.draw_notinde_title = (LinearLayout) convertView.findViewById(R.id.draw_notinde_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if(isTides){
            holder.draw_notinde_title.setVisibility(View.GONE);
            holder.drawTitle.setVisibility(View.VISIBLE);
        }else{
            holder.draw_notinde_title.setVisibility(View.VISIBLE);
            holder.drawTitle.setVisibility(View.GONE);
        }

        //日期处理
        String date = data.getWeatherinfos().get(section).getTday();
       holder.date.setText(Utility.formDate(date));//日期

       //周
        holder.week.setText(DateUtils.getWeeks2(date));

        //温度
        String[] airtemperature  = data.getWeatherinfos().get(section).getAirtemperature().split(",");
        // Sentinels, so that any real reading replaces them. Empty entries are skipped. If every
        // entry is empty, the temperature is left blank.
        float max = -1000;
        float min = 1000;
        for (String str : airtemperature) {
            if(StringUtils.isStringNull(str))
                continue;
            float tem = StringUtils.toFloat(str);
            if(max<tem)
                max=tem;
            if(min>tem)
                min=tem;
        }
        if(max<min){
            holder.temperature.setText("");
            return convertView;
        }

        String unit = UnitsUtil.getInstance().getTemperatureUnits();
        //温度单位转换
        String temperatureLDollar = UnitsUtil.getInstance().getTemperature(min+"");
        String temperatureHDollar = UnitsUtil.getInstance().getTemperature(max+"");
        // For readings "12,,15" the text is the converted 12.0, the unit, "~", then the converted
        // 15.0 and the unit; with a single reading both ends are equal.
        String temperatureStr = temperatureLDollar+unit+"~"+temperatureHDollar+unit;

        holder.temperature.setText(temperatureStr);
        return convertView;
    }

    public static class ViewHolder{
        public TextView date ;
        public TextView temperature ;
        public TextView week ;

        public TextView time;
        public TextView wind;
        public TextView wave;
        public TextView air;

        public LinearLayout draw_notinde_title;
        public LinearLayout drawTitle;
    }

}
