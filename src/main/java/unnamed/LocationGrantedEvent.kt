package unnamed

/** Posted when the location permission has been granted. */
class LocationGrantedEvent
