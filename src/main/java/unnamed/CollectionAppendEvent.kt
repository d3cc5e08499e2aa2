package unnamed

/** Posted when a favourite has been added. */
class CollectionAppendEvent
