package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The scope the app's coroutine blocks run in. */
typealias LaunchScope = CoroutineScope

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
}
