package unnamed

/** The small string joins the app builds paths, labels and toString texts with. */
object PathUtils {
    /** [first] followed by [second], e.g. "collection/" and an account number. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    @JvmStatic
    fun join(first: String?, second: String?): String = first + second

    /** [prefix], the number, then [suffix]: "Event(mode=" 2 ")" gives "Event(mode=2)". */
    @JvmStatic
    fun concat(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** A builder holding [text] then [suffix], for more to be appended. */
    @JvmStatic
    fun appendPrefix(text: String?, suffix: String): StringBuilder = StringBuilder().append(text).append(suffix)

    /** One step of a data-class hash: ([hash] + the float's hash) times [multiplier]. */
    @JvmStatic
    fun mix(hash: Int, value: Float, multiplier: Int): Int = (hash + value.hashCode()) * multiplier
}
