package unnamed

/** One place the search found: its name, its district and its position. */
data class PlaceSuggestion(val title: String, val address: String?, val latitude: Double, val longitude: Double)
