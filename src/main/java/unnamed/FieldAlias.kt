package unnamed

/** Gson's @SerializedName(value, alternate), under the name MapMarker uses. */
typealias FieldAlias = com.google.gson.annotations.SerializedName

/** Gson's @JsonAdapter, under the name MapMarker uses. */
typealias GeoHashAdapter = com.google.gson.annotations.JsonAdapter
