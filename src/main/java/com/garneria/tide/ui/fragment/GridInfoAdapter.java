package com.garneria.tide.ui.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivanex.R;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseAdapter2;
import unnamed.BindingInflater;
import unnamed.BindingViewHolder;
import unnamed.IndexedItem2;
import unnamed.WeatherGridInfoItemBinding;

/**
 * The weather page's info grid, one cell per GridInfo: its icon, its title (the provider's own
 * title where it gives one), its value, and its hint, which is hidden when the provider gives none.
 */
public final class GridInfoAdapter extends BaseAdapter2 {
   public final List<GridInfo> items;

   public GridInfoAdapter(List<GridInfo> items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(IndexedItem2 holder, int position) {
      WeatherGridInfoItemBinding binding = (WeatherGridInfoItemBinding) ((BindingViewHolder) holder).binding;
      Context context = AppUtils.getHostContext(binding);
      GridInfo item = this.items.get(position);
      TextProvider info = item.getInfo();
      binding.iconView.setImageResource(item.getIcon());
      CharSequence title = info.getTitle(context);
      binding.titleView.setText(title != null ? title : item.getTitle());
      binding.valueView.setText(info.getValueText(context));
      CharSequence hint = info.getHint(context);
      binding.hintView.setText(hint);
      binding.hintView.setVisibility(hint != null ? View.VISIBLE : View.GONE);
   }

   @Override
   public final IndexedItem2 onCreateViewHolder(ViewGroup group, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(group.getContext());
      WeatherGridInfoItemBinding binding = (WeatherGridInfoItemBinding) BindingInflater.inflate(inflater, R.layout.layout_weather_grid_info_item, group, false);
      return new BindingViewHolder(binding);
   }
}
