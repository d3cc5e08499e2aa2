package unnamed

/** A box that may be wrapped by an outer box. */
abstract class Dispatcher : LayoutBox {
    abstract val wrapper: Dispatcher?

    /** The scroll scope and input source that MultiCaseLambda's case 21 dispatches a delta with. */
    open val scope: Any? get() = null
    open val source: Int get() = 0

    /** Dispatches a packed delta; returns the part consumed. */
    open fun dispatchDelta(scope: Any?, delta: Long, source: Int): Long = 0L
}
