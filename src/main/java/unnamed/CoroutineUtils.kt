/*
 * Collects unrelated top-level helpers. It resumes a continuation either through its dispatcher or
 * inline on the thread's event loop, and it takes a shortcut path for Callable reactive sources.
 * It records statistics, where the logging helpers return early on a null tracker. It also sets up
 * constraint equalities for match-parent widgets, searches modifier node trees depth-first for
 * kind bit 0x400, and wraps API-level differences for layout suppression and edge effects. Text
 * unit values are packed with a unit type in the high 32 bits and float bits in the low 32. The
 * only shared mutable flag in use is useReflectionFallback, which the pre-29 layout suppression
 * path clears after its first NoSuchMethodError.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.util.Range
import android.view.ViewGroup
import android.widget.EdgeEffect
import java.io.File
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.coroutines.Continuation

/**
 * Cleared by setSuppressLayout after the first NoSuchMethodError, so later calls below API 29 skip
 * the attempt.
 */
@JvmField
var useReflectionFallback = true

@JvmField
val undefinedMarker = MarkerToken("UNDEFINED", 2)

@JvmField
val reusableClaimedMarker = MarkerToken("REUSABLE_CLAIMED", 2)

@JvmField
val flags = BooleanArray(3)

// Dispatches the resume when the dispatcher asks for it, otherwise resumes on the current event loop.
fun resumeWithDispatch(result: Result<Any?>, cont: Continuation<Any?>) {
    // Only a ResumableContinuation gets dispatcher and event-loop handling; any other continuation
    // is resumed directly at the end.
    if (cont is ResumableContinuation) {
        val dispatcher = cont.dispatcher
        val delegate = cont.continuation
        val exception = result.exceptionOrNull()
        // A failure is wrapped as CompletedExceptionally so that the stored state can carry the
        // exception; a success stores the plain value, which may itself be null.
        val state: Any? = if (exception == null) result.getOrNull() else CompletedExceptionally(exception, false)
        // When the dispatcher wants the resume run elsewhere, the state and resume mode 1 are
        // stored on cont before dispatch so the dispatched run can read them.
        if (dispatcher.isDispatchNeeded(delegate.context)) {
            cont.state = state
            cont.resumeMode = 1
            dispatcher.dispatch(delegate.context, cont)
            return
        }
        val eventLoop: EventLoop = EventLoopHolder.getEventLoop()
        // 4294967296 is 1 shl 32. At or above it, the resume is only queued on the event loop with
        // resume mode 1 and left for whoever drains it; below it, the resume runs right here on
        // this thread.
        if (eventLoop.useCount >= 4294967296L) {
            cont.state = state
            cont.resumeMode = 1
            eventLoop.dispatchUnconfined(cont)
        } else {
            // The use count stays raised for the whole inline run. It is lowered after the run, or
            // just before rethrowing when handleFatalException itself throws.
            eventLoop.incrementUseCount(true)
            try {
                // If the context holds a job that is no longer active, the resume becomes a
                // failure carrying that job's cancellation exception; cancelCompletedResult is
                // told about the discarded state first.
                val job = delegate.context.get(ScopedJobKey.INSTANCE) as ScopedJob?
                if (job != null && !job.isActive()) {
                    val jobCancellationException = job.getCancellationException()
                    cont.cancelCompletedResult(state, jobCancellationException)
                    cont.resumeWith(Result.failure(jobCancellationException))
                } else {
                    val countOrElement = cont.countOrElement
                    val context = delegate.context
                    // Thread context elements are installed for the resume. In the finally they
                    // are restored only when threadState is null or its clearThreadContext returns
                    // true.
                    val oldValue = ThreadContextKt.updateThreadContext(context, countOrElement)
                    val threadState: UndispatchedCoroutine? = if (oldValue !== ThreadContextKt.NO_THREAD_ELEMENTS) {
                        ContextMerger.updateUndispatchedCompletion(delegate, context, oldValue)
                    } else {
                        null
                    }
                    try {
                        delegate.resumeWith(result)
                    } finally {
                        if (threadState == null || threadState.clearThreadContext()) {
                            ThreadContextKt.restoreThreadContext(context, oldValue)
                        }
                    }
                }
                // Drains the unconfined tasks that were queued while this resume ran, including
                // ones queued by nested resumes.
                while (eventLoop.processUnconfinedEvent()) {
                }
            } catch (e: Throwable) {
                try {
                    // A throwable from the resume or the drain goes to handleFatalException
                    // instead of propagating.
                    cont.handleFatalException(e, null)
                } catch (e1: Throwable) {
                    eventLoop.decrementUseCount(true)
                    throw e1
                }
            }
            eventLoop.decrementUseCount(true)
        }
        return
    }
    cont.resumeWith(result)
}

/**
 * Behaves exactly like resumeWithDispatch, to which it only forwards.
 */
fun resumeDirect(result: Result<Any?>, cont: Continuation<Any?>) {
    resumeWithDispatch(result, cont)
}

/**
 * From API 29 the helper is called directly. Below it, the same call is tried while
 * useReflectionFallback is set; a NoSuchMethodError clears that flag, so every later call below 29
 * does nothing. Other errors propagate.
 */
fun ViewGroup.setSuppressLayout(suppressLayout: Boolean) {
    if (Build.VERSION.SDK_INT >= 29) {
        ViewGroupHelper.suppressLayout(this, suppressLayout)
        return
    }
    if (useReflectionFallback) {
        try {
            ViewGroupHelper.suppressLayout(this, suppressLayout)
        } catch (e: NoSuchMethodError) {
            useReflectionFallback = false
        }
    }
}

fun throwIllegalArgument(message: String): Nothing {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * Identical in effect to throwIllegalState.
 */
fun throwStateError(message: String): Nothing {
    throw IllegalStateException(message)
}

/**
 * Returns false for a source that is not a Callable and leaves the normal subscribe path to the
 * caller. Otherwise it returns true once s is fully handled here: by an error, by an empty
 * completion for a null value, by a direct emission when the mapped publisher is also a Callable,
 * or by a subscription to the mapped publisher.
 */
fun <T, U> tryScalarSubscribe(mapper: Combiner<in T>, source: Publisher<*>, s: Subscriber<in U?>): Boolean {
    if (source is Callable<*>) {
        val t: T?
        try {
            @Suppress("UNCHECKED_CAST")
            t = (source as Callable<T?>).call()
        } catch (ex: Throwable) {
            // throwIfFatal rethrows fatal throwables; any other throwable is delivered to s as an
            // error, and the source counts as handled.
            Exceptions.throwIfFatal(ex)
            EmptyDisposable.error(ex, s)
            return true
        }
        // A null from call() is treated as an empty source: s completes without receiving an item.
        if (t == null) {
            EmptyDisposable.complete(s)
            return true
        }
        val other: Publisher<U>
        try {
            val b = mapper.apply(t)
            // A null mapper result makes requireNonNull throw with this message, which the catch
            // below sends to s.
            Preconditions.requireNonNull(b, "The mapper returned a null ObservableSource")
            @Suppress("UNCHECKED_CAST")
            other = b as Publisher<U>
        } catch (ex: Throwable) {
            Exceptions.throwIfFatal(ex)
            EmptyDisposable.error(ex, s)
            return true
        }
        if (other is Callable<*>) {
            val u: U?
            try {
                @Suppress("UNCHECKED_CAST")
                u = (other as Callable<U?>).call()
            } catch (ex: Throwable) {
                Exceptions.throwIfFatal(ex)
                EmptyDisposable.error(ex, s)
                return true
            }
            if (u == null) {
                EmptyDisposable.complete(s)
                return true
            }
            // The single value u is wrapped in p, which is handed to s as its subscription first
            // and only then run.
            val p = ThreadStatisticsCache(s, u)
            s.onSubscribe(p)
            p.run()
        } else {
            other.subscribe(s)
        }
        return true
    }
    return false
}

/**
 * Builds an NP result stamped with the current time, the global identifier and the stored sequence
 * number. On any exception it falls back to an EX result with time 0, a placeholder payload and
 * sequence 0. It returns null only when the fallback also throws.
 */
fun createPayResult(): PayResult? {
    val result = try {
        val currentTimeMillis = System.currentTimeMillis()
        val payload = ResultPayload(GlobalContext.getInstance().getIdentifier())
        val context = GlobalContext.getInstance().context
        // The read holds the monitor of the WindDirectionHelper class object, so it is serialized
        // with any other code locking that same monitor.
        val sequence = synchronized(WindDirectionHelper::class.java) {
            ImageLoader.getLong(context, "alipay_cashier_ap_seq_v")
        }
        // The Long sequence is narrowed through Int to Short, so only its low 16 bits survive:
        // 70000 becomes 4464.
        PayResult.create("NP", currentTimeMillis, payload, sequence.toInt().toShort(), ItemFontLock(18))
    } catch (e: Exception) {
        try {
            PayResult.create("EX", 0L,
                ResultPayload(
                    ""
                ), 0.toShort(), ItemFontLock(18))
        } catch (e1: Exception) {
            null
        }
    }
    return result
}

@Synchronized
fun stashStatistics(us: StatisticsTracker?, context: Context?, statistics: String, requestInfo: String) {
    if (context == null || us == null) {
        return
    }
    CommonUtils.reportEvent("mspl", "StatisticManager stash start")
    if (Tracker.getInstance().useBackgroundThread()) {
        BackgroundExecutor.execute(DispatchRunnable2(2, context, us, statistics, requestInfo))
    } else {
        try {
            Subscriptions.stash(context, us.store.serialize(statistics), requestInfo)
        } catch (e: Throwable) {
            CommonUtils.logStackTrace(e)
        }
    }
    CommonUtils.reportEvent("mspl", "StatisticManager stash finish")
}

fun logBizEvent(us: StatisticsTracker?, message: String) {
    if (us == null) {
        return
    }
    us.store.addValue("biz", message)
}

/**
 * The pair is stored as one string under targetId: key a and value b give a|b.
 */
fun logKeyValue(us: StatisticsTracker?, targetId: String, key: String, value: String) {
    if (us == null) {
        return
    }
    us.store.addValue(targetId, "$key|$value")
}

fun logErrorEvent(us: StatisticsTracker?, targetId: String, funName: String, error: Throwable) {
    if (us == null) {
        return
    }
    us.store.addDetail(targetId, funName, StatisticsStore.formatThrowable(error))
}

fun logBizError(us: StatisticsTracker?, errorContext: String, error: Throwable, customMsg: String) {
    if (us == null) {
        return
    }
    // Stored under biz as customMsg, then ": ", then the formatted throwable.
    us.store.addDetail("biz", errorContext, StringUtils.concat(customMsg, ": ", StatisticsStore.formatThrowable(error)))
}

/**
 * Writes every entry as a string and commits synchronously; the Boolean that commit returns is
 * ignored. A null value is passed to putString as null, which SharedPreferences treats as removing
 * that key.
 */
fun Context.saveMapToPrefs(storeName: String, settings: HashMap<String, String?>) {
    val editor = getSharedPreferences(storeName, Context.MODE_PRIVATE).edit()
    if (editor != null) {
        for (key in settings.keys) {
            editor.putString(key, settings[key])
        }
        editor.commit()
    }
}

/**
 * Shares the file-level lock with stashStatistics. A null context returns early, while the tracker
 * is required to be non-null here, unlike the other helpers.
 */
@Synchronized
fun stashStatisticsSync(us: StatisticsTracker?, context: Context?, statistics: String, requestInfo: String) {
    if (context == null) {
        return
    }
    AppContext.send(context, us!!.store, statistics, requestInfo)
}

fun logEvent(us: StatisticsTracker?, targetId: String, funName: String, message: String) {
    if (us == null) {
        return
    }
    us.store.addDetail(targetId, funName, message)
}

/**
 * Handles both axes, each one only when the container does not wrap content on it and the widget
 * is MATCH_PARENT on it. It pins the two anchors with fixed equalities at the margins and records
 * the origin and size on the widget. Both resolutions start at -1 and become 2 only on an axis
 * resolved here.
 */
fun solveHorizontalMatch(container: ConstraintLayoutRoot, system: ChainSolver, widget: ConstraintWidget) {
    widget.horizontalResolution = -1
    val baseline = widget.baselineAnchor
    val bottom = widget.bottomAnchor
    val top = widget.topAnchor
    val right = widget.rightAnchor
    val left = widget.leftAnchor
    widget.verticalResolution = -1
    if (container.dimensionBehaviour[0] != DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviour[0] == DimensionBehaviour.MATCH_PARENT) {
        val start = left.margin
        val end = container.getWidth() - right.margin
        left.solverVariable = system.createObjectVariable(left)
        right.solverVariable = system.createObjectVariable(right)
        system.addEquality(left.solverVariable, start)
        system.addEquality(right.solverVariable, end)
        widget.horizontalResolution = 2
        widget.originX = start
        // Example: container width 400, left margin 16 and right margin 24 give start 16, end 376
        // and width 360. With a minWidth of 380 the width becomes 380, while the equalities still
        // pin 16 and 376.
        widget.layoutWidth = end - start
        if (widget.layoutWidth < widget.minWidth) {
            widget.layoutWidth = widget.minWidth
        }
    }
    if (container.dimensionBehaviour[1] != DimensionBehaviour.WRAP_CONTENT && widget.dimensionBehaviour[1] == DimensionBehaviour.MATCH_PARENT) {
        val start = top.margin
        val end = container.getHeight() - bottom.margin
        top.solverVariable = system.createObjectVariable(top)
        bottom.solverVariable = system.createObjectVariable(bottom)
        system.addEquality(top.solverVariable, start)
        system.addEquality(bottom.solverVariable, end)
        // The baseline is pinned as well, baselineDistance below the top margin, when the distance
        // is positive or the widget's visibility is 8.
        if (widget.baselineDistance > 0 || widget.visibility == 8) {
            baseline.solverVariable = system.createObjectVariable(baseline)
            system.addEquality(baseline.solverVariable, widget.baselineDistance + start)
        }
        widget.verticalResolution = 2
        widget.originY = start
        widget.layoutHeight = end - start
        if (widget.layoutHeight < widget.minHeight) {
            widget.layoutHeight = widget.minHeight
        }
    }
}

/**
 * Throws IllegalStateException unless the node is attached; otherwise it reads the local from the
 * owning layout node's composition local map.
 */
fun ModifierNodeWrapper.currentValueOf(local: CompositionLocalKey): Any? {
    if (!(this as BaseCoroutineHandler).node.isAttached) {
        throwIllegalState("Cannot read CompositionLocal because the Modifier node is not " + "currently attached.")
    }
    val localMap = NodeUtils.requireLayoutNode(this).compositionLocalMap as LocalMap
    return LocalValues.read(localMap, local)
}

// Deletes the files below a directory; the directory itself is kept.
fun File.deleteRecursively(): Boolean {
    if (isDirectory) {
        // An unreadable listing returns false without deleting anything. A plain file reports true
        // only when it is gone after delete().
        val files = listFiles() ?: return false
        var status = true
        for (file in files) {
            // A failed child does not stop the loop: the remaining ones are still tried, and the
            // result becomes false. Nested directories are only emptied and never removed, because
            // a directory never reaches delete().
            if (!file.deleteRecursively()) {
                status = false
            }
        }
        return status
    }
    return delete() || !exists()
}

/**
 * True only when every bit of flag is set: 0b0110.hasFlag(0b0100) is true and
 * 0b0110.hasFlag(0b0101) is false. A flag of 0 always gives true.
 */
fun Int.hasFlag(flag: Int): Boolean = (this and flag) == flag

/**
 * The state ordinal picks the answer: 0 and 2 return this node, 3 returns null, and 1 searches the
 * descendants. Any other ordinal calls BranchErrors.noMatch and returns null. The search returns
 * the first non-null result of calling this same function on a TargetNode found below, so a
 * descendant in state 1 is searched in turn.
 */
fun TargetNode.visitFirstMatchingChild(): TargetNode? {
    when (getState().ordinal) {
        0 -> return this
        1 -> {
            val node = this.node
            if (!node.isAttached) {
                Checks.fail("visitChildren called on an unattached node")
                return null
            }
            val stack = NodeList(arrayOfNulls<BaseCoroutineHandler>(16))
            val child = node.child
            if (child == null) NodeUtils.addChildren(stack, node) else stack.add(child)

            // Depth-first walk over the child nodes whose kind set contains 0x400
            while (stack.isNotEmpty()) {
                // A popped node whose aggregate child kind set lacks 0x400 is replaced on the
                // stack by its children from addChildren.
                var current: BaseCoroutineHandler? = stack.removeAt(stack.size - 1) as BaseCoroutineHandler
                if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                    NodeUtils.addChildren(stack, current)
                    continue
                }
                // Otherwise the chain is followed through child to the first node whose own kind
                // set has 0x400. After that node and its branches are handled, the break leaves
                // the chain.
                while (current != null) {
                    if ((current.kindSet and 0x400) != 0) {
                        var branches: NodeList? = null
                        while (current != null) {
                            if (current is TargetNode) {
                                val found = current.visitFirstMatchingChild()
                                if (found != null) {
                                    return found
                                }
                            } else if ((current.kindSet and 0x400) != 0 && current is ParentNode) {
                                // The delegates that carry 0x400 are counted. With exactly one, it
                                // becomes current and is checked again by continue. With two or
                                // more, the first match and every later one are pushed onto
                                // branches and popped one at a time.
                                var delegate = current.delegate
                                var count = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x400) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (branches == null) branches = NodeList(arrayOfNulls<BaseCoroutineHandler>(16))
                                            if (current != null) {
                                                branches.add(current)
                                                current = null
                                            }
                                            branches.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            // Also reached after a TargetNode yields null, which moves the walk on
                            // to the next pending delegate in branches.
                            current = NodeUtils.pop(branches)
                        }
                        break
                    }
                    current = current.child
                }
            }
        }
        2 -> return this
        3 -> {
        }
        else -> {
            BranchErrors.noMatch()
            return null
        }
    }
    return null
}

/**
 * Bounds of this node's coordinator relative to the root coordinates found from it;
 * ViewBounds.EMPTY when there is no coordinator.
 */
val TargetNode.boundsInRoot: ViewBounds
    get() {
        val coordinator = this.coordinator
        if (coordinator != null) {
            val ownerCoordinator = Coordinates.findRootCoordinates(coordinator)
            return ownerCoordinator.boundsOf(coordinator, false)
        }
        return ViewBounds.EMPTY
    }

/**
 * True only when a coordinator exists and its layout node is both attached and placed; a missing
 * layout node gives false.
 */
val TargetNode.isLookaheadCapable: Boolean
    get() {
        val coordinator = this.coordinator
        return (coordinator != null && coordinator.layoutNode?.isAttached() == true) && this.coordinator?.layoutNode?.isPlaced() == true
    }

/**
 * Walks like visitFirstMatchingChild but does not recurse. It returns the first TargetNode met
 * that is attached and whose state ordinal is 0, 1 or 2. It returns null when this node is
 * unattached or when no node met qualifies.
 */
fun TargetNode.findNearestAttachedNode(): TargetNode? {
    val node = this.node
    val attached = node.isAttached
    if (attached) {
        if (!attached) {
            Checks.fail("visitChildren called on an unattached node")
            return null
        }
        val stack = NodeList(arrayOfNulls<BaseCoroutineHandler>(16))
        val child = node.child
        if (child == null) NodeUtils.addChildren(stack, node) else stack.add(child)

        // Depth-first walk over the child nodes whose kind set contains 0x400
        while (stack.isNotEmpty()) {
            var current: BaseCoroutineHandler? = stack.removeAt(stack.size - 1) as BaseCoroutineHandler
            if ((current!!.aggregateChildKindSet and 0x400) == 0) {
                NodeUtils.addChildren(stack, current)
                continue
            }
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    var branches: NodeList? = null
                    while (current != null) {
                        if (current is TargetNode) {
                            if (current.node.isAttached) {
                                val ordinal = current.getState().ordinal
                                if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                    return current
                                }
                            }
                        } else if ((current.kindSet and 0x400) != 0 && current is ParentNode) {
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) branches = NodeList(arrayOfNulls<BaseCoroutineHandler>(16))
                                        if (current != null) {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        current = NodeUtils.pop(branches)
                    }
                    break
                }
                current = current.child
            }
        }
    }
    return null
}

/**
 * From API 31 the platform's consumed distance is returned. Below it the legacy pull is applied,
 * and the requested delta f is returned as if fully consumed.
 */
fun EdgeEffect.onPullDistanceCompat(f: Float, f2: Float): Float {
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.onPullDistance(this, f, f2)
    } else {
        EdgeEffectLegacy.onPull(this, f, f2); f
    }
}
/**
 * Below API 31 the distance is always reported as 0.
 */
fun EdgeEffect.getDistanceCompat(): Float {
    return if (Build.VERSION.SDK_INT >= 31) {
        EdgeEffectApi31.getDistance(this)
    } else { 0f }
}

/**
 * Both pack with unit type 1 shl 32 in the high half and the float bits in the low half:
 * packInt(2) gives 0x140000000, since 2f has bits 0x40000000. Converting to Float can round large
 * Ints and precise Doubles.
 */
fun packDouble(value: Double): Long {
    return packTextUnit(4294967296L, value.toFloat())
}

fun packInt(value: Int): Long {
    return packTextUnit(4294967296L, value.toFloat())
}

/**
 * Returns this when other contains it, and other when this contains other. Otherwise it builds a
 * range from the larger lower bound and the smaller upper bound: [1,5] with [3,8] gives [3,5], and
 * [1,3] with [3,5] gives [3,3]. Disjoint ranges such as [1,2] and [5,8] give null.
 */
fun Range<Comparable<Any>>.intersectRanges(other: Range<Comparable<Any>>): Range<Comparable<Any>>? {
    val lowerComparison = other.lower compareTo this.lower
    val upperComparison = other.upper compareTo this.upper
    if (lowerComparison <= 0 && upperComparison >= 0) {
        return this
    } else if (lowerComparison >= 0 && upperComparison <= 0) {
        return other
    } else {
        val intersectionLower = if (lowerComparison > 0) other.lower else this.lower
        val intersectionUpper = if (upperComparison < 0) other.upper else this.upper
        if (intersectionLower compareTo intersectionUpper > 0) { return null }
        return Range(intersectionLower, intersectionUpper)
    }
}

/**
 * Invalidates the measurements of the layout node that owns this element.
 */
fun LayoutElement.requestRemeasure() {
    NodeUtils.requireLayoutNode(this).invalidateMeasurements()
}

// True when the unit type bits (32..39) are all zero.
fun isSpanUnbounded(long: Long): Boolean {
    val types: Array<TextUnitType> = TextUnitTypes.ALL
    // Values from packInt and packDouble set bit 32 and so give false; only a unit type whose bits
    // 32..39 are all zero gives true.
    return (long and 0xFF00000000L) == 0L
}

// The upper bits carry the unit type, the lower 32 bits the raw float value.
fun packTextUnit(unitType: Long, value: Float): Long {
    // The mask stops a negative float's sign from filling the high half: -1f has bits 0xBF800000,
    // which toLong alone would extend to 0xFFFFFFFFBF800000.
    val packed = unitType or (value.toBits().toLong() and 0xFFFFFFFFL)
    val types: Array<TextUnitType> = TextUnitTypes.ALL
    return packed
}
