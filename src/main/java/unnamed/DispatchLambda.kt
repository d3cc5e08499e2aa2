/*
 * One two-argument function object whose behaviour is picked by caseIndex; each case casts both
 * arguments and the captured value to the types it expects, so a caseIndex paired with the wrong
 * captured object fails with ClassCastException. Cases 0 to 2 run composable content through the
 * Composer passed as the first argument. Case 3 is a fold step that expands composed modifier
 * elements. Case 4 draws a node coordinator's layer while snapshot reads are observed. Cases 5 and
 * 7 take a changed set and a Snapshot and hand the set to a Recomposer or a ChangeObserver. Case 6
 * launches a scroll, and cases 8, 9 and the default turn a size and layout direction into an
 * IntOffset.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Element
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.runtime.Recomposer.State as RecomposerState
import kotlin.coroutines.Continuation
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class DispatchLambda(
    val captured: Any?,
    val caseIndex: Int
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {

    /**
     * The first argument is dropped, and captured and caseIndex are taken in the reverse order of
     * the primary constructor.
     */
    constructor(ignored: Int, caseIndex: Int, captured: Any?) : this(captured, caseIndex)

    /**
     * Returns Unit for cases 0 to 5 and 7, true for case 6, and an IntOffset for case 8, case 9
     * and any other index.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val scope=p1 as Composer
                // The call is skipped only when the low two bits of the changed flags are 0b10 and
                // the composer is skipping. For example, flags 6 (0b110) while skipping go to
                // skipToGroupEnd, but flags 1 or a non-skipping composer run the content.
                if ((p2 as Number).toInt().and(0b11) != 0b10 || !scope.skipping) {
                    val p=captured as Function2<Composer, Int, Any?>;
                    // The captured composable is called with changed flags 0.
                    p(scope, 0)
                } else {
                    scope.skipToGroupEnd();
                }
                return Unit
            }
            1 -> {
                val scope=p1 as Composer
                (p2 as Number).toInt()
                val p=captured as Modifier;
                ComposableCalls.run(scope, 1) { Box(p) };
                return Unit
            }
            2 -> {
                val scope=p1 as Composer
                (p2 as Number).toInt()
                val p=captured as ComposeView;
                ComposableCalls.run(scope, 1) { p.Content() };
                return Unit
            }
            3 -> {
                val acc=p1 as Modifier
                val element=p2 as Element
                val scope=captured as Composer
                // Elements of type ComposedElement are replaced by the Modifier their block builds for scope. Other
                // elements pass to acc.then unchanged.
                return acc.then(
                    if (element is ComposedElement) {
                        // The factory is called with the Modifier companion as receiver, the
                        // composer and 0. materialize then expands any composed elements inside
                        // the Modifier it returns before the result is chained onto acc.
                        val block= element.factory as Function3<Any?, Any?, Any?, Any?>
                        scope.materialize(
                            block(Modifier, scope, 0) as Modifier
                        )
                    } else element
                )
            }
            4 -> {
                val canvas = p1 as Canvas
                val context = p2 as LayerContext
                val node = captured as NodeCoordinator
                // layerDrawingSkipped ends up false after the observed draw runs, and true when the layout node
                // is not attached and nothing is drawn.
                if (node.layoutNode.isAttached()) {
                    val owner = ComposeOwner.requireOwner(node.layoutNode)
                    // State read while LayerDrawBlock draws is recorded against node, so a later
                    // change to that state is reported to onCommitAffectingLayer with this node.
                    owner.getSnapshotObserver().observeReads(node, NodeCoordinator.onCommitAffectingLayer, LayerDrawBlock(node, canvas, context))
                    node.layerDrawingSkipped = false
                } else {
                    node.layerDrawingSkipped = true
                }

                return Unit
            }
            5 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                val recomposer = captured as Recomposer

                var continuation: Continuation<Unit>? = null
                synchronized(recomposer.lock) {
                    // The set is recorded only when the recomposer state is Idle or ordered after
                    // it; in any earlier state the set is dropped and no continuation is resumed.
                    if ((recomposer.state.value as RecomposerState).compareTo(
                            RecomposerState.Idle) >= 0
                    ) {
                        val changes = recomposer.snapshotInvalidations
                        // For a ScatterSetWrapper the backing arrays are walked directly, one
                        // metadata long per group of eight slots, instead of going through the Set
                        // iterator.
                        if (set is ScatterSetWrapper) {
                            val inner = set.set

                            val elements = inner.elements

                            val metadata = inner.metadata
                            // Each metadata byte below 0x80 marks an occupied slot
                            val last = metadata.size - 2
                            if (last >= 0) {
                                var i = 0
                                while (true) {
                                    var word = metadata[i]
                                    // A word is skipped only when every one of its bytes has the
                                    // top bit set and the lowest bit clear, a pattern no occupied
                                    // byte has.
                                    if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                        // slot is 8 for every word before the last and 7 for the
                                        // last. For example, with last = 2 and i = 0, i - last =
                                        // -2, its inverse is 1, and 1 ushr 31 = 0, so slot = 8; at
                                        // i = last the inverse of 0 is -1, and -1 ushr 31 = 1, so
                                        // slot = 7.
                                        val slot = 8 - (i - last).inv().ushr(31)

                                        for (j in 0 until slot) {
                                            if ((word and 0xFFL) < 128L) {
                                                // Each word covers eight slots, so byte j of word i
                                                // maps to element index i * 8 + j; for example, word
                                                // 2, byte 3 is index 19.
                                                val index = (i shl 3) + j
                                                val element = elements[index]
                                                // A StateObjectImpl is added only when isReadIn(1)
                                                // holds; every other kind of element is always
                                                // added.
                                                if (element !is StateObjectImpl || element.isReadIn(1)) {
                                                    changes.add(element)
                                                }
                                            }
                                            word = word shr 8
                                        }

                                        if (slot != 8) {
                                            break
                                        }
                                    }
                                    if (i == last) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            for (element in set) {
                                if (element is StateObjectImpl && !element.isReadIn(1)) {
                                    continue
                                }
                                changes.add(element)
                            }
                        }

                        // The continuation is taken while the lock is still held, but it is
                        // resumed only after the synchronized block ends, so whatever resumeWith
                        // runs does not execute under recomposer.lock.
                        continuation = recomposer.deriveStateLocked()
                    }
                }
                if (continuation != null) {
                    (continuation as Continuation<Unit>).resumeWith(Result.success(Unit))
                }

                return Unit
            }
            6 -> {
                val x=(p1 as Number).toFloat()
                val y=(p2 as Number).toFloat()
                val node=captured as ScrollSemanticsNode
                // The scroll runs in a coroutine on the node's scope; the lambda returns true at
                // once, without waiting for the scroll to finish.
                var j= ScrollByBlock(node,x,y,null)
                CoroutineLauncher.launch(node.coroutineScope(), null, j, 3)
                return true;
            }
            7 -> {
                val set = p1 as Set<*>
                val snapshot = p2 as Snapshot
                val observer = captured as ChangeObserver
                // pending holds null, a single Set, or a List of sets that have not been handled
                // yet.
                val pending = observer.pending
                while (true) {
                    val old = pending.get()
                    // A new set is merged into what is already pending: null becomes the set
                    // itself, a pending Set A becomes [A, set], and a list [A, B] becomes [A, B,
                    // set].
                    val set2: Collection<*> = if (old == null) {
                        set
                    } else if (old is Set<*>) {
                        listOf(old, set)
                    } else {
                        if (old !is List<*>) {
                            // Should be impossible as `old` can only be one of three types taking into account the first
                            // two if's above.
                            ErrorUtils.throwIllegalState("Unexpected notification")
                            throw NullPointerException()
                        }
                        old + listOf(set)
                    }
                    // The compare-and-set is retried while pending still holds old; once another
                    // thread replaces it, the outer loop rebuilds set2 from the new value so no
                    // set is lost.
                    do {
                        if (pending.compareAndSet(old, set2)) {
                            // sendNotifications is handed to onChangedExecutor only when
                            // drainChanges returns true.
                            if (ChangeObserver.drainChanges(observer)) observer.onChangedExecutor.invoke(observer::sendNotifications)
                            return Unit
                        }
                    } while (pending.get() === old)
                }
            }
            8 -> {
                val space=p1 as IntSize
                val p=captured as VerticalBias;
                val direction=p2 as LayoutDirection;
                val h: Int = space.height
                // Bias maps linearly onto the height. For example, with h = 100, a bias of -1
                // gives y = 0, 0 gives 50, and 1 gives 100. x stays 0 and the layout direction is
                // not used.
                val y = Math.round((1f + p.bias) * (h / 2f))
                val x = 0;
                val i = IntOffset(x, y)
                return i
            }
            9 -> {
                val space=p1 as IntSize
                val p=captured as Alignment;
                val direction=p2 as LayoutDirection;
                var a =
                    p.align(IntSize.Zero, space, direction)
                return a
            }
            else -> {
                val space=p1 as IntSize
                val p=captured as HorizontalBias;
                val direction=p2 as LayoutDirection;
                val w: Int = space.width
                val enabled = (direction != LayoutDirection.Ltr)
                val a = p.bias;
                // In a non-Ltr direction the bias is mirrored. For example, with w = 200 and a
                // bias of -1, Ltr gives x = 0 and Rtl gives x = 200.
                val b = if (enabled) a * -1f else a;
                val x = Math.round((1f + b) * (w / 2f))
                val y = 0;
                val i = IntOffset(x, y)
                return i
            }
        }
    }
}
