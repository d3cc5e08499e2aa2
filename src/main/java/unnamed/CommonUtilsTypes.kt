package unnamed

/*
 * Types that R8-merged members of CommonUtils name (library code merged into it: a composer's
 * argument stack, a tag key, a constant, an event tracker); the libraries keep them internal, and
 * nothing in this program creates them. Declared with only the members those members use.
 */

/** A key holder that CommonUtils' tag fields hold. */
class IntegerKeyHolder(@JvmField val key: Int)

/** The names and counts of an operation's arguments, read when an argument is pushed twice. */
open class ArgumentSignature(@JvmField val intCount: Int, @JvmField val objectCount: Int) {
    open fun getIntArgName(index: Int): String = index.toString()
    open fun getObjectArgName(index: Int): String = index.toString()
}

/** The arguments pushed for an operation: a bit per pushed index and the argument slots. */
class ArgumentState(val signature: ArgumentSignature) {
    @JvmField var intMask: Int = 0
    @JvmField var objectMask: Int = 0
    @JvmField var intArgsEnd: Int = 0
    @JvmField var objectArgsEnd: Int = 0
    @JvmField var intArgs: IntArray = IntArray(0)
    @JvmField var objectArgs: Array<Any?> = arrayOfNulls(0)
}

object Constants {
    @JvmField
    val flagValue: Int = 0
}

/** The event tracker that CommonUtils.reportEvent flushes. */
class Tracker {
    fun flush() {}

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = instance
    }
}
