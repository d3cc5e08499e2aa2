package com.garneria.tide.ui.fragment;

import android.text.Spanned;
import unnamed.AppSettings;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.garneria.tide.utils.DistanceUnit;
import com.brivanex.R;

import unnamed.TideMath;

/**
 * Shows the visibility (metres) in the user's distance unit, with the unit text at 18sp. It has no
 * hint or title.
 */
public final class VisibilityValue implements TextProvider {
   public final double visibility;

   public VisibilityValue(double visibility) {
      this.visibility = visibility;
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
      DistanceUnit unit = AppSettings.getDistanceUnit();
      // One decimal at most: 12500 m gives "12.5" km.
      String value = TideMath.formatNumber(unit.unitValue(this.visibility));
      SpannableString unitSpan = new SpannableString(unit.unit(context));
      unitSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_18)), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return TextUtils.concat(value, " ", unitSpan);
   }
}
