package unnamed

/** Posted when a purchase has been answered, before the purchase screen closes. */
class PayResultEvent
