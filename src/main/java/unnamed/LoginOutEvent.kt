package unnamed

/** Posted on the EventBus when the account signs out; screens bound to the account refresh. */
class LoginOutEvent
