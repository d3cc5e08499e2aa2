/*
 * Supplies default values chosen by an integer index: invoke switches on i and returns a new
 * object, a shared value, null or Unit, or fails for a missing composition local. The companion
 * keeps one shared instance for each index from 0 to 20, the two secondary constructors fix
 * indices 21 and 22, and any other index yields a new IntCounter(0).
 */
package unnamed

import java.util.LinkedHashMap

class CompositionLocalDefault(arity: Int, val i: Int) : () -> Any? {

    /**
     * Builds the index-21 instance, so its invoke throws NullPointerException.
     */
    constructor(brush: BrushConfig, offset: Long) : this(0, 21)

    /**
     * Builds the index-22 instance, whose invoke returns Unit.
     */
    constructor(source: CompositionSource) : this(0, 22)

    override fun invoke(): Any? {
        // Branches that construct an object return a new one per call; index 6, for example, gives
        // a distinct empty LinkedHashMap each time.
        return when (i) {
            // Indices 0 to 2 pass the missing local's name to CompositionLocalErrors.notPresent
            // and return its result.
            0 -> CompositionLocalErrors.notPresent("LocalUriHandler")
            1 -> CompositionLocalErrors.notPresent("LocalViewConfiguration")
            2 -> CompositionLocalErrors.notPresent("LocalWindowInfo")
            3 -> ProviderErrors.fail("Unexpected call to default provider")
            4 -> 1.0f
            5 -> ColorKt(ColorKt.defaultColorValue)
            6 -> LinkedHashMap<Any, Any>()
            7 -> false
            8 -> Unit
            9 -> EmptyList.instance
            10 -> null
            11 -> Density(3)
            // Index 12 throws here directly instead of going through a helper.
            12 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            13 -> OverscrollConfiguration()
            14 -> null
            15 -> null
            16 -> null
            17 -> null
            18 -> TextStyleDefaults.defaultBrush
            19 -> UiView.DEFAULT
            20 -> UiViewState()
            21 -> throw NullPointerException()
            22 -> Unit
            else -> IntCounter(0)
        }
    }

    companion object {
        @JvmField val LOCAL_URI_HANDLER = CompositionLocalDefault(0, 0)
        @JvmField val LOCAL_VIEW_CONFIGURATION = CompositionLocalDefault(0, 1)
        @JvmField val LOCAL_WINDOW_INFO = CompositionLocalDefault(0, 2)
        @JvmField val UNEXPECTED_DEFAULT = CompositionLocalDefault(0, 3)
        @JvmField val ONE_DEFAULT = CompositionLocalDefault(0, 4)
        @JvmField val COLOR_DEFAULT = CompositionLocalDefault(0, 5)
        @JvmField val MAP_DEFAULT = CompositionLocalDefault(0, 6)
        @JvmField val FALSE_DEFAULT = CompositionLocalDefault(0, 7)
        @JvmField val UNIT_DEFAULT = CompositionLocalDefault(0, 8)
        @JvmField val EMPTY_LIST_DEFAULT = CompositionLocalDefault(0, 9)
        @JvmField val NULL_DEFAULT = CompositionLocalDefault(0, 10)
        @JvmField val DENSITY_DEFAULT = CompositionLocalDefault(0, 11)
        @JvmField val LOCAL_LIFECYCLE_OWNER = CompositionLocalDefault(0, 12)
        @JvmField val OVERSCROLL_DEFAULT = CompositionLocalDefault(0, 13)
        @JvmField val NO_VALUE = CompositionLocalDefault(0, 14)
        @JvmField val ABSENT = CompositionLocalDefault(0, 15)
        @JvmField val NONE = CompositionLocalDefault(0, 16)
        @JvmField val EMPTY_DEFAULT = CompositionLocalDefault(0, 17)
        @JvmField val BRUSH_DEFAULT = CompositionLocalDefault(0, 18)
        @JvmField val UI_VIEW_DEFAULT = CompositionLocalDefault(0, 19)
        @JvmField val UI_VIEW_STATE_DEFAULT = CompositionLocalDefault(0, 20)
    }
}
