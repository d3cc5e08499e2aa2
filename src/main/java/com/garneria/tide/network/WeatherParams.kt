/*
 * Gson-mapped data model for forecast responses at one point. Each section holds a lat/lng and a
 * nested Dataset of parallel lists, one value per forecast step, lined up by position with its
 * ftime list. The ftime list is built from a string array by a field-level adapter. Some fields
 * are derived on read rather than stored: Atmo's gust and Uv's uvbed. Wind declares its dataset as
 * the IWindDataset interface, so it needs its own adapter to choose the concrete class.
 */
package com.garneria.tide.network

import java.lang.reflect.Type
import com.google.gson.annotations.JsonAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * All four sections are nullable, because Gson leaves a property null when its key is missing from
 * the JSON.
 */
data class WeatherParams(
    val atmos: Atmo?,
    val wave: Wave?,
    val sst: Sst?,
    val ofDays: List<Int>?,
) {
    /**
     * Unlike Atmo, updateTime is kept as the raw string with no conversion adapter.
     */
    data class Air(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset,
        val updateTime: String
    ) {
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val co: List<Double>,
            val no2: List<Double>,
            val go3: List<Double>,
            val so2: List<Double>,
            val pm2p5: List<Double>,
            val pm10: List<Double>,
            @Deprecated("这里将不在使用 , 有单独的紫外线接口")
            val uvbed: List<Double>,
            val aqi: List<Double>
        )
    }
    /**
     * updateTime comes in as a string and is turned into a Long by StringTimeToLongAdapter when it
     * is read.
     */
    data class Atmo(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset,
        @JsonAdapter(StringTimeToLongAdapter::class)
        val updateTime: Long
    ) {
        /**
         * The raw gust series may arrive under the key "GUST" or "gust". It is stored privately
         * and exposed only through the derived gust property.
         */
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val vis: List<Double>,
            val aptmp: List<Double>,
            @SerializedName("GUST", alternate = ["gust"])
            private val _gust: List<Double>,
            val pres: List<Double>,
            val snod: List<Double>,
            val tmp: List<Double>,
            val dpt: List<Double>,
            val rh: List<Double>,
            val csnow: List<Boolean>,
            val tcdc: List<Double>,
            val wind: List<Double>,
            val wdir: List<Double>,
            val apcp: List<Double>
        ) {
            // Per time step, the larger of wind speed and raw gust value
            val gust: List<Double>
                get() = wind.zip(_gust).map {
                    // zip stops at the shorter list, so a length mismatch gives a shorter result.
                    // For example, wind 8.0 with raw gust 6.5 gives 8.0. The list is rebuilt on
                    // each access.
                    maxOf(it.first, it.second)
                }
        }
    }
    /**
     * Describes one forecast step. The index field gives that step's position for reading the
     * parallel value lists.
     */
    data class FTime(
        val index: Int,
        val time: Long,
        val year: Int,
        val month: Int,
        val day: Int,
        val hour: Int,
        val week: Int
    )
    data class Sst(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset
    ) {
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val tmp: List<Double>
        )
    }
    data class Uv(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset,
        val updateTime: String
    ) {
        /**
         * UV values are accepted under "UV_INDEX", "uvi" or "uvbed". If more than one of these
         * keys is present, Gson uses the last one it sees.
         */
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            @SerializedName("UV_INDEX", alternate = ["uvi", "uvbed"])
            val uvi: List<Double>
        ) {
            /**
             * Alias that returns the same list as uvi, so code reading uvbed still works.
             */
            val uvbed: List<Double>
                get() = uvi
        }
    }
    data class Wave(
        val lat: Double,
        val lng: Double,
        val dataset: Dataset
    ) {
        /**
         * Swell height, period and direction come as three numbered series each, and the same
         * suffix refers to the same swell component.
         */
        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val htsgw: List<Double>,
            val perpw: List<Double>,
            val dirpw: List<Double>,
            val wvhgt: List<Double>,
            val wvper: List<Double>,
            val wvdir: List<Double>,
            val swell1: List<Double>,
            val swell2: List<Double>,
            val swell3: List<Double>,
            val swper1: List<Double>,
            val swper2: List<Double>,
            val swper3: List<Double>,
            val swdir1: List<Double>,
            val swdir2: List<Double>,
            val swdir3: List<Double>,
        )
    }
    data class Elevation(
        val gebco: Int,
    )
    data class Wind(
        val lat: Double,
        val lng: Double,
        @JsonAdapter(WindDatasetAdapter::class)
        val dataset: IWindDataset,
    ) {
        /**
         * Needed because Gson cannot build an instance of the IWindDataset interface on its own.
         */
        class WindDatasetAdapter : JsonDeserializer<IWindDataset> {

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type,
                context: JsonDeserializationContext,
            ): IWindDataset {
                // asJsonObject throws IllegalStateException if the dataset value is not a JSON
                // object.
                val jsonObject = json.asJsonObject
                // Decoding through the context applies Dataset's own annotations, including the
                // ftime adapter. The result is always the concrete Dataset.
                return context.deserialize<Dataset>(jsonObject, Dataset::class.java)
            }

        }

        data class Dataset(
            @JsonAdapter(StringTimeArrayToFtTimeArrayAdapter::class)
            val ftime: List<FTime>,
            val wind_grd20: List<Double>,
            val wind_grd30: List<Double>,
            val wind_grd40: List<Double>,
            val wind_grd50: List<Double>,
            val wind_grd80: List<Double>,
            val wind_grd100: List<Double>,
            val wdir_grd20: List<Double>,
            val wdir_grd30: List<Double>,
            val wdir_grd40: List<Double>,
            val wdir_grd50: List<Double>,
            val wdir_grd80: List<Double>,
            val wdir_grd100: List<Double>,
        ) :IWindDataset
    }
}
