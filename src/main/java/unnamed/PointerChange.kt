package unnamed

/**
 * One pointer's change between two input events: positions packed by [Offsets.pack], whether it
 * was and is pressed, its tool type (1 touch), and whether a handler has consumed it.
 */
class PointerChange(
    val position: Long,
    val previousPosition: Long,
    val pressed: Boolean,
    val previousPressed: Boolean,
    val type: Int,
) {
    private var consumed = false

    fun consume() {
        consumed = true
    }

    fun isConsumed(): Boolean = consumed
}
