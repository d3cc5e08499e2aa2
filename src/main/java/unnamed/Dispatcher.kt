package unnamed

/** A box that may be wrapped by an outer box. */
abstract class Dispatcher : LayoutBox {
    abstract val wrapper: Dispatcher?
}
