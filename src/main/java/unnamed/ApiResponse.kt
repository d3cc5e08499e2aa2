package unnamed

/**
 * The outcome of one request: the parsed reply (or null), the code (the envelope's code, the HTTP
 * status of an error reply, or Int.MAX_VALUE when no reply came), the failure (NO_ERROR when
 * there was none) and the error reply's text.
 */
data class ApiResponse<out T>(val data: T?, val code: Int, val error: Throwable, val message: String) {
    /** The text of the server's error reply; null when the server did not answer with an error. */
    val errorBody: String?
        get() = message.takeIf { error is retrofit2.HttpException }
}

/**
 * The failure of a response that has none.
 */
@JvmField
val NO_ERROR: Throwable = Throwable("no error")
