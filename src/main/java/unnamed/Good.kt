package unnamed

/**
 * equals and hashCode cover all seven fields, including isSelected. A copy that differs only in
 * selection is therefore not equal.
 */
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

    override fun hashCode(): Int {
        val combined = HashUtils.combine(
            HashUtils.combine(
                HashUtils.combine(
                    HashUtils.combine(HashUtils.combine(id.hashCode() * 31, 31, productId), 31, title),
                    31, lastPrice
                ),
                31, originalPrice
            ),
            961, desc
        )
        // isSelected is added last, so changing the selection changes the hash.
        return isSelected.hashCode() + combined
    }

    override fun toString(): String {
        val builder = CommonUtils.startBuilder("Good(id=", id, ", productId=", productId, ", title=")
        BuilderUtils.appendAll(builder, title, ", lastPrice=", lastPrice, ", originalPrice=")
        BuilderUtils.appendAll(builder, originalPrice, ", desc=", desc, ", off=, isSelected=")
        return builder.append(isSelected).append(")").toString()
    }
}
