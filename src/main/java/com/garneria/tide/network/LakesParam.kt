/*
 * Pairs a latitude and longitude with a dataset whose ftime strings are turned into FTime objects
 * by a custom Gson adapter.
 */
package com.garneria.tide.network

import com.google.gson.annotations.JsonAdapter

data class LakesParam(
    val lat: Double,
    val lng: Double,
    val dataset: Dataset
) {
    data class Dataset(
        @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
        val ftime: List<WeatherParams.FTime> ,
        val lmlt: List<Double> ,
        @Deprecated("这个字段不使用")
        val ltlt: List<Double> ,
    )
}
