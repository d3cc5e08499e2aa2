package unnamed

import com.ixnenor.common.network.entity.AbstractEntity
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Resumes a waiting request with the first reply of an Api call as an ApiResponse: the entity
 * with its code, the status and error body of an HTTP error, or Int.MAX_VALUE and the failure
 * when no reply came. Cancelling the wait disposes the call.
 */
class SubscriberCallback<T : AbstractEntity>(private val continuation: CancellableContinuation<ApiResponse<T>>) : Observer<T> {
    override fun onSubscribe(d: Disposable) {
        continuation.invokeOnCancellation { d.dispose() }
    }

    override fun onNext(t: T) {
        if (continuation.isActive) continuation.resume(ApiResponse(t, t.code, NO_ERROR, t.msg ?: ""))
    }

    override fun onError(e: Throwable) {
        if (continuation.isActive) continuation.resume(failure(e))
    }

    override fun onComplete() {
        if (continuation.isActive) continuation.resume(ApiResponse(null, Int.MAX_VALUE, NoSuchElementException("no reply"), ""))
    }
}

internal fun <T> failure(e: Throwable): ApiResponse<T> =
    if (e is HttpException) ApiResponse(null, e.code(), e, e.response()?.errorBody()?.string() ?: "")
    else ApiResponse(null, Int.MAX_VALUE, e, "")

/**
 * Runs a raw call and waits: the body text with code 0, or the failure as SubscriberCallback
 * reports it.
 */
suspend fun Call<ResponseBody>.await(): ApiResponse<String> = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val result = if (response.isSuccessful) ApiResponse(response.body()?.string(), 0, NO_ERROR, "")
            else failure(HttpException(response))
            continuation.resume(result)
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            if (continuation.isActive) continuation.resume(failure(t))
        }
    })
}
