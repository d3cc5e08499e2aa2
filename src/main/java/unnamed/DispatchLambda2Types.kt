package unnamed

import androidx.compose.runtime.Composer

/*
 * The types that R8-merged cases of DispatchLambda2.kt name: the UI toolkit's scaffold and panel
 * composables with their state (kinds 0 and 1) and its drag gesture's state (kind 2; the drag's
 * pointer change, velocity tracker and step are CallbackLambda's TideInterval, ScopeOwner and
 * ScopeHelper). The library keeps them internal and nothing in this program creates them; only
 * the members those cases use are declared.
 */

/** The state kind 0 hands to the scaffold. */
class ScaffoldState

/** The state kind 1 hands to the panel. */
class PanelState

/** The content kind 1 hands to the panel. */
interface PanelContent

/** The scaffold composable of kind 0. */
object AppScaffold {
    @JvmStatic
    fun scaffold(state: ScaffoldState, content: Function2<*, *, *>, composer: Composer, changed: Int) {}
}

/** A drag state that carries the packed offset the pointer moved by (kind 2). */
class ActiveState(val delta: Long)
