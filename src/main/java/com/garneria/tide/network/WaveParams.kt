package com.garneria.tide.network

/**
 * 波浪参数类
 */
data class WaveParams(
        val dataset: WeatherParams.Wave.Dataset,
        val ofDays: MutableList<Int>?,
)
