/*
 * Describes a typhoon and its track as Gson parses them from JSON, with helpers for display titles
 * and wind levels. Track holds its points in nested lists, and each TrackItem's time string passes
 * through StringTimeToFtTimeAdapter to become an FTime. When the given texts are empty, the titles
 * fall back to the strlevel of the point marked current.
 */
package com.garneria.tide.network

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import com.google.gson.annotations.JsonAdapter
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import unnamed.GsonFactory

data class
Typhoon(
    private val name: String,
    private val sid: String,
    val track: Track?,
    var isSelected : Boolean = false
) {
    companion object {
        /** The typhoon that the JSON text [json] describes. */
        @JvmStatic
        fun parse(json: String): Typhoon = GsonFactory.gson.fromJson(json, Typhoon::class.java)
    }

    // Joins the non-empty texts with spaces; if all are empty, it uses the track title, or an
    // empty string when there is no track. For example, sid "T1" and name "" give "T1".
    private fun displayTitle(vararg texts: String): String {
        val strings = texts.filter { it.isNotEmpty() }
        return if (strings.isEmpty()) track?.title() ?: "" else strings.joinToString(" ")
    }
    fun markerTitle() : String{
        return displayTitle(sid,name)
    }
    fun typhoonTitle ()  : String {
        return displayTitle(name)
    }
    class StringTimeToFtTimeAdapter : JsonDeserializer<WeatherParams.FTime> {
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): WeatherParams.FTime?   {
            // Parses the text as local time in the default time zone; text that does not match the
            // pattern throws ParseException.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
            val calendar = GregorianCalendar()
            val date = checkNotNull(sdf.parse(json.asString)).run { Date(this.time) }
            calendar.time = date
            val year = calendar.get(Calendar.YEAR)
            // Calendar months are zero-based, so January is 0.
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // Shifts DAY_OF_WEEK so that Sunday is 0 and Saturday is 6.
            val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
            return WeatherParams.FTime(0, date.time, year, month, day, hour, week)
        }

    }
    data class Track(
        val data: List<List<TrackItem>>
    ) {
        /**
         * Searches all segments in order and returns the strlevel of the first point marked
         * current, or an empty string if no point is.
         */
        fun title(): String {
            val dataList = data.flatten()
            return dataList.find { it.isCurrent }?.strlevel ?:""
        }

        data class TrackItem(
            val lat: Double,
            val lng: Double,
            @field:JsonAdapter(StringTimeToFtTimeAdapter::class)
            val time: WeatherParams.FTime,
            val pressure: Double,
            val windspeed: Double,
            val gust: Double,
            val station: String,
            val typhoonspeed: Double,
            val strlevel: String,
            val movementDirection: String,
            var isCurrent: Boolean = false
        ) {
            /**
             * Maps windspeed to a level from 0 to 18 using ascending upper bounds, each exclusive.
             * For example, 9.0 is not below 8.0 but is below 10.8, so it gives 5. Exactly 61.4 or
             * more gives 18, and any negative speed gives 0.
             */
            fun windLevel(): Int {
                return when {
                    windspeed < 0.3 -> 0
                    windspeed < 1.6 -> 1
                    windspeed < 3.4 -> 2
                    windspeed < 5.5 -> 3
                    windspeed < 8.0 -> 4
                    windspeed < 10.8 -> 5
                    windspeed < 13.9 -> 6
                    windspeed < 17.2 -> 7
                    windspeed < 20.8 -> 8
                    windspeed < 24.5 -> 9
                    windspeed < 28.5 -> 10
                    windspeed < 32.7 -> 11
                    windspeed < 37.0 -> 12
                    windspeed < 41.5 -> 13
                    windspeed < 46.2 -> 14
                    windspeed < 51.0 -> 15
                    windspeed < 56.1 -> 16
                    windspeed < 61.4 -> 17
                    else -> 18
                }
            }
        }
    }
}
