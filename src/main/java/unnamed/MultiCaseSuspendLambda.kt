/*
 * Packs sixteen two-argument suspend lambdas into one class and picks the body by caseId. invoke
 * casts the first argument, has create build a fresh instance bound to the given continuation, and
 * runs that instance's invokeSuspend with a successful Unit result. In invokeSuspend every case is
 * a two-state machine: label 0 does the work and makes at most one suspend call through
 * callSuspend, returning COROUTINE_SUSPENDED if it suspends, and label 1 is the resumption, which
 * rethrows a failed result. Cases that use the call's value read it from the result on resumption.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.platform.compositionContext
import androidx.recyclerview.widget.ConcatAdapter
import com.garneria.tide.ui.activity.MapEditActivity
import com.garneria.tide.ui.activity.MapWeatherParticleActivity
import com.garneria.tide.ui.activity.MineActivity
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first

/**
 * caseId is fixed per instance and selects the branch in create, invoke and invokeSuspend alike;
 * the arity 2 passed to SuspendLambda matches invoke's pair of first argument and continuation.
 */
class MultiCaseSuspendLambda(receiver: Any?, argument: Any?, completion: Continuation<*>?, val caseId: Int) :
    SuspendLambda(2, completion as Continuation<Any?>?), (Any?, Any?) -> Any? {
    /**
     * Mutable so create can set it after construction: cases 2, 3, 5, 6, 8 and 13 take invoke's
     * first argument, case 12 leaves it null, and the rest keep the receiver this instance was
     * built with.
     */
    var receiver: Any? = receiver
    /**
     * Per-case payload, copied unchanged into each instance create makes, for example the
     * ViewInterceptor in case 0 or the Flow in case 6.
     */
    val argument: Any? = argument
    /**
     * 0 means the suspend call has not been made and 1 that it has; any other value falls into the
     * 'resume before invoke' branch, which logs and returns null.
     */
    var label = 0
    constructor(argument: Any?, completion: Continuation<*>?, caseId: Int) : this(null, argument, completion, caseId)
    /**
     * Makes a new instance with this caseId and argument, bound to completion, so every start gets
     * its own label. Case 0 keeps this receiver and drops value, while case 2 does the reverse.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (caseId) {
        0 -> MultiCaseSuspendLambda(receiver, argument, completion, 0)
        1 -> MultiCaseSuspendLambda(receiver, argument, completion, 1)
        2 -> MultiCaseSuspendLambda(argument, completion, 2).also { it.receiver = value }
        3 -> MultiCaseSuspendLambda(argument, completion, 3).also { it.receiver = value }
        4 -> MultiCaseSuspendLambda(receiver, argument, completion, 4)
        5 -> MultiCaseSuspendLambda(argument, completion, 5).also { it.receiver = value }
        6 -> MultiCaseSuspendLambda(argument, completion, 6).also { it.receiver = value }
        7 -> MultiCaseSuspendLambda(receiver, argument, completion, 7)
        8 -> MultiCaseSuspendLambda(argument, completion, 8).also { it.receiver = value }
        9 -> MultiCaseSuspendLambda(receiver, argument, completion, 9)
        10 -> MultiCaseSuspendLambda(receiver, argument, completion, 10)
        11 -> MultiCaseSuspendLambda(receiver, argument, completion, 11)
        12 -> MultiCaseSuspendLambda(argument, completion, 12)
        13 -> MultiCaseSuspendLambda(argument, completion, 13).also { it.receiver = value }
        14 -> MultiCaseSuspendLambda(receiver, argument, completion, 14)
        else -> MultiCaseSuspendLambda(receiver, argument, completion, 15)
    }
    /**
     * The casts only check the first argument's type; where create ignores it, it is otherwise
     * unused. The return is Unit or COROUTINE_SUSPENDED, except that case 15 throws once its
     * collection ends.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        1 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        2 -> (create(p1 as CoroutineScopeHolder?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        3 -> (create(p1 as CoroutineScopeHolder?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        4 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        5 -> (create(p1 as ProducerScope<*>?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        6 -> (create(p1 as FlowCollector<*>?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        7 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        8 -> (create(p1 as CoroutineScopeHolder?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        9 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        10 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        11 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        12 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        // Case 13 takes any first argument without a cast, because it is the value to emit,
        // whatever its type.
        13 -> (create(p1, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        14 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
        else -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as MultiCaseSuspendLambda).invokeSuspend(Result.success(Unit))
    }
    /** Starts the suspend call [block] with this lambda as its continuation: its result, or COROUTINE_SUSPENDED. */
    private fun callSuspend(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Each label-0 branch sets label to 1 before its suspend call, so when the callee resumes this
     * continuation the label-1 branch runs and the work before the call is not repeated.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val argument = argument
        when (caseId) {
            0 -> when (label) {
                0 -> {
                    // invoke starts every instance with a successful Unit, so this throws only if
                    // the lambda was started with a failed result.
                    result.getOrThrow()
                    val action = receiver as Action
                    val interceptor = argument as ViewInterceptor
                    this.label = 1
                    // A non-suspended return means handleIntercept finished at once, so the lambda
                    // completes with Unit straight away.
                    if (callSuspend { action.handleIntercept(interceptor) } == suspended) return suspended
                    return Unit
                }
                // Resumption: rethrows a failure from handleIntercept; its success value is
                // dropped.
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            // Same shape as case 0, but passes the ViewInterceptorRelease argument to the action's
            // handleRelease.
            1 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val action = receiver as Action
                    val release = argument as ViewInterceptorRelease
                    this.label = 1
                    if (callSuspend { action.handleRelease(release) } == suspended) return suspended
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            // Runs a TideLoadCoroutine inside coroutineScope, so this case completes only after
            // every child coroutine that block starts has finished, and a failing child cancels
            // the rest.
            2 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val scopeHolder = receiver as CoroutineScopeHolder
                    val session = argument as MapSessionState
                    this.label = 1
                    // The session task and the MultiCaseLambda both capture the same
                    // MapSessionState, and the DensityDelegate wraps the scope holder; all are
                    // handed to TideLoadCoroutine together.
                    val task = SessionTask(session, null)
                    val lambda = MultiCaseLambda(session, 2)
                    val options = SuspendingCheckUtils.defaultOptions
                    val density = DensityDelegate(scopeHolder)
                    val outcome: Any? = callSuspend {
                        coroutineScope(TideLoadCoroutine(scopeHolder, task, lambda, density, null, 3))
                    }
                    // Any non-suspended outcome is turned into Unit before the check, so only
                    // COROUTINE_SUSPENDED returns early and the call's value is discarded.
                    if ((if (outcome != suspended) Unit else outcome) == suspended) return suspended
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            // Builds a ViewTreeCollector over the PageModel argument and hands it, with the scope
            // holder, to DelayHelper.execute.
            3 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val scopeHolder = receiver as CoroutineScopeHolder
                    val collector = ViewTreeCollector(argument as PageModel, null, 0)
                    this.label = 1
                    if (callSuspend { DelayHelper.execute(scopeHolder, collector) } == suspended) {
                        return suspended
                    }
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            4 -> {
                // Cast before the label switch so both the first run and the resumption reach the
                // shared return Unit below.
                val tracker = receiver as LocationTracker
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // When the tracker or its node is not attached, no call is made, label
                        // stays 0 and the case ends with Unit without suspending.
                        if (tracker.isAttached) {
                            val suspendCall = if (tracker.node.isAttached) {
                                // Prefers a SuspendCall found by NodeLookup under lookupKey and
                                // falls back to a new RectRequester for the tracker when none is
                                // found.
                                NodeLookup.find(tracker, LocationTracker.lookupKey) as SuspendCall?
                                    ?: RectRequester(tracker)
                            } else {
                                null
                            }
                            if (suspendCall != null) {
                                val position = NodeUtils.locate(tracker)
                                val update = argument as LocationUpdate
                                this.label = 1
                                if (callSuspend { suspendCall.runSuspend<Any?>(position, update) } == suspended) return suspended
                            }
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Hands the ProducerScope received as receiver to the loader, so the load runs inside
            // that producer's scope.
            5 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val scope = receiver as ProducerScope<*>
                    val loader = argument as RouteLoader
                    this.label = 1
                    if (callSuspend { loader.load(scope) } == suspended) return suspended
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            // Forwards every value of the Flow argument to the FlowCollector receiver; collect
            // returns only when that flow completes.
            6 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val collector = receiver as FlowCollector<Any?>
                    val loader = argument as Flow<*>
                    this.label = 1
                    if (callSuspend { loader.collect(collector) } == suspended) return suspended
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            7 -> {
                val controller = receiver as AnimationController
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val animator = controller.offsetAnimator
                        this.label = 1
                        // Targets the negated current offset; for example, an offset of 12
                        // animates to -12.
                        val outcome: Any? = callSuspend { animator.animateTo(0.0f - animator.offset) }
                        if (outcome == suspended) return suspended
                    }
                    1 -> { result.getOrThrow() }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // Runs after the animation ends, at once or on resumption; if the animation
                // failed, an earlier throw skips both the hide and the Runnable.
                controller.visibility.state.value = false
                (argument as Runnable).run()
                return Unit
            }
            8 -> {
                val holder = argument as ActivityHolder
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scopeHolder = receiver as CoroutineScopeHolder
                        // One ScopeOwner is shared by the step, callback and dispatch lambdas, so
                        // they all act on the same owner.
                        val owner = ScopeOwner()
                        val step = StepLambda(0, holder, owner)
                        val callback = CallbackLambda(6, owner, holder)
                        val firstStep = ScopeStep(holder, 0)
                        val secondStep = ScopeStep(holder, 1)
                        val dispatch = DispatchLambda2(owner, holder)
                        val loadLambda = MineLoadLambda(
                            holder, scopeHolder, step, callback, firstStep, secondStep, dispatch, null
                        )
                        this.label = 1
                        // coroutineScope makes this case complete only after every child
                        // MineLoadLambda starts has finished.
                        if (callSuspend { coroutineScope(loadLambda) } == suspended) return suspended
                    }
                    1 -> { result.getOrThrow() }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                return Unit
            }
            // Runs a GuardedSuspendRunner over the repository's state and the ForecastRequest on
            // Dispatchers.Main.immediate through CoroutineLauncher.switchContext.
            9 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val state = (receiver as ForecastRepository).state
                    val request = argument as ForecastRequest
                    this.label = 1
                    val defaultDispatcher = Dispatchers
                    if (callSuspend {
                            CoroutineLauncher.switchContext(Dispatchers.Main.immediate, GuardedSuspendRunner(state, request, null))
                        } == suspended) return suspended
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            // Locates the user on the map; the save and locate buttons are disabled for the
            // duration of the lookup and re-enabled once it returns.
            10 -> {
                val function = argument as Function0<*>?
                val activity = receiver as MapEditActivity
                val latLng: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        (activity.requireBinding() as MapEditActivityBinding).saveButton.setEnabled(false)
                        (activity.requireBinding() as MapEditActivityBinding).locateButton.setEnabled(false)
                        val controller = activity.mapController
                        this.label = 1
                        // If locateMyPosition returns at once, latLng holds the location here;
                        // otherwise it arrives as the resume value in label 1.
                        latLng = callSuspend { MapController.locateMyPosition(controller) }
                        if (latLng == suspended) return suspended
                    }
                    1 -> {
                        latLng = result.getOrThrow()
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // Null means no position was found; otherwise index 0 is the latitude and index 1
                // the longitude, which are saved and used to move the camera.
                val coords = latLng as DoubleArray?
                (activity.requireBinding() as MapEditActivityBinding).saveButton.setEnabled(true)
                (activity.requireBinding() as MapEditActivityBinding).locateButton.setEnabled(true)
                if (coords != null) {
                    val latitude = coords[0]; val longitude = coords[1]
                    AppPreferences.saveLocation(latitude, longitude)
                    MapController.moveCameraWithDefaults(activity.mapController, latitude, longitude, null, 52)
                } else function?.invoke()
                return Unit
            }
            // Waits for the map SDK setup to yield a position, then reports it to the web page
            // through a callback named in the argument.
            11 -> {
                val activity = receiver as MapWeatherParticleActivity
                val latLng: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        this.label = 1
                        latLng = callSuspend { MapUtils.initMapSdk(activity, 10000L) }
                        if (latLng == suspended) return suspended
                    }
                    1 -> {
                        latLng = result.getOrThrow()
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // When no coordinates come back, nothing is sent to the page and the callback is
                // never called.
                val coords = latLng as DoubleArray?
                if (coords != null) {
                    // Formats the position as latitude,longitude using Double.toString, so 31.5
                    // and 120.25 give 31.5,120.25.
                    val position = coords[0].toString() + "," + coords[1].toString()
                    // The argument string is pasted in as a JavaScript expression assigned to
                    // json; the script then reads json['callbackId'] and calls the window function
                    // of that name with the quoted position string.
                    val script = "var json = " + (argument as String) +
                        "\nvar callbackId = json['callbackId']\nwindow[callbackId]('" + position + "')"
                    val webView = activity.requireBinding().webView
                    webView.evaluateJavascript(script, null)
                }
                return Unit
            }
            12 -> {
                // The activity comes from argument, not receiver, because create leaves receiver
                // null for case 12.
                val activity = argument as MineActivity
                val data: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val binding = activity.requireBinding() as MineActivityBinding
                        // Reuses coordinates kept on the root view's tag when it holds a
                        // DoubleArray; any other tag, or none, passes null.
                        val coords = binding.getRoot().getTag() as? DoubleArray
                        this.label = 1
                        data = callSuspend { MineActivity.buildLocationSection(activity, true, coords) }
                        if (data == suspended) return suspended
                    }
                    1 -> {
                        data = result.getOrThrow()
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // The section built by buildLocationSection is cast to ConcatAdapter and installed
                // as the activity's second section.
                MineActivity.setSecondSection(activity, data as ConcatAdapter)
                return Unit
            }
            13 -> when (label) {
                0 -> {
                    result.getOrThrow()
                    val value = receiver
                    val collector = argument as FlowCollector<Any?>
                    this.label = 1
                    if (callSuspend { collector.emit(value) } == suspended) return suspended
                    return Unit
                }
                1 -> { result.getOrThrow(); return Unit }
                else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
            }
            14 -> {
                // Waits until the Recomposer's state flow yields a value accepted by
                // StateCheckLambda, then clears the view's composition-context tag.
                val composer = receiver as Recomposer
                val view = argument as View
                // The composition context tag is cleared on completion or failure, not while suspended
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        try {
                            this.label = 1
                            val outcome: Any? = callSuspend {
                                composer.state.first(StateCheckLambda(2, null, 0) as suspend (Any?) -> Boolean)
                            }
                            // Non-suspended outcomes become Unit as in case 2, so only a real
                            // suspension returns early, leaving the tag in place.
                            if ((if (outcome != suspended) Unit else outcome) == suspended) return suspended
                        } catch (e: Throwable) {
                            // The identity check leaves the tag untouched if the view has
                            // meanwhile been given a different composition context.
                            if (view.compositionContext === composer) {
                                view.setTag(com.brivanex.R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw e
                        }
                    }
                    1 -> {
                        try {
                            // A failure delivered on resumption gets the same tag cleanup as one
                            // thrown at label 0.
                            result.getOrThrow()
                        } catch (e: Throwable) {
                            if (view.compositionContext === composer) {
                                view.setTag(com.brivanex.R.id.androidx_compose_ui_view_composition_context, null)
                            }
                            throw e
                        }
                    }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                if (view.compositionContext === composer) {
                    view.setTag(com.brivanex.R.id.androidx_compose_ui_view_composition_context, null)
                }
                return Unit
            }
            else -> {
                // Collects the SharedFlow receiver with a PayloadCollector built from the
                // EventPayload argument.
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as SharedFlow<*>
                        val collector = PayloadCollector(argument as EventPayload, 1)
                        this.label = 1
                        if (callSuspend { channel.collect(collector) } == suspended) return suspended
                    }
                    1 -> { result.getOrThrow() }
                    else -> { Logger2.error("call to 'resume' before 'invoke' with coroutine"); return null }
                }
                // collect on a SharedFlow never completes normally, so the code after it is
                // unreachable and ends in KotlinNothingValueException.
                throw KotlinNothingValueException()
            }
        }
    }
}
