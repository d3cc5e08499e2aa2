package unnamed

/** Posted when the shown point's data should be loaded again. */
class UpdateIndexEvent
