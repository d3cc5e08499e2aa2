/*
 * Binds each WeatherShow to a row of tide_weather_info_item, putting its icon, name and content
 * text into the row's three views; the list goes straight to BaseQuickAdapter.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.model.WeatherShow;

import java.util.List;

public class TideWeatherInfoAdapter extends BaseQuickAdapter<WeatherShow, BaseViewHolder> {

    public static final String TAG = "PullToRefreshAdapter";

    public TideWeatherInfoAdapter(List<WeatherShow> data) {
        super(R.layout.tide_weather_info_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherShow item) {
        // getIcon is passed to setImageResource, so it must be a drawable resource id, not a URL.
        helper.setImageResource(R.id.icon,item.getIcon());
        helper.setText(R.id.name,item.getName());
        helper.setText(R.id.content,item.getContent());
    }
}
