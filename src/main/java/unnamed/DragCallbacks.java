/*
 * Holds static helpers next to an abstract callback contract. The helpers parse decimals of
 * bounded size, pack two non-negative ints into one long, read values from key=value lines, and
 * drain a queue to a subscriber under a work-in-progress counter. Others measure ellipsis offsets
 * on text lines, create one coroutine scope per lifecycle by compare-and-set, and reach focus or
 * draw state through a node's owner. The abstract methods are hooks for dragging views and for
 * matching cached nodes and values.
 */
package unnamed;

import android.graphics.Paint;
import android.text.Layout;
import android.view.View;

import java.math.BigDecimal;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.CoroutineContext;

public abstract class DragCallbacks {
    public static final StateContainer defaultState = new StateContainer(new StateFactory());
    public static SharedComponent sharedInstance;
    public static final MarkerToken nullValue = new MarkerToken("NULL", 2);

    /**
     * Checks the length before parsing, then rejects scales of magnitude 10000 or more: "1E-20000"
     * parses with scale 20000 and "1E+10000" with scale -10000, and both are refused.
     */
    public static BigDecimal parseBigDecimal(String str) {
        checkNumberLength(str);
        BigDecimal bigDecimal = new BigDecimal(str);
        // Widening to long before abs keeps an Integer.MIN_VALUE scale from staying negative and
        // passing the check.
        if (Math.abs((long) bigDecimal.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: " + str);
        }
        return bigDecimal;
    }

    public static final TrackerState getFocusState(DelegatingNode2 delegatingNode2) {
        return ((androidx.compose.ui.focus.a) ((DataRepository) NodeUtils.requireOwner(delegatingNode2)).getFocusOwner()).f;
    }

    /**
     * Example: start 3 and end 5 give 0x0000000300000005. A negative start or end is reported
     * through Logger2.failRange, and 0 is returned if that call comes back.
     */
    public static final long packRange(int start, int end) {
        if (start < 0) {
            Logger2.failRange("start cannot be negative. [start: ", start, end, 93, ", end: ");
            return 0L;
        }
        if (end >= 0) {
            int marker = PackedRange.marker;
            // start goes into the high 32 bits, end into the low 32 bits
            return ((long) start << 32) | (end & 4294967295L);
        }
        Logger2.failRange("end cannot be negative. [start: ", start, end, 93, ", end: ");
        return 0L;
    }

    /**
     * Splits on every '=', so "k=a=b" yields "a"; all double quotes are removed, so k="x" yields
     * x. Both "k" and "k=" yield null, because split drops trailing empty parts.
     */
    public static String parseValue(String line) {
        String[] split = line.split("=");
        if (split.length > 1) {
            String value = split[1];
            if (value.contains("\"")) {
                return value.replaceAll("\"", "");
            }
            return value;
        }
        return null;
    }

    /**
     * Only the first 30 characters go into the message; the substring cannot fail here, since the
     * string is longer than 10000.
     */
    public static void checkNumberLength(String str) {
        if (str.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + str.substring(0, 30) + "...");
        }
    }

    /**
     * Delivers queued items to downstream through state.accept, with state.wip counting requests
     * to drain. The missed count starts at 1; when the queue runs empty it is subtracted from wip,
     * and a non-zero remainder means more requests arrived meanwhile, so the loop runs again with
     * that remainder. Example: wip at 3 on empty leaves 2, and a second pass brings it to 0 and
     * returns.
     */
    public static void drainLoop(FontLoader2 fontLoader2, Downstream downstream, Disposable2 disposable2, QueueDrainState state) {
        int iAddAndGet = 1;
        while (!checkTerminated(state.done, fontLoader2.isEmpty(), downstream, fontLoader2, disposable2, state)) {
            while (true) {
                // done is read before poll, so done together with an empty poll means no further
                // item can arrive in this pass.
                boolean z = state.done;
                Object objPoll = fontLoader2.poll();
                boolean z2 = objPoll == null;
                if (!checkTerminated(z, z2, downstream, fontLoader2, disposable2, state)) {
                    if (z2) {
                        int iAddAndGet2 = state.wip.addAndGet(-iAddAndGet);
                        if (iAddAndGet2 == 0) {
                            return;
                        } else {
                            iAddAndGet = iAddAndGet2;
                            break;
                        }
                    } else {
                        state.accept(downstream, objPoll);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Returns true when draining must stop. Cancellation clears the queue and disposes. Once done,
     * a stored error clears the queue and is signalled at once even if items remain; without an
     * error, completion waits until the queue is empty.
     */
    public static boolean checkTerminated(boolean z, boolean z2, Subscriber subscriber, FontLoader2 fontLoader2, Disposable2 disposable2, QueueDrainState state) {
        if (state.cancelled) {
            fontLoader2.clear();
            disposable2.dispose();
            return true;
        }
        if (z) {
            Throwable th = state.error;
            if (th != null) {
                fontLoader2.clear();
                if (disposable2 != null) {
                    disposable2.dispose();
                }
                subscriber.onError(th);
                return true;
            }
            if (z2) {
                if (disposable2 != null) {
                    disposable2.dispose();
                }
                subscriber.onComplete();
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only to an ellipsized left-to-right line whose left edge lies below 0; otherwise it
     * returns 0. The text up to the ellipsis plus the ellipsis glyph is measured, and the leftover
     * width is added to |lineLeft|, halved when the alignment maps to 1. Example: lineLeft -20,
     * width 100, 70 before the ellipsis and 10 for it give 20 + 20 = 40, or 20 + 10 = 30 when
     * halved.
     */
    public static final float getEllipsisOffsetLeft(Layout layout, int i, Paint paint) {
        float lineLeft = layout.getLineLeft(i);
        int ellipsisCount = layout.getEllipsisCount(i);
        TextLayoutDefaults defaults = TextLayoutSupport.defaults;
        if (ellipsisCount <= 0 || layout.getParagraphDirection(i) != 1 || lineLeft >= 0.0f) {
            return 0.0f;
        }
        float fPrimaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i)) - lineLeft;
        float fMeasureText = paint.measureText("…") + fPrimaryHorizontal;
        Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
        return Math.abs(lineLeft) + ((paragraphAlignment == null ? -1 : AlignmentMappings.$EnumSwitchMapping$0[paragraphAlignment.ordinal()]) != 1 ? layout.getWidth() - fMeasureText : (layout.getWidth() - fMeasureText) / 2.0f);
    }

    /**
     * The mirror case, for an ellipsized right-to-left line that runs past the layout width;
     * otherwise it returns 0. Example: width 100, lineRight 120, an ellipsis starting at x 50 and
     * 10 wide give a measured 80, so (100 - 120) - (100 - 80) = -40, or -20 - 10 = -30 when
     * halved.
     */
    public static final float getEllipsisOffsetRight(Layout layout, int i, Paint paint) {
        float lineRight;
        float f;
        TextLayoutDefaults defaults = TextLayoutSupport.defaults;
        if (layout.getEllipsisCount(i) > 0 && layout.getParagraphDirection(i) == -1 && layout.getWidth() < layout.getLineRight(i)) {
            float fPrimaryHorizontal = layout.getPrimaryHorizontal(layout.getLineStart(i) + layout.getEllipsisStart(i));
            float fLineRight = layout.getLineRight(i) - fPrimaryHorizontal;
            float fMeasureText = paint.measureText("…") + fLineRight;
            Layout.Alignment paragraphAlignment = layout.getParagraphAlignment(i);
            if ((paragraphAlignment != null ? AlignmentMappings.$EnumSwitchMapping$0[paragraphAlignment.ordinal()] : -1) == 1) {
                lineRight = layout.getWidth() - layout.getLineRight(i);
                f = (layout.getWidth() - fMeasureText) / 2.0f;
            } else {
                lineRight = layout.getWidth() - layout.getLineRight(i);
                f = layout.getWidth() - fMeasureText;
            }
            return lineRight - f;
        }
        return 0.0f;
    }

    /**
     * Returns the scope kept in lifecycle.listenerRef, creating it on first use from a new
     * supervisor plus the immediate main dispatcher. Only the thread whose compareAndSet wins
     * launches LifecycleCleanupCoroutine. A losing thread leaves the inner loop once the slot is
     * non-null, and the outer loop then returns the winner's scope, dropping its own candidate
     * without launching it.
     */
    public static final ForecastRepository getOrCreateScope(Encoder encoder) {
        encoder.getClass();
        ObserverBase lifecycle = encoder.getLifecycle();
        lifecycle.getClass();
        while (true) {
            AtomicReference atomicReference = lifecycle.listenerRef;
            ForecastRepository forecastRepository = (ForecastRepository) atomicReference.get();
            if (forecastRepository != null) {
                return forecastRepository;
            }
            SupervisorHandle supervisor = DatumLabels.newSupervisor();
            DefaultDispatcher defaultDispatcher = AppDefaults.DEFAULT_ENTRY;
            ForecastRepository forecastRepository2 = new ForecastRepository(lifecycle, CoroutineContext.Element.DefaultImpls.plus(supervisor, MainDispatchers.main.immediate));
            do {
                if (atomicReference.compareAndSet(null, forecastRepository2)) {
                    DefaultDispatcher dispatcher = AppDefaults.DEFAULT_ENTRY;
                    CoroutineLauncher.launch(forecastRepository2, MainDispatchers.main.immediate, new LifecycleCleanupCoroutine(forecastRepository2, null), 2);
                    return forecastRepository2;
                }
            } while (atomicReference.get() == null);
        }
    }

    /**
     * A detached node is skipped, so requireCoordinator is reached only for attached nodes.
     */
    public static final void invalidateIfDirty(DrawingModifier drawingModifier) {
        if (((BaseCoroutineHandler) drawingModifier).node.attached) {
            NodeUtils.requireCoordinator(drawingModifier, 1).invalidateLayer();
        }
    }

    /**
     * Adds the node to the focus owner's pending invalidation queue instead of changing focus at
     * once.
     */
    public static final void notifyFocusChanged(DelegatingNode2 delegatingNode2) {
        FocusInvalidationQueue queue = ((androidx.compose.ui.focus.a) ((DataRepository) NodeUtils.requireOwner(delegatingNode2)).getFocusOwner()).e;
        queue.schedule(queue.pending, delegatingNode2);
    }

    /**
     * If any element passes materializeCheck, the chain is returned unchanged; otherwise it is
     * rebuilt by folding from EmptyChain with DispatchLambda, between a startGroup and its
     * matching endGroup.
     */
    public static final ContextChain resolveLocal(CoroutineScopeValue coroutineScopeValue, ContextChain contextChain) {
        if (contextChain.any(PlacementStrategy.materializeCheck)) {
            return contextChain;
        }
        coroutineScopeValue.startGroup(1219399079, null, 0, null);
        ContextChain contextChain2 = (ContextChain) contextChain.fold(EmptyChain.INSTANCE, new DispatchLambda(coroutineScopeValue, 3));
        coroutineScopeValue.endGroup(false);
        return contextChain2;
    }

    /**
     * Brackets resolveLocal in a replace group; startReplaceGroup and endGroup must stay paired.
     */
    public static final ContextChain applyLocal(CoroutineScopeValue coroutineScopeValue, ContextChain contextChain) {
        coroutineScopeValue.startReplaceGroup(439770924);
        ContextChain contextChainResolveLocal = resolveLocal(coroutineScopeValue, contextChain);
        coroutineScopeValue.endGroup(false);
        return contextChainResolveLocal;
    }

    public abstract int clampViewPositionHorizontal(View child, int left);

    public abstract int clampViewPositionVertical(View child, int top);

    /**
     * Returns 0 unless overridden, as getViewDragRange does, while onViewCaptured does nothing by
     * default, unlike the abstract hooks.
     */
    public int getMaxDragDistance() {
        return 0;
    }

    public int getViewDragRange(View child) {
        return 0;
    }

    public abstract boolean isEquivalent(FutureState cacheResult, ListenerNode linkToCheck, ListenerNode linkFromAst);

    public abstract boolean matchesNodes(FutureState cacheResult, WaiterNode nodeToCheck, WaiterNode nodeFromAst);

    public abstract boolean matchesValues(FutureState cacheResult, Object valueToCheck, Object valueFromAst);

    public abstract void onDispatchThread(WaiterNode node, Thread thread);

    public abstract void onStateChanged(int state);

    public abstract void onSwipeStart(WaiterNode swipeFrame, WaiterNode nextFrame);

    public void onViewCaptured(View capturedChild, int activePointerId) {
    }

    public abstract void onViewPositionChanged(View changedView, int left, int top);

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);

    public abstract boolean tryCaptureView(View child, int pointerId);
}
