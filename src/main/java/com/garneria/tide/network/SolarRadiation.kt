/*
 * Holds solar radiation data for one point as parsed by Gson. The outer class carries the location
 * and update metadata, and the nested Dataset carries the series, whose ftime values a custom
 * adapter converts from strings.
 */
package com.garneria.tide.network

import com.google.gson.annotations.JsonAdapter

/**
 * ofDays is the only nullable field, so readers must handle its absence.
 */
data class SolarRadiation(
    val lat: Double,
    val lng: Double,
    val dataset: Dataset,
    val updateTime: String,
    val ofDays: List<Int>?
) {
    /**
     * Nothing here ties each list's length to ftime.
     */
    data class Dataset(
        @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
        val ftime: List<WeatherParams.FTime>,
        val dswrf_sfc_ave: List<Double>,
        val dlwrf_sfc_ave: List<Double>,
        val uswrf_sfc_ave: List<Double>,
        val ulwrf_sfc_ave: List<Double>,
        val uswrf_toa_ave: List<Double>,
        val ulwrf_toa_ave: List<Double>,
        val dswrf_sfc: List<Double>,
        val dlwrf_sfc: List<Double>,
        val uswrf_sfc: List<Double>,
        val ulwrf_sfc: List<Double>,
        val dswrf_toa_ave: List<Double>,
        val shtfl_sfc_ave: List<Double>,
        val shtfl_sfc: List<Double>,
        val lhtfl_sfc_ave: List<Double>,
        val lhtfl_sfc: List<Double>,
        val gflux_sfc_ave: List<Double>,
        val gflux_sfc: List<Double>,
        val sunsd_sfc: List<Double>
    )
}
