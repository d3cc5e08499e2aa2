package unnamed

/** Posted when a payment ended with no known result. */
class PayUnknownEvent
