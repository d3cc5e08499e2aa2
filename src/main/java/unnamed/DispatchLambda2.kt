/*
 * Two-argument lambda whose kind picks one of three bodies. Kinds 0 and 1 render the scaffold or
 * panel composable from first, second and the Composer passed as p1. Any other kind binds a
 * TideInterval to the scope owner and posts the packed offset as an ActiveState event.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer

class DispatchLambda2 : Lambda<Unit>, (Any?, Any?) -> Unit {
    // Selects which of the bodies in invoke runs
    val kind: Int
    val first: Any?
    val second: Any?

    constructor(mb: ScopeOwner, om: ActivityHolder) : super(2) {
        // This constructor always selects the drag gesture body in the else branch.
        kind = 2
        first = mb
        second = om
    }

    constructor(first: Any?, function: Function2<*, *, *>, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = function
    }

    /**
     * p2 is read only in the else branch, and each cast throws ClassCastException when the
     * arguments don't fit the selected kind.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> AppScaffold.scaffold(
                first as ScaffoldState,
                second as Function2<*, *, *>,
                p1 as Composer,
                ComposeHelpers.changedFlags(1)
            )
            1 -> ComposeHelpers.panel(
                first as PanelState,
                second as PanelContent,
                p1 as Composer,
                ComposeHelpers.changedFlags(57)
            )
            else -> {
                val interval = p1 as TideInterval
                val packed = (p2 as OffsetValue).packedValue
                // Binding runs before the event is posted, and the ?. call skips sending when
                // eventSink is null.
                ScopeHelper.bind(first as ScopeOwner, interval)
                (second as ActivityHolder).eventSink?.trySend(ActiveState(packed))
            }
        }
    }
}
