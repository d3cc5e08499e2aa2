package unnamed

import kotlin.coroutines.CoroutineContext

// The types that ComposeHelpers and LifecycleDisposer (the remembered effects of the Compose
// runtime) name. The library keeps them internal and nothing in this program creates them outside
// those helpers: only the members they use.

/** A launched effect: the block to run in a child of [parentContext] while it is remembered. */
class LaunchedTask(@JvmField val parentContext: CoroutineContext, @JvmField val task: Function2<*, *, *>)

/** What a remembered value hears: created, started and stopped with the composition. */
interface LifecycleListener {
    fun onCreate()
    fun onStart()
    fun onStop()
}
