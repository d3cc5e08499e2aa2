/*
 * Turns a JSON array of timestamp strings into FTime records for Gson, one per element, each
 * keeping its array index. Each string is parsed in the default time zone and shifted by that
 * zone's offset. One calendar, reused across elements, then splits the result into year, month,
 * day, hour and weekday.
 */
package com.garneria.tide.network

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class StringTimeArrayToFtTimeArrayAdapter : JsonDeserializer<List<WeatherParams.FTime>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): List<WeatherParams.FTime> {
        val json1 = json.asJsonArray
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val calendar = GregorianCalendar()


        return json1.mapIndexed { index, element ->
            if (!element.asJsonPrimitive.isString) {
                // A single non-string element anywhere fails the whole array.
                throw Exception("数据异常 , 该数组只能是 string 数组")
            }
            val parse = format.parse(element.asString)
                ?: throw Exception("数据异常 , 时间格式转换异常")
            // shift by the default time zone's offset at that instant, daylight saving included
            val time = Date(parse.time + TimeZone.getDefault().getOffset(parse.time))

            calendar.time = time
            val y = calendar.get(Calendar.YEAR)
            // Calendar months are zero-based, so January gives 0.
            val m = calendar.get(Calendar.MONTH)
            val d = calendar.get(Calendar.DAY_OF_MONTH)
            val h = calendar.get(Calendar.HOUR_OF_DAY)
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so n runs from 0 to 6.
            val n = calendar.get(Calendar.DAY_OF_WEEK)-1
            return@mapIndexed WeatherParams.FTime(index, time.time, y, m, d, h, n)
        }
    }
}
