package unnamed

/**
 * The type R8-merged cases of MineLoadLambda.kt and MultiCaseSuspendLambda.kt name: the pointer
 * input scope of the UI toolkit, which the library keeps internal. Nothing in this program creates
 * it; MineLoadLambda only hands it on.
 */
interface CoroutineScopeHolder : DensityConverter
