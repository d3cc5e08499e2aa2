package unnamed

/** A purchase outcome posted on the event bus; label is its short mark. */
interface ProductAction {
    fun label(): String
}
