package unnamed

/** The app's LocaleUtils (saved language), made on first use: `val x: LocaleUtils by appContents`. */
val appContents: Lazy<LocaleUtils> = lazy { LocaleUtils(AppContext.getContext()) }
