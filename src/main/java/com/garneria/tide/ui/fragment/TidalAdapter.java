/*
 * Binds one tidal table row per TidalRow: a title, subtitle and description, a temperature, and
 * two directions, each shown as a rotated arrow, a degree value and a label. Missing numbers show
 * "-". Rows are striped by position parity.
 */
package com.garneria.tide.ui.fragment;

import unnamed.AppSettings;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import java.util.List;

import kotlin.Pair;

import unnamed.AppUtils;
import unnamed.BaseAdapter2;
import unnamed.BindingInflater;
import unnamed.BindingViewHolder;
import unnamed.DatePickerUtil;
import unnamed.IndexedItem2;
import unnamed.TideMath;
import unnamed.TidalItemBinding;
import unnamed.TidalRow;

public final class TidalAdapter extends BaseAdapter2 {
   public final List items;

   public TidalAdapter(List items) {
      this.items = items;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final void onBindViewHolder(IndexedItem2 holder, int position) {
      TidalItemBinding binding = (TidalItemBinding) ((BindingViewHolder) holder).binding;
      // The context is needed to get the temperature unit's label.
      Context context = AppUtils.getHostContext(binding);
      TidalRow row = (TidalRow) this.items.get(position);
      TextView titleText = binding.titleText;
      TextView secondaryDegreesText = binding.secondaryDegreesText;
      TextView primaryDegreesText = binding.primaryDegreesText;
      TextView temperatureText = binding.temperatureText;
      // Each direction Pair holds nullable degrees as a Double first and a label second. The label
      // is cast to CharSequence when it is shown.
      Pair secondaryDirection = row.secondaryDirection;
      Pair primaryDirection = row.primaryDirection;
      titleText.setText(row.title);
      Double temperature = row.temperature;
      if (temperature != null) {
         TemperatureUnit unit = AppSettings.getTemperatureUnit();
         // Unlike the day weather cells, the unit's own label is appended rather than a bare "°".
         temperatureText.setText(TideMath.formatTemperature(temperature.doubleValue(), unit) + unit.unit(context));
      } else {
         // A null temperature shows "-".
         temperatureText.setText("-");
      }

      binding.subtitleText.setText(row.subtitle);
      binding.descriptionText.setText(row.description);
      Double primaryDegrees = (Double) primaryDirection.getFirst();
      View primaryArrow = binding.primaryArrow;
      if (primaryDegrees != null) {
         // The arrow rotation comes from DatePickerUtil.offsetBy180, while the text shows the
         // unadjusted degrees.
         primaryArrow.setRotation(DatePickerUtil.offsetBy180(primaryDegrees));
         primaryDegreesText.setText(TideMath.formatDegrees(primaryDegrees.doubleValue()) + "°");
      } else {
         // The rotation is reset to 0 because a recycled holder would otherwise keep the previous
         // row's angle.
         primaryArrow.setRotation(0.0F);
         primaryDegreesText.setText("-");
      }

      binding.primaryLabelText.setText((CharSequence) primaryDirection.getSecond());
      Double secondaryDegrees = (Double) secondaryDirection.getFirst();
      View secondaryArrow = binding.secondaryArrow;
      if (secondaryDegrees != null) {
         // Same handling as the primary direction, applied to the secondary pair.
         secondaryArrow.setRotation(DatePickerUtil.offsetBy180(secondaryDegrees));
         secondaryDegreesText.setText(TideMath.formatDegrees(secondaryDegrees.doubleValue()) + "°");
      } else {
         secondaryArrow.setRotation(0.0F);
         secondaryDegreesText.setText("-");
      }

      binding.secondaryLabelText.setText((CharSequence) secondaryDirection.getSecond());
      View root = binding.container;
      // Striping is applied to the container view, not the binding root. Odd positions are
      // selected.
      root.setSelected(position % 2 == 1);
   }

   @Override
   public final IndexedItem2 onCreateViewHolder(ViewGroup group, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(group.getContext());
      TidalItemBinding binding = (TidalItemBinding) BindingInflater.inflate(inflater, R.layout.layout_home_tidal_item, group, false);
      return new BindingViewHolder(binding);
   }
}
