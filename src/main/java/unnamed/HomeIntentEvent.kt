package unnamed

/** Posted when the home screen is reached through a new intent. */
class HomeIntentEvent
