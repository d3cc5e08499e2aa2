package unnamed

/** Posted when a payment has succeeded. */
class PaySuccessEvent : LabelProvider {
    /** Its mark, "+", as on the other pay outcomes. */
    override fun getLabel(): String = "+"
}
