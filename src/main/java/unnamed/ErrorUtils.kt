package unnamed

/** Throws the errors of failed preconditions. */
object ErrorUtils {
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
