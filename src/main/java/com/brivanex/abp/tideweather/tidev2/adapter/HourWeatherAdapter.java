/*
 * Lays out an hourly weather strip in which each row shows an hour, a value text and an icon.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.model.WeatherItemBean;
import com.brivanex.util.Global;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.List;

public class HourWeatherAdapter extends BaseQuickAdapter<WeatherItemBean, BaseViewHolder> {
    private int width = 0;

    public HourWeatherAdapter(List<WeatherItemBean> data) {
        super(R.layout.layout_hour_weather, data);
        // A fifth of the screen width, fixed when the adapter is built. It uses integer division,
        // so a width of 1080 gives 216.
        width = Global.screenWidth / 5;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeatherItemBean item) {
        LinearLayout root = helper.getView(R.id.root);
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // Every row gets that width, so five rows fill the screen across.
        params.width = width;
        helper.setText(R.id.hour, item.getHour());
        helper.setText(R.id.num, item.getNum());
        SimpleDraweeView img = helper.getView(R.id.img);
        // The value text doubles as a marker. The sunset and sunrise words pick a local icon, and
        // any other text loads the weather icon from getWimg. A null value text would throw here.
        if (item.getNum().equals("日落")) {
            DisplayImage.getInstance().displayResImage(img,R.drawable.sunset_color);
        } else if (item.getNum().equals("日出")) {
            DisplayImage.getInstance().displayResImage(img,R.drawable.sunrise_color);
        } else {
            DisplayImage.getInstance().showWeatherNewsRightTide(img, item.getWimg());
        }

    }
}
