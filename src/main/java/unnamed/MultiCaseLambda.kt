/*
 * Packs many unrelated one-argument callbacks into one class: invoke switches on caseIndex, casts
 * captured and the argument to the types that case expects, and acts on them. A caseIndex must be
 * paired with a captured value of the matching type, or the cast throws ClassCastException; any
 * index other than 0 to 26 falls to the continuation-cancelling branch. Case 6 builds new
 * instances of itself to recurse through a tree, and the secondary constructor fixes case 26.
 */
package unnamed

import androidx.compose.runtime.MutableState
import android.content.res.Configuration
import android.os.CancellationSignal
import android.view.View
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.animation.core.AnimationScope
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/**
 * One-argument lambda shared by several call sites.
 * [caseIndex] selects the behaviour, [captured] holds the value captured by that call site.
 */
class MultiCaseLambda(
    @JvmField val captured: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Binds the animation-frame case, 26, to the given callback.
     */
    constructor(callback: ScrollOffsetLambda) : this(callback, 26)

    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            // Stores a copy of the incoming Configuration in the captured state rather than the
            // instance passed in.
            0 -> {
                val configuration = p0 as Configuration
                (captured.let { it as MutableState<Any?> }).value = Configuration(configuration)
                return Unit
            }
            1 -> {
                val registration = captured.let { it as CallbackRegistration }
                // Returns a new CallbackDisposer around the captured registration instead of Unit.
                return CallbackDisposer(registration)
            }
            2 -> {
                val handler = captured.let { it as ClickHandler }
                // Runs onClick only while enabled; a disabled handler ignores the call.
                if (handler.enabled) {
                    handler.onClick.invoke()
                }
                return Unit
            }
            3 -> {
                // A null error leaves the signal alone; any non-null throwable cancels it.
                val error = p0 as Throwable?
                if (error != null) {
                    val signal = captured.let { it as CancellationSignal }
                    signal.cancel()
                }
                return Unit
            }
            4 -> {
                val callback = captured.let { it as PendingFrameCallback }
                // Unregisters the captured callback from the shared choreographer.
                FrameScheduler.choreographer.removeFrameCallback(callback)
                return Unit
            }
            5 -> {
                // Returns true when the tag read from the entry's View is among the captured
                // items.
                val entry = p0 as Map.Entry<*, *>
                val views = captured.let { it as Iterable<Any?> }
                val key = ViewCompatTags.tagOf(entry.value as View)
                return views.contains(key)
            }
            6 -> {
                // Returns SkipSubtreeAndContinueTraversal for a detached owner; otherwise visits
                // currentTarget with a fresh case-6 visitor, descends into its children only when
                // that visit reports ContinueTraversal, then clears both targets and returns
                // ContinueTraversal.
                val node = p0 as TraversalNode
                var result: TraversalResult = TraversalResult.ContinueTraversal
                if (!node.ownerNode.isAttached) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    val target = node.currentTarget
                    if (target != null) {
                        val child = target as TraversalNode
                        val visitor = MultiCaseLambda(captured, 6)
                        if (visitor.invoke(child) === result) {
                            NodeTraversal.traverseDescendants(child, visitor)
                        }
                    }
                    node.currentTarget = null
                    node.previousTarget = null
                }
                return result
            }
            7 -> {
                // Re-runs the query with its first field set to null and weight, style, synthesis
                // and cacheKey kept, returning the resolved value.
                val d = p0 as TypefaceQuery
                val resolver = captured.let { it as FontResolver }
                return resolver.resolveQuery(TypefaceQuery(null, d.weight, d.style, d.synthesis, d.cacheKey)).value
            }
            8 -> {
                // Calls every callback with the same argument, in list order.
                val callbacks = captured.let { it as List<Function1<Any?, Any?>> }
                var i = 0
                val count = callbacks.size
                while (i < count) {
                    val callback = callbacks[i]
                    callback.invoke(p0)
                    i++
                }
                return Unit
            }
            9 -> {
                // compareAndSet lets only the call that flips the flag from false to true resume
                // the target; later calls do nothing while the flag stays true.
                if (ApplyScheduler.scheduled.compareAndSet(false, true)) {
                    val target = captured.let { it as ResumeTarget }
                    target.resume(Unit)
                }
                return Unit
            }
            10 -> {
                // With clip on, a path outline and a non-null clipPath, draws inside that path;
                // restore and the size reset sit in finally so canvas state and size come back
                // even if the block throws. Otherwise the block draws unclipped.
                val modifier = p0 as DrawingScope
                val kl = captured as GraphicsLayerState
                val layer = kl.clipPath
                if (kl.clip && kl.hasPathOutline && layer != null) {
                    val block = kl.drawBlock
                    val owner = modifier.drawContext()
                    val graphicsLayerScope = owner.size()
                    owner.canvas().save()
                    try {
                        ((owner.transform as ContextTransform).context as DrawingContext).canvas().clipPath(layer)
                        block.invoke(modifier)
                    } finally {
                        owner.canvas().restore()
                        owner.setSize(graphicsLayerScope)
                    }
                } else {
                    kl.drawBlock.invoke(modifier)
                }
                return Unit
            }
            11 -> {
                val h = p0 as DrawingScope
                // Does nothing when drawBlock is null; otherwise passes the canvas and the
                // context's layer.
                val gl = captured as LayerDrawer
                val owner = h.drawContext()
                val canvas = owner.canvas()
                val drawBlock = gl.drawBlock
                if (drawBlock != null) {
                    drawBlock.invoke(canvas, h.drawContext().layer as GraphicsLayerState)
                }
                return Unit
            }
            12 -> {
                // No error: the future must already be done, else failRequirement runs and null is
                // returned. CancellationException cancels the future; other errors set its
                // exception to their cause, or to the error itself when there is no cause.
                val error = p0 as Throwable?
                val holder = captured.let { it as FutureHolder }
                val future = holder.future
                if (error == null) {
                    if (!future.isDone()) {
                        CheckUtils.failRequirement("Failed requirement.")
                        return null
                    }
                } else if (error is CancellationException) {
                    future.cancel(true)
                } else {
                    val cause = error.cause
                    future.setException(cause ?: error)
                }
                return Unit
            }
            13 -> {
                // Adds the descriptor and returns true regardless of the add's outcome.
                val descriptor = p0 as TextDescriptor
                val descriptors = captured.let { it as DescriptorSet }
                descriptors.add(descriptor)
                return true
            }
            14 -> {
                // The captured object itself renders as (this), so it is not formatted in terms of
                // itself; a null argument renders as null.
                val v = p0
                return if (v === captured) "(this)" else v.toString()
            }
            15 -> {
                val holder = captured.let { it as ContinuationHolder }
                val value = Unit
                holder.resumeWith(Result.success(value))
                return value
            }
            16 -> {
                val value = p0
                val receiver = captured.let { it as CompositionImpl }
                receiver.receive(value)
                return Unit
            }
            17 -> {
                val p = p0 as Canvas
                val block = captured.let { it as Function2<Any?, Any?, Any?> }
                // Calls the captured two-argument block with the canvas and null as its second
                // argument.
                block.invoke(p, null)
                return Unit
            }
            18 -> {
                val scope = p0 as PlacementScope
                // Places each Placeable at offset 0,0 in list order.
                val items = captured.let { it as ArrayList<Placeable> }
                var i = 0
                val count = items.size
                while (i < count) {
                    with(scope) { items[i].place(0, 0) }
                    i++
                }
                return Unit
            }
            19 -> {
                val value = p0
                return if (value === captured) "(this)" else value.toString()
            }
            20 -> {
                // Adds delta and the leftover fraction to the current value, clamps to 0..max,
                // applies the rounded part and keeps the remainder in accumulator. Example: value
                // 10, accumulator 0.3, delta 2.5, max 100 gives target 12.8, rounds 2.8 to 3,
                // value 13, accumulator -0.2, returns 2.5. At value 98, delta 5, accumulator 0,
                // target 103 clamps to 100, value becomes 100 and 2.0 is returned, the amount
                // actually consumed.
                val f = p0 as Number
                val delta = f.toFloat()
                val position = captured.let { it as ScrollPosition }
                val state = position.valueState
                val target = state.intValue + delta + position.accumulator
                val t = target.coerceIn(0.0f, position.maxValueState.intValue.toFloat())
                val unclamped = target == t
                val r = t - state.intValue
                val deltaInt = Math.round(r)
                state.intValue = state.intValue + deltaInt
                position.accumulator = r - deltaInt
                if (!unclamped) return r
                return delta
            }
            21 -> {
                val offset = p0 as OffsetValue
                // Passes the offset's packed form and the dispatcher's scope and source to
                // dispatchDelta, then wraps the returned packed value.
                val dispatcher = captured as Dispatcher
                val result = dispatcher.dispatchDelta(dispatcher.scope, offset.packedValue, dispatcher.source)
                return OffsetValue(result)
            }
            22 -> {
                val event = p0 as SemanticsPropertyReceiver
                // Sets the content description to a one-element list holding the captured text.
                val text = captured as String
                event.set(SemanticsProperties.ContentDescription, listOf(text))
                return Unit
            }
            23 -> {
                val disposer = captured.let { it as DisposableEffectResult }
                disposer.dispose()
                return Unit
            }
            24 -> {
                // Copies each layer property only when it differs, OR-ing one bit per changed
                // property into mutatedFlags: 1 scaleX, 2 scaleY, 4 alpha, 64 and 128 the shadow
                // colours, 2048 camera distance, 4096 transform origin, 8192 shape, 16384 clip;
                // unchanged values leave the flags as they were.
                val xh = p0 as AnimationState2
                val props = captured.let { it as LayerProperties }
                val n = props.scaleX
                if (xh.scaleX != n) {
                    xh.mutatedFlags = xh.mutatedFlags or 1
                    xh.scaleX = n
                }
                val f = props.scaleY
                if (xh.scaleY != f) {
                    xh.mutatedFlags = xh.mutatedFlags or 2
                    xh.scaleY = f
                }
                val p = props.alpha
                if (xh.alpha != p) {
                    xh.mutatedFlags = xh.mutatedFlags or 4
                    xh.alpha = p
                }
                val q = props.cameraDistance
                if (xh.cameraDistance != q) {
                    xh.mutatedFlags = xh.mutatedFlags or 2048
                    xh.cameraDistance = q
                }
                val r = props.transformOrigin
                if (xh.transformOrigin != r) {
                    xh.mutatedFlags = xh.mutatedFlags or 4096
                    xh.transformOrigin = r
                }
                val s = props.shape
                if (xh.shape != s) {
                    xh.mutatedFlags = xh.mutatedFlags or 8192
                    xh.shape = s
                }
                val t = props.clip
                if (xh.clip != t) {
                    xh.mutatedFlags = xh.mutatedFlags or 16384
                    xh.clip = t
                }
                val uf = null
                if (uf != null) {
                    xh.mutatedFlags = xh.mutatedFlags or 131072
                }
                val u = props.ambientShadowColor
                if (xh.ambientShadowColor != u) {
                    xh.mutatedFlags = xh.mutatedFlags or 64
                    xh.ambientShadowColor = u
                }
                val v = props.spotShadowColor
                if (xh.spotShadowColor != v) {
                    xh.mutatedFlags = xh.mutatedFlags or 128
                    xh.spotShadowColor = v
                }
                return Unit
            }
            25 -> {
                val observer = captured.let { it as ReadObserver }
                // Under observer.lock, creates the ReadSet for the current scope on first use,
                // registers it in scopeReads, then records the read of the argument; both current
                // fields must be non-null or !! throws.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentScopeMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.currentReads
                    if (reads == null) {
                        reads = ReadSet()
                        scopeMap.currentReads = reads
                        scopeMap.scopeReads.put(scope, reads)
                    }
                    scopeMap.recordRead(p0, token, scope, reads)
                }
                return Unit
            }
            26 -> {
                // Forwards the frame's value and its velocity, converted from the one-dimensional
                // vector to a Float.
                val frame = p0 as AnimationScope<*, *>
                val callback = captured.let { it as ScrollOffsetLambda }
                callback.invoke(
                    frame.value as Float,
                    Float.VectorConverter.convertFromVector.invoke(frame.velocityVector as AnimationVector1D)
                )
                return Unit
            }
            else -> {
                // Cancels any pending continuation with the throwable, which may be null, then
                // clears it so a second call does nothing.
                val q = p0 as Throwable?
                val pending = captured.let { it as PendingAwait }
                val continuation = pending.continuation
                if (continuation != null) {
                    continuation.cancel(q)
                }
                pending.continuation = null
                return Unit
            }
        }
    }
}
