package com.garneria.tide.ui.fragment;

import android.text.Spanned;
import unnamed.AppSettings;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.garneria.tide.utils.TemperatureUnit;
import com.brivanex.R;

import unnamed.TideMath;

/**
 * Shows the apparent temperature (Celsius) in the user's temperature unit, in whole degrees, with
 * the unit text at 18sp. It has no hint or title.
 */
public final class FeelsLikeValue implements TextProvider {
   public final double temperature;

   public FeelsLikeValue(double temperature) {
      this.temperature = temperature;
   }

   @Override
   public final CharSequence getHint(Context context) {
      return null;
   }

   @Override
   public final CharSequence getTitle(Context context) {
      return null;
   }

   @Override
   public final CharSequence getValueText(Context context) {
      TemperatureUnit unit = AppSettings.getTemperatureUnit();
      String value = TideMath.formatTemperature(this.temperature, unit);
      SpannableString unitSpan = new SpannableString(unit.unit(context));
      unitSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_18)), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return TextUtils.concat(value, "", unitSpan);
   }
}
