/*
 * Gson fills this storm surge record for one coordinate, reading the ftime strings of Dataset
 * through StringTimeArrayToFtTimeArrayAdapter.
 */
package com.garneria.tide.network

import com.google.gson.annotations.JsonAdapter

data class StormSurge(val lat: Double, val lng: Double, val dataset: Dataset, val updateTime: String){
    data class Dataset(
        @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
        val ftime: List<WeatherParams.FTime>,
        val cwl: List<Double>,
        val cwl_noanomaly: List<Double>,
        val htp: List<Double>
    )
}
