/*
 * A value type with product and order IDs whose label is always "+".
 */
package unnamed

data class PayConsume(val productId: String = "", val orderId: String = "") : LabelProvider {
    override fun getLabel(): String = "+"
}
