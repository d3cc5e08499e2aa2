package unnamed

/** Posted when the user's data has been synced after a sign-in. */
class UserDataRefreshEvent
