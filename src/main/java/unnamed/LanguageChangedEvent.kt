package unnamed

/** Posted when the app language is switched; [key] is the chosen language's key. */
data class LanguageChangedEvent(val key: String)
