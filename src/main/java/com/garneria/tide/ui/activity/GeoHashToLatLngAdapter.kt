/*
 * Lets Gson turn a JSON string holding a geohash into whatever MapMarker.geoHashToLatLng returns,
 * for the fields this deserializer is registered on.
 */
package com.garneria.tide.ui.activity

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class GeoHashToLatLngAdapter : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Any {
        val geoHashString = json.asString
        return MapMarker.geoHashToLatLng(geoHashString)
    }
}
