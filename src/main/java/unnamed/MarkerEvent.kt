package unnamed

/** The favourite-added event under the name its posters use (the map screens' save, HomeActivity's). */
typealias MarkerEvent = CollectionAppendEvent
