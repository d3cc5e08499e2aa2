/*
 * Describes a precipitation item. The value text is the rounded amount followed by a smaller "mm".
 * The hint is the rounded total with " mm". The title is the label passed in.
 */
package com.garneria.tide.ui.fragment;

import android.text.Spanned;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;

import com.brivanex.R;

import unnamed.TideMath;

public final class PrecipitationText implements TextProvider {
   public final double amount;
   public final String label;
   public final double total;

   /**
    * The parameters arrive as amount, total, label. The amount feeds the value text and the total
    * feeds the hint.
    */
   public PrecipitationText(double amount, double total, String label) {
      this.amount = amount;
      this.total = total;
      this.label = label;
   }

   @Override
   public final CharSequence getHint(Context context) {
      // The rounded total is printed through Double's string form, so it keeps a decimal part,
      // e.g. 12 gives "12.0 mm".
      String rounded = String.valueOf(Double.valueOf(TideMath.round(this.total)));
      String text = rounded;
      if (rounded.length() == 0) {
         text = "0";
      }

      return text.concat(" mm");
   }

   @Override
   public final CharSequence getTitle(Context context) {
      return this.label;
   }

   @Override
   public final CharSequence getValueText(Context context) {
      // Same rounding and string form as the hint, but applied to amount.
      String rounded = String.valueOf(Double.valueOf(TideMath.round(this.amount)));
      String text = rounded;
      if (rounded.length() == 0) {
         text = "0";
      }

      SpannableString unitSpan = new SpannableString("mm");
      // Only the "mm" unit is sized to sp_18. The number keeps the view's own text size.
      unitSpan.setSpan(new AbsoluteSizeSpan(context.getResources().getDimensionPixelSize(R.dimen.sp_18)), 0, unitSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      return TextUtils.concat(text, " ", unitSpan);
   }
}
