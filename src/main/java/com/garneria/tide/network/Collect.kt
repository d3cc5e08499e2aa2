/*
 * Models saved places and user markers, both parcelable so they can be passed in bundles and
 * intents. Each one becomes a MapTidePoint by decoding its geohash, and the isMarker flag records
 * which kind it came from.
 */
package com.garneria.tide.network

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import unnamed.GeoHash

object Collect {
  @Parcelize
  data class Place(val placeid: String,
                   val name: String,
                   val geohash: String,
                   val type: Int,
                   val distance: Double) : Parcelable {

    fun mapMapTidePoint(): MapTidePoint {
      // Element 0 of the decoded array becomes the latitude and element 1 the longitude.
      val doubleArray = GeoHash.decode(geohash)
      return MapTidePoint(placeid, name, doubleArray[0], doubleArray[1], false)
    }
  }

  @Parcelize
  data class Marker(val id: String,
                    val geohash: String,
                    val name: String,
                    val createtime: Long,
                    val status: Int) : Parcelable {
    fun mapMapTidePoint(): MapTidePoint {
      val doubleArray = GeoHash.decode(geohash)
      // Unlike Place, this sets isMarker to true.
      return MapTidePoint(id, name, doubleArray[0], doubleArray[1], true)
    }
  }

  @Parcelize
  data class MapTidePoint(val id: String = "",
                          val title: String,
                          val lat: Double,
                          val lng: Double,
                          val isMarker: Boolean = false) : Parcelable {
    /**
     * Uses the same lat-then-lng order as the geohash conversions.
     */
    fun latLngDoubleArray(): DoubleArray = doubleArrayOf(lat, lng)
  }
}
