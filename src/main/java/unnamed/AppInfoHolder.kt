package unnamed

/** App-wide holders read from Java and Kotlin. */
object AppInfoHolder {
    /** The app's LocaleUtils: the same instance as [appContents]. */
    @JvmField
    val localeUtils: Lazy<LocaleUtils> = appContents
}
