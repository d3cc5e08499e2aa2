/*
 * Shows an air pressure in the unit chosen in app settings, with the unit text sized smaller. The
 * hint and title are null.
 */
package com.garneria.tide.ui.fragment;

import android.text.Spanned;
import unnamed.AppSettings;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.garneria.tide.utils.AirPressureUnit;
import com.brivanex.R;

import unnamed.TideMath;

public final class PressureText implements TextProvider {
   public final double pressure;

   public PressureText(double pressure, String label) {
      // Only the pressure is kept.
      this.pressure = pressure;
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
      // The unit is read on each call, so the text follows the current setting.
      AirPressureUnit unit = AppSettings.getAirPressureUnit();
      // The stored pressure is converted with unit.unitValue first and formatted after, so the
      // number matches the unit label.
      String value = String.valueOf(TideMath.formatPressure(unit.unitValue(this.pressure)));
      String unitText = unit.unit(context);
      SpannableString unitSpan = new SpannableString(unitText);
      // The span covers only the unit text, not the number.
      unitSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_18)), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The separator is empty, so the unit sits right after the number, unlike the percent and
      // precipitation texts, which insert a space.
      return TextUtils.concat(value, "", unitSpan);
   }
}
