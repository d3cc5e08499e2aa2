package unnamed

/**
 * The state an R8-merged case of MineLoadLambda.kt sends when a gesture is cancelled (the UI
 * toolkit keeps it internal); StateLoopCollector stops at it.
 */
object ErrorState
