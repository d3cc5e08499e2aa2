/*
 * Defines the hint, title and value text an item supplies for a given context. Implementations may
 * return null for any of them.
 */
package com.garneria.tide.ui.fragment;

import android.content.Context;

public interface TextProvider {
   CharSequence getHint(Context context);

   CharSequence getTitle(Context context);

   CharSequence getValueText(Context context);
}
