/*
 * Groups two Gson-mapped response shapes, one for microbe variables and one for tidal variables,
 * each pairing a coordinate and an update time string with a nested Dataset of per-variable number
 * lists.
 */
package com.garneria.tide.network

import com.google.gson.annotations.JsonAdapter

object TidalMicrobes {
    data class Microbes(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset,
        val updateTime: String,
        val ofDays: List<Int>?
    ) {
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<WeatherParams.FTime>,
            val depth: List<Double>,
            val nppv: List<Double>,
            val o2: List<Double>,
            val ph: List<Double>,
            val spco2: List<Double>,
            val fe: List<Double>,
            val no3: List<Double>,
            val po4: List<Double>,
            val si: List<Double>,
            val chl: List<Double>,
            val phyc: List<Double>,
        )
    }

    data class Tidal(
        val lat: Double,
        val lng: Double,
        val dataset : Dataset,
        val updateTime: String,
        val ofDays: List<Int>?,
    ) {
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<WeatherParams.FTime>,
            val sst: List<Double>,
            val so: List<Double>,
            val zos: List<Double>,
            val oa: List<Double>,
            val ol: List<Double>,
            val totala: List<Double>,
            val totall: List<Double>,
        )
    }
}
