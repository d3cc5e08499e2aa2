/*
 * Immutable record of one table hour: its hour number, weather group and forecast day, an optional
 * tide rate and peek, and two display flags.
 */
package com.garneria.tide.ui.fragment

import unnamed.ForecastDay
import unnamed.Peek
import unnamed.TideRate
import unnamed.WeatherGroup

/**
 * 表格中某一小时的信息。
 */
data class HourEntry(
    @JvmField val hour: Int,
    @JvmField val weather: WeatherGroup,
    @JvmField val forecast: ForecastDay,
    @JvmField val rate: TideRate?,
    @JvmField val peek: Peek?,
    @JvmField val tides: Boolean,
    @JvmField val leadingLine: Boolean
) {
    /**
     * Prints every field, under the label TableInfo.
     */
    override fun toString(): String =
        "TableInfo(hour=$hour, weather=$weather, forecast=$forecast, rate=$rate, peek=$peek, tides=$tides, leadingLine=$leadingLine)"
}
