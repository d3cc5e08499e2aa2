/*
 * Packs many small callbacks into one Function1 whose invoke switches on caseIndex. owner and
 * argument are the captured values, and each branch casts them to the types it needs. Several
 * branches undo an earlier registration by removing a listener, frame callback, request or
 * continuation from the owner, holding the owner's lock where the branch takes one. Cases 0 and 1
 * instead register component callbacks and return a handle, and case 8 resolves a font. The else
 * branch installs composable content once a lifecycle reaches CREATED, running the snapshot,
 * recompose and apply steps in a fixed order.
 */
package unnamed

import android.content.Context
import androidx.collection.ArraySet
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.Recomposer.State as RecomposerState
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * caseIndex chooses the branch in invoke, and owner and argument must have the types that branch
 * casts to, or a ClassCastException follows; the else branch builds CallbackLambda(13,
 * composition, null) this way.
 */
class CallbackLambda(val caseIndex: Int, val owner: Any?, val argument: Any?) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Case 12: value is the shutdown cause. Under the recomposer lock, a cause that is not a
     * cancellation is added as suppressed to the failure from argument, then the failure is stored
     * and the state is set to ShutDown, so a reader holding that lock sees both together.
     */
    private fun onShutdownFinished(value: Any?): Any {
        val cause = value as Throwable?
        val recomposer = owner as Recomposer
        val lock = recomposer.lock
        val failure = argument as Throwable?
        synchronized(lock) {
            if (failure != null) {
                if (cause != null) {
                    // Cancellation is not recorded as a suppressed cause
                    val suppressed = if (cause is CancellationException) null else cause
                    if (suppressed != null) {
                        failure.addSuppressed(suppressed)
                    }
                }
            }
            // Assigned even when argument is null, so a shutdown without a failure overwrites any
            // earlier value with null.
            recomposer.failure = failure
            recomposer.state.value = RecomposerState.ShutDown
        }
        return Unit
    }

    /**
     * Case 16: value is the LoadedFont result for the FontRequest in argument; the loader's
     * callback is told of success or failure while the loader lock is held.
     */
    private fun completeDispose(value: Any?): Any {
        val loadedFont = value as LoadedFont
        val loader = owner as FontLoader2
        val lock = loader.lock
        val request = argument as FontRequest
        synchronized(lock) {
            val callback = loader.callback as FontLoadCallback
            if (loadedFont.success) {
                callback.onSuccess(request, loadedFont)
            } else {
                callback.onFailure(request)
            }
        }
        return Unit
    }

    /**
     * Every branch returns Unit except cases 0 and 1, which return a CallbackHandle, and case 8,
     * which returns a LoadedFont or null.
     */
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val context = owner as Context
                // Registration goes to the application context rather than to context itself; the
                // handle gets the original context, the callbacks and index 0, while case 1 passes
                // 1.
                val applicationContext = context.applicationContext
                val callbacks = argument as ConfigurationCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return CallbackHandle(context, callbacks, 0)
            }
            1 -> {
                val context = owner as Context
                val applicationContext = context.applicationContext
                val callbacks = argument as MemoryCallbacks
                applicationContext.registerComponentCallbacks(callbacks)
                return CallbackHandle(context, callbacks, 1)
            }
            2 -> {
                val holder = owner as FrameCallbackHolder
                val callback = argument as FrameCallbackTask
                // The removal runs under holder.lock.
                synchronized(holder.lock) {
                    holder.frameCallbacks.remove(callback)
                }
                return Unit
            }
            3 -> {
                val clock = owner as AndroidUiFrameClock
                // Case 3 removes the task from the clock's Choreographer directly, without taking
                // a lock.
                clock.choreographer.removeFrameCallback(argument as FrameCallbackTask)
                return Unit
            }
            4 -> {
                val queue = owner as RequestQueue
                queue.requests.remove(argument as BringRequest)
                return Unit
            }
            5 -> {
                val scrollState = owner as ScrollState
                val lock = scrollState.lock
                val listener = argument as ScrollListener2
                synchronized(lock) {
                    scrollState.listeners.remove(listener)
                    // The check and the reset run in the same locked block as the removal; once
                    // the last listener is gone pendingCount returns to 0, and any other removal
                    // leaves it unchanged.
                    if (scrollState.listeners.isEmpty()) {
                        scrollState.pendingCount.set(0)
                    }
                }
                return Unit
            }
            6 -> {
                val interval = value as TideInterval
                val scopeOwner = owner as ScopeOwner
                val yOptions = scopeOwner.yOptions as Options
                val xOptions = scopeOwner.xOptions as Options
                ScopeHelper.bind(scopeOwner, interval)
                val activityHolder = argument as ActivityHolder
                // One maxVelocity value is used for both axes, so limit is the same bound on x and
                // y.
                val maxVelocity = (activityHolder.currentValueOf(TextNodeKeys.maxVelocity) as TextDecorationHolder).value()
                val limit = Offsets.pack(maxVelocity, maxVelocity)
                // A zero, negative or NaN maxVelocity fails this test, since NaN > 0 is false, and
                // the packed limit goes into the error message.
                if (!(OffsetMath.getDx(limit) > 0.0f && OffsetMath.getDy(limit) > 0.0f)) {
                    ErrorUtils.throwIllegalState("maximumVelocity should be a positive value. You specified=" + OffsetMath.describe(limit))
                }
                // Each axis is coerced through its own Options first; only afterwards are both
                // sample arrays, both counts and lastTimestamp reset, so the next gesture starts
                // with no samples.
                val velocity = Offsets.pack(xOptions.coerce(OffsetMath.getDx(limit)), yOptions.coerce(OffsetMath.getDy(limit)))
                (xOptions.samples as Array<Sample?>).fill(null)
                xOptions.count = 0
                (yOptions.samples as Array<Sample?>).fill(null)
                yOptions.count = 0
                scopeOwner.lastTimestamp = 0L
                val eventSink = activityHolder.eventSink
                // Nothing is sent when eventSink is null, but the reset above has still happened.
                if (eventSink != null) {
                    val zero = Defaults2.DEFAULT_ZERO
                    // A NaN axis is sent as 0 while the other axis is kept, so a velocity of (NaN,
                    // 120) becomes (0, 120).
                    val finalVelocity = Offsets.pack(if (OffsetMath.getDx(velocity).isNaN()) 0.0f else OffsetMath.getDx(velocity), if (!OffsetMath.getDy(velocity).isNaN()) OffsetMath.getDy(velocity) else 0.0f)
                    eventSink.trySend(FinalState(finalVelocity))
                }
                return Unit
            }
            7 -> {
                val action = owner as Action
                action.unregister(argument as EmptyMarker)
                return Unit
            }
            8 -> {
                val loader = owner as FontLoader3
                val request = argument as FontRequest
                val lruCache = loader.lruCache
                val font = request.font
                // Only a null font or an AndroidFont is resolved, through the cache's
                // TypefaceProvider with the request's weight and style; any other font type logs a
                // warning and returns null.
                val loadedFont = if (font == null || font is AndroidFont) {
                    val provider = lruCache.provider as TypefaceProvider
                    val typeface = provider.getTypeface(request.fontWeight, request.fontStyle)
                    LoadedFont(typeface)
                } else {
                    null
                }
                if (loadedFont != null) {
                    return loadedFont
                }
                Logger2.warn("Could not load font")
                return null
            }
            9 -> {
                val holder = owner as HandlerHolder
                holder.handler.removeCallbacks(argument as ScheduledTask)
                return Unit
            }
            10 -> {
                val params = owner as FactoryParams
                val lock = params.lock
                val continuation = argument as ContinuationHolder
                // ArrayList.remove drops only the first equal entry and ignores an absent
                // continuation.
                synchronized(lock) {
                    (params.items as ArrayList<Any?>).remove(continuation)
                }
                return Unit
            }
            11 -> {
                val holder = owner as ResourceHolder
                holder.release(argument)
                return Unit
            }
            12 -> return this.onShutdownFinished(value)
            13 -> {
                val composition = owner as CompositionImpl
                // Case 13: the change is applied to the composition first, then added to the
                // ArraySet when one is given; with a null argument, as in the write observer built
                // below, nothing is recorded.
                composition.applyChanges(value)
                val changes = argument as ArraySet<Any?>?
                changes?.add(value)
                return Unit
            }
            14 -> {
                val event = value as InternalError
                val stateFlow = owner as TideStateFlow
                val broadcaster = argument as TideBroadcaster
                val time = event.time
                // Horizontal orientation uses copy(1, time), and any other orientation uses
                // copy(2, time).
                val offset = if (broadcaster.orientation == Orientation.Horizontal) {
                    PackedOffset.copy(1, time)
                } else {
                    PackedOffset.copy(2, time)
                }
                val dispatcher = stateFlow.dispatcher
                // pendingFlag is set to 1 on both paths. The stream path is taken only when a
                // stream exists and the source is closed or has pending data; otherwise the offset
                // goes straight to dispatcher.target.
                dispatcher.pendingFlag = 1
                val stream = dispatcher.stream
                if (stream != null && (dispatcher.source.isClosed() || dispatcher.source.hasPending())) {
                    stream.read(offset, dispatcher.pendingFlag, dispatcher.listener)
                } else {
                    TideBroadcaster.dispatch(dispatcher, dispatcher.target, offset, 1)
                }
                return Unit
            }
            15 -> {
                val scope = value as LayoutScope
                val placeable = owner as PlaceableResult
                val callback = (argument as LayoutCallbacks).callback
                // Adding placeable.size to the zero origin makes the placement point equal to the
                // size; LayoutScope.prepare runs on the scope before placeAt.
                val position = Offsets.pack(0.0f, 0.0f)
                LayoutScope.prepare(scope, placeable)
                placeable.placeAt(OffsetMath.add(position, placeable.size), 0.0f, callback)
                return Unit
            }
            16 -> return this.completeDispose(value)
            17 -> {
                (value as Number).toLong()
                val animatable = owner as FloatAnimatable
                // The accumulated value is read and zeroed before onDelta runs, so a value of 3.5
                // calls onDelta(3.5) and leaves the animatable at 0; a later call sees only what
                // was added since.
                val delta = animatable.value
                animatable.value = 0.0f
                val onDelta = argument as Function1<Float, Unit>
                onDelta.invoke(delta)
                return Unit
            }
            else -> {
                // Nothing happens once the holder is disposed. content is stored on every call.
                // The first call also stores the lifecycle and adds the holder as its observer;
                // later calls set the content at once when the lifecycle is at least CREATED.
                val pair = value as LayoutPair
                val content = argument as Function2<Any?, Any?, Any>
                val holder = owner as LifecycleHolder
                if (!holder.disposed) {
                    val lifecycle = pair.first.lifecycle
                    holder.content = content
                    if (holder.lifecycle == null) {
                        holder.lifecycle = lifecycle
                        lifecycle.addObserver(holder)
                    } else if ((lifecycle as Lifecycle).currentState.compareTo(Lifecycle.State.CREATED) >= 0) {
                        val composition = holder.composition
                        val composable = ComposableLambda(-2000640158, CompositionContent(holder, content, 1), true)
                        if (composition.disposed) {
                            error("The composition is disposed")
                        }
                        val recomposer = composition.recomposer as Recomposer
                        val isRoot = composition.config.isRoot
                        try {
                            // setContent runs inside a nested mutable snapshot with these read and
                            // write observers, and the write observer is case 13 with a null set.
                            // A read-only current snapshot throws, and the catch below records
                            // that throw as an error for this composition.
                            val readObserver = MultiCaseLambda(composition, 16)
                            val writeObserver = CallbackLambda(13, composition, null)
                            val current = TideGlobalLock.currentSnapshot()
                            val mutable = current as? MutableSnapshot
                            val snapshot = mutable?.takeNestedMutableSnapshot(readObserver, writeObserver)
                                ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")
                            try {
                                // The previous snapshot is restored and the nested one closed in
                                // finally blocks, so both happen even when setContent throws.
                                val previous = snapshot.enter()
                                try {
                                    composition.setContent(composable)
                                } finally {
                                    SnapshotState.restore(previous)
                                }
                            } finally {
                                Recomposer.close(snapshot)
                            }
                        } catch (e: Exception) {
                            // After this error the method returns before registration and
                            // recompose.
                            recomposer.recordError(e, composition)
                            return Unit
                        }
                        // Only a non-root composition applies the current snapshot, here and again
                        // after finishApply; a root composition applies neither.
                        if (!isRoot) {
                            TideGlobalLock.currentSnapshot().apply()
                        }
                        synchronized(recomposer.lock) {
                            // The composition is added to knownCompositions only while the state
                            // is past ShuttingDown and it is not already among composers();
                            // cachedCompositions is reset to null at the same time.
                            if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.ShuttingDown) > 0 && !recomposer.composers().contains(composition)) {
                                recomposer.knownCompositions.add(composition)
                                recomposer.cachedCompositions = null
                            }
                        }
                        try {
                            recomposer.performRecompose(composition)
                        } catch (e: Exception) {
                            recomposer.recordError(e, composition)
                            return Unit
                        }
                        try {
                            // An error from prepare or finishApply is recorded with a null
                            // composition, and a root composition returns here without the final
                            // apply.
                            composition.prepare()
                            composition.finishApply()
                            if (isRoot) {
                                return Unit
                            }
                        } catch (e: Exception) {
                            recomposer.recordError(e, null)
                            return Unit
                        }
                        TideGlobalLock.currentSnapshot().apply()
                    }
                }
                return Unit
            }
        }
    }
}
