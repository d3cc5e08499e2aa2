/*
 * Wraps one row for a multi-type list adapter: a TideItemView kind plus the weather list and tide
 * data the row shows. The adapter library's MultiItemEntity asks getItemType for an int, and that
 * int is the kind's enum position.
 */
package com.brivanex.abp.tideweather.tidev2.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;

import java.util.List;

public class TideMultipleItem implements MultiItemEntity {

    TideItemView itemView;

    List<WeatherInfo> weatherInfoList;
    TidesViewData tidesData;

    public TideMultipleItem(TideItemView itemView, List<WeatherInfo> weatherInfoList, TidesViewData tidesData) {
        this.itemView = itemView;
        this.weatherInfoList = weatherInfoList;
        this.tidesData = tidesData;
    }

    /**
     * Leaves itemView null, so setItemView must be called before getItemType, or getItemType
     * throws NullPointerException.
     */
    public TideMultipleItem(List<WeatherInfo> weatherInfoList, TidesViewData tidesData) {
        this.weatherInfoList = weatherInfoList;
        this.tidesData = tidesData;
    }

    public List<WeatherInfo> getWeatherInfoList() {
        return weatherInfoList;
    }

    public void setWeatherInfoList(List<WeatherInfo> weatherInfoList) {
        this.weatherInfoList = weatherInfoList;
    }

    public TidesViewData getTidesData() {
        return tidesData;
    }

    public void setTidesData(TidesViewData tidesData) {
        this.tidesData = tidesData;
    }

    @Override
    public int getItemType() {
        return itemView.ordinal();
    }

    /**
     * Declaration order sets the item type ints: WeatherInfo 0, WeatherWeek 1, WaterTemperature 2,
     * Movement 3. Reordering the constants changes them.
     */
    public enum TideItemView {
        WeatherInfo, WeatherWeek, WaterTemperature, Movement
    }

    public TideItemView getItemView() {
        return itemView;
    }

    public void setItemView(TideItemView itemView) {
        this.itemView = itemView;
    }
}
