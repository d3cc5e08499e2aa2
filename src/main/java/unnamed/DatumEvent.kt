package unnamed

/**
 * Posted when the tide datum is chosen: [datum] is the new datum mode, [changed] tells that it
 * lies far (4096 or more) from the default one.
 */
data class DatumEvent(val datum: Int, val changed: Boolean)
