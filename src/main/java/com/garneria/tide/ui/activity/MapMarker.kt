/*
 * Holds one map point (id, type, position and name) as Gson reads it from either the upper-case or
 * the lower-case keys. GeoHashToLatLngAdapter turns the geohash field into a LatLng. The point
 * converts to a Collect.MapTidePoint for the network layer.
 */
package com.garneria.tide.ui.activity

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import com.amap.api.maps.model.LatLng
import com.garneria.tide.network.Collect
import unnamed.GeoHash

data class MapMarker(
    @SerializedName(value = "ID", alternate = ["placeid"])
    val id: String, val type: Int, @JsonAdapter(
        GeoHashToLatLngAdapter::class
    )
    @SerializedName(value = "GEO_HASH", alternate = ["geohash"])
    val latLng: LatLng, val name: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapMarker) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.latLng != other.latLng) {
            return false
        }
        return this.name == other.name
    }

    override fun hashCode(): Int {
        // Every MapMarker returns the class's hash, so equal markers always hash alike; hashed
        // collections then tell markers apart by equals alone.
        return MapMarker::class.java.hashCode()
    }

    /**
     * The last argument is true only for TYPE_COLLECTION (0); the type -1 marker built in
     * showPoint gives false.
     */
    fun mapMapTidePoint(): Collect.MapTidePoint {
        return Collect.MapTidePoint(
            this.id,
            this.name,
            this.latLng.latitude,
            this.latLng.longitude,
            this.type == 0
        )
    }

    companion object {

        /** The centre of the geohash's cell, as GeoHashToLatLngAdapter reads the places. */
        fun geoHashToLatLng(geoHash: String): LatLng {
            val point = GeoHash.decode(geoHash)
            return LatLng(point[0], point[1])
        }

        const val TYPE_COLLECTION: Int = 0

        const val TYPE_HARBOR: Int = 4

        const val TYPE_MONITOR: Int = 15

        const val TYPE_ISLAND: Int = 2
    }
}
