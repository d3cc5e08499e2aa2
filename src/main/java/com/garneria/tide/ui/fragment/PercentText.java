/*
 * Renders a double as a percentage. Only the value text is provided, and the hint and title are
 * null.
 */
package com.garneria.tide.ui.fragment;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.brivanex.R;

import unnamed.TideMath;

public final class PercentText implements TextProvider {
   public final double value;

   public PercentText(double value) {
      this.value = value;
   }

   @Override
   public final CharSequence getHint(Context context) {
      // No hint is offered.
      return null;
   }

   @Override
   public final CharSequence getTitle(Context context) {
      return null;
   }

   @Override
   public final CharSequence getValueText(Context context) {
      // The number comes from TideMath.formatPercent. Only the sign is sized by the span below.
      String text = String.valueOf(TideMath.formatPercent(this.value));
      SpannableString percentSpan = new SpannableString("%");
      // The size is the sp_18 dimension converted to pixels, and the span covers the whole
      // one-character "%" string.
      percentSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_18)), 0, percentSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // The result is the number, a space, then "%" at 18sp.
      return TextUtils.concat(text, " ", percentSpan);
   }
}
