package unnamed

/** A named marker value, compared by identity; kind tells the family of the marker. */
class MarkerToken(val name: String, val kind: Int) {
    override fun toString(): String = "<$name>"
}
