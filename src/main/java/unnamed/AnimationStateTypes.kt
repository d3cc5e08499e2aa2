package unnamed

/*
 * The types that AnimationState2 names, the graphics-layer state that the R8-merged case 24 of MultiCaseLambda.kt
 * copies layer properties into: internals of the UI toolkit that the library keeps internal. Nothing in this
 * program creates them. Each declares only the members that the files in the build use; its layout direction is
 * the real androidx.compose.ui.unit.LayoutDirection.
 */

/** What AnimationState2 is, and the delegate it reads its speed and position from. */
interface Painter {
    val speed: Float
    val position: Float
}

/** The curve AnimationState2 holds. */
interface EasingCurve

/** The outline AnimationState2 holds. */
abstract class AbstractKey
