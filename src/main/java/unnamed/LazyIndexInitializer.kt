package unnamed

/** The initializer of a lazy value that is its own index. */
class LazyIndexInitializer(val index: Int) : () -> Int {
    override fun invoke(): Int = index
}
