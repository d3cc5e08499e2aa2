package unnamed

/** EventBus event: the place with this id is to be added to or removed from the favourites. */
class AddOrRemoveWeatherData(val id: String)
