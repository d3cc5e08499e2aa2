package unnamed

/**
 * Initial values of lazy properties, picked by [kind]: 19 is the saved language key.
 */
class LazyFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        19 -> AppInfoHolder.localeUtils.value.savedLanguage
        else -> throw IllegalArgumentException("LazyFactory kind $kind")
    }
}
