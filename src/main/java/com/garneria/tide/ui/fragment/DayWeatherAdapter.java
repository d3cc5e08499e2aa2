/*
 * Feeds a RecyclerView one horizontal weather cell per list entry, showing an icon, an hour label
 * and a temperature. onCreateViewHolder inflates the cell layout into a binding and wraps it in a
 * BindingViewHolder. onBindViewHolder unwraps that binding and fills it from the entry at the
 * given position.
 */
package com.garneria.tide.ui.fragment;

import unnamed.AppSettings;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BaseAdapter2;
import unnamed.BindingInflater;
import unnamed.BindingViewHolder;
import unnamed.IndexedItem2;
import unnamed.TideMath;
import unnamed.WeatherHorizontalItemBinding;

public final class DayWeatherAdapter extends BaseAdapter2 {
   public final ArrayList days;

   public DayWeatherAdapter(ArrayList days) {
      this.days = days;
   }

   @Override
   public final int getItemCount() {
      return this.days.size();
   }

   @Override
   public final void onBindViewHolder(IndexedItem2 holder, int position) {
      WeatherHorizontalItemBinding binding = (WeatherHorizontalItemBinding) ((BindingViewHolder) holder).binding;
      AppUtils.getHostContext(binding);
      // The list is untyped, so every element must be a DayWeather; any other element fails with
      // ClassCastException only when its row is bound.
      DayWeather weather = (DayWeather) this.days.get(position);
      // The unit is read from settings on every bind, so rebinding the rows is enough to show a
      // changed unit.
      TemperatureUnit unit = AppSettings.getTemperatureUnit();
      binding.iconImage.setImageResource(weather.icon);
      binding.hourText.setText(weather.hour);
      // Only a bare "°" follows the number, so the unit letter is never shown here.
      binding.temperatureText.setText(TideMath.formatTemperature(weather.temperature, unit) + "°");
   }

   @Override
   public final IndexedItem2 onCreateViewHolder(ViewGroup group, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(group.getContext());
      WeatherHorizontalItemBinding binding = (WeatherHorizontalItemBinding) BindingInflater.inflate(inflater, R.layout.layout_weather_today_horizontal_item, group, false);
      return new BindingViewHolder(binding);
   }
}
