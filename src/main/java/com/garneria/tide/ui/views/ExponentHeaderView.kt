package com.garneria.tide.ui.views

import android.content.Context
import android.util.AttributeSet

/**
 * The compass at the head of the exponent pages (HomeFragment2, HomeFragment5): it follows the
 * same heading as [CompassView].
 */
class ExponentHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : CompassView(context, attrs, defStyleAttr)
