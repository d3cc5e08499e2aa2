package unnamed

/**
 * The outcome of one request: the parsed reply (or null), the code (the envelope's code, the HTTP
 * status of an error reply, or Int.MAX_VALUE when no reply came), the failure (NO_ERROR when
 * there was none) and the error reply's text.
 */
data class ApiResponse<out T>(val data: T?, val code: Int, val error: Throwable, val message: String)

/**
 * The failure of a response that has none.
 */
@JvmField
val NO_ERROR: Throwable = Throwable("no error")
