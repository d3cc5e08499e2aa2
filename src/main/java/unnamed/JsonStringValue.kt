package unnamed

/** A string member of a [JsonObjectBuilder]. */
class JsonStringValue(val value: String)
