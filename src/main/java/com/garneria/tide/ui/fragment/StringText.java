/*
 * Wraps a fixed string as a TextProvider value. The string is returned unchanged whatever the
 * context, and the hint and title are null.
 */
package com.garneria.tide.ui.fragment;

import android.content.Context;

public final class StringText implements TextProvider {
   public final String text;

   public StringText(String text) {
      this.text = text;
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
      return this.text;
   }
}
