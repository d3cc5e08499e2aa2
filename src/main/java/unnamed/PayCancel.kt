package unnamed

/**
 * Label provider whose label is "+". Every instance equals every other and all share hash code 0.
 */
class PayCancel : LabelProvider {
    override fun getLabel(): String = "+"

    override fun equals(other: Any?): Boolean = this === other || other is PayCancel

    override fun hashCode(): Int = 0

    override fun toString(): String = "PayCancel(productId=, orderId=)"
}
