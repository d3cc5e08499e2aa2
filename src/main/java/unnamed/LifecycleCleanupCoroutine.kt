/*
 * Runs one of three one-step coroutine bodies chosen by kind, with subject and target carrying
 * each body's data. invoke builds a fresh copy through create and starts it at once with a
 * successful Unit result. Kind 0 attaches a repository to its lifecycle or cancels the scope. Kind
 * 1 drops an activity's weak entry from a list, and kind 2 returns PairLongsResolver's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import com.garneria.tide.ui.views.TideView
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class LifecycleCleanupCoroutine(
    subject: Any?,
    @JvmField val target: Any?,
    continuation: Continuation<Any?>?,
    @JvmField val kind: Int
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    /**
     * Mutable so that create can store kind 0's coroutine scope after construction.
     */
    @JvmField
    var subject: Any? = subject

    /**
     * Kind 0 constructor: subject starts null and is filled in by create.
     */
    constructor(repository: ForecastRepository, continuation: Continuation<Any?>?) :
        this(null, repository, continuation, 0)

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Only kind 0 keeps the value passed in; kinds 1 and 2 copy their own subject and target
        // into the new instance.
        return when (kind) {
            0 -> {
                val d = LifecycleCleanupCoroutine(target as ForecastRepository, continuation)
                d.subject = value
                d
            }
            1 -> LifecycleCleanupCoroutine(subject as List<*>, target as Activity, continuation, 1)
            else -> LifecycleCleanupCoroutine(subject as Pair<*, *>, target as LongArray, continuation, 2)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return (create(scope, continuation) as LifecycleCleanupCoroutine).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // Each branch rethrows a failed result before doing any work.
                result.getOrThrow()
                val asyncScope: CoroutineScope = subject as CoroutineScope
                val iXWorker: ForecastRepository = target as ForecastRepository
                val lifecycle: LifecycleState = iXWorker.lifecycle
                val currentState: Version2 = (lifecycle as LifecycleStateRegistry).currentState
                val initialized = Version2.INITIALIZED
                // By compareTo order, a state at or after INITIALIZED attaches the repository to
                // its lifecycle, and an earlier one cancels the scope's context.
                if (currentState.compareTo(initialized) >= 0) {
                    iXWorker.also { lifecycle.attach(it) }
                } else {
                    ColorResources.cancel(
                        asyncScope.getCoroutineContext(),
                        null
                    )
                }
                return Unit
            }
            1 -> {
                result.getOrThrow()
                val list = subject as MutableList<Any?>
                val activity = target as Activity

                // Only the first entry whose referent equals the activity is removed. Cleared
                // references never match, and any later duplicates stay in the list.
                val it = list.iterator()
                var obj: Any? = null
                while (true) {
                    if (!it.hasNext()) break
                    val item = it.next()
                    val weakReference = item as WeakReference<*>
                    if (weakReference.get() == activity) {
                        obj = item
                        break
                    }
                }
                if (obj != null) list.remove(obj)
                return Unit
            }
            else -> {
                result.getOrThrow()
                val cacheEntry = TideView.sharedCache
                return PairLongsResolver.resolve(subject as Pair<*, *>, target as LongArray)
            }
        }
    }
}
