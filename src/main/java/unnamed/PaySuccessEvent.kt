package unnamed

/** Posted when a payment has succeeded. */
class PaySuccessEvent
