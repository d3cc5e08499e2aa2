package com.garneria.tide.network

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

class StringTimeToLongAdapter : JsonDeserializer<Long> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Long {
        // Parses in the default time zone, and the offset at that instant, daylight saving
        // included, brings the result back to the UTC time written.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        val parse = format.parse(json.asString)
        // shift by the default time zone's offset at that instant, daylight saving included
        val time = Date(parse.time + TimeZone.getDefault().getOffset(parse.time))
        return time.time
    }
}
