/*
 * Binds each WeatherListShow to a row of tide_weather_week_item for a day-by-day list. Each row
 * shows the date, a weather icon loaded through DisplayImage, one temperature converted by
 * UnitsUtil with its unit appended, and the wind text; the waves text appears only for tide items.
 * Every view is set or hidden on each bind, so a reused row never keeps values from an earlier
 * item.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.model.WeatherListShow;
import com.brivanex.util.StringUtils;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.List;

public class TideWeatherWeekAdapter extends BaseQuickAdapter<WeatherListShow, BaseViewHolder> {

    public static final String TAG = "PullToRefreshAdapter";

    public TideWeatherWeekAdapter(List<WeatherListShow> data) {
        super(R.layout.tide_weather_week_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherListShow item) {
        helper.setText(R.id.week,item.getDate());

        String unit = UnitsUtil.getInstance().getTemperatureUnit();
        SimpleDraweeView weatherImg = (SimpleDraweeView) helper.getView(R.id.icon);
        // An empty image string clears the icon instead; the Uri cast selects the setImageURI(Uri)
        // overload.
        if(!StringUtils.isStringNull(item.getImageStr())){
            DisplayImage.getInstance().showWeatherNewsLeftTide(weatherImg,item.getImageStr());
        }else{
            weatherImg.setImageURI((Uri) null);
        }

        //温度单位转换
        String temperatureHDollar = UnitsUtil.getInstance().getTemperature(item.getTemperature()+"");
        String temperatureH = temperatureHDollar+unit;

        helper.setText(R.id.temperatureH,temperatureH);
        // Only one temperature is shown, so the low-temperature view stays hidden.
        helper.setVisible(R.id.temperatureL,false);

        helper.setText(R.id.humidity,item.getWind());
        if(item.isTide()){
            helper.setText(R.id.tide,item.getWaves());
            helper.setVisible(R.id.tide,true);
        }else{
            helper.setVisible(R.id.tide,false);
        }

    }
}
