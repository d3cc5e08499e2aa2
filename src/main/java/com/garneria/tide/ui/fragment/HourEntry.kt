package com.garneria.tide.ui.fragment

import unnamed.ForecastDay
import unnamed.Peek
import unnamed.TideRate
import unnamed.WeatherGroup

/**
 * 表格中某一小时的信息。
 */
data class HourEntry(
    val hour: Int,
    val weather: WeatherGroup,
    val windWave: unnamed.ForecastDay,
    val tide: unnamed.TideRate?,
    val peek: unnamed.Peek?,
    val showWaveTide: Boolean,
    val current: Boolean
) {
    /**
     * Prints under the name `TableInfo`, listing every field in declaration order.
     */
    override fun toString(): String =
        "TableInfo(hour=$hour, weather=$weather, windWave=$windWave, tide=$tide, peek=$peek, showWaveTide=$showWaveTide, current=$current)"
}
