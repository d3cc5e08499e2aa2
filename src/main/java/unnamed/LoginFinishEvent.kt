package unnamed

/** Posted when a sign-in flow is done, so that the login screen closes. */
class LoginFinishEvent
