package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Starts the app's coroutine blocks. */
object CoroutineLauncher {

    /** Runs [block] in [scope], in [context] when one is given; [flags] is the default-argument mask of the call. */
    @JvmStatic
    @JvmOverloads
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext? = null,
        block: suspend CoroutineScope.() -> Unit,
        flags: Int = 0,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, block = block)

    /** Starts [block] in [scope] alongside the caller; its result is awaited from the Deferred. */
    @JvmStatic
    fun <T> async(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> =
        scope.async(block = block)

    /** Runs [block] in [context] and returns its result to the caller's coroutine. */
    @JvmStatic
    suspend fun switchContext(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?): Any? =
        withContext(context, block)

    /** Shows the string [resId] briefly. */
    @JvmStatic
    fun showToast(context: Context, resId: Int) {
        showToast(context, context.getText(resId))
    }

    /** Shows [text] briefly, on the main thread whatever thread calls. */
    @JvmStatic
    fun showToast(context: Context, text: CharSequence) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
    }
}
