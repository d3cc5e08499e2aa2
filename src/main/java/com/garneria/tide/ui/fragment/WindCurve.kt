/*
 * One wind sample: time, wind speed, optional gust and direction.
 */
package com.garneria.tide.ui.fragment

data class WindCurve(val time: Long, val wind: Double, val gust: Double?, val direction: Float)
