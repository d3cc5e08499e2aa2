/*
 * Holds one product entry with its prices as strings, an optional description and a selection
 * flag. equals, hashCode and toString cover all seven fields, and copy rebuilds an entry that
 * differs only in isSelected.
 */
package unnamed

class Good(
    @JvmField val id: String,
    @JvmField val productId: String,
    @JvmField val title: String,
    @JvmField val lastPrice: String,
    @JvmField val originalPrice: String,
    @JvmField val desc: String?,
    @JvmField val isSelected: Boolean
) {
    companion object {
        @JvmStatic
        fun copy(good: Good, selected: Boolean): Good {
            return Good(good.id, good.productId, good.title, good.lastPrice, good.originalPrice, good.desc, selected);
        }
    }

    /**
     * Identity returns true at once; otherwise the fields are compared with ==, so two null desc
     * values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is Good) {
                if (id == other.id && productId == other.productId && title == other.title
                    && lastPrice == other.lastPrice && originalPrice == other.originalPrice
                    && desc == other.desc && isSelected == other.isSelected
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    // isSelected is hashed too, so changing the selection changes the hash.
    override fun hashCode(): Int = java.util.Objects.hash(id, productId, title, lastPrice, originalPrice, desc, isSelected)

    override fun toString(): String =
        "Good(id=$id, productId=$productId, title=$title, lastPrice=$lastPrice, originalPrice=$originalPrice, desc=$desc, off=, isSelected=$isSelected)"
}
