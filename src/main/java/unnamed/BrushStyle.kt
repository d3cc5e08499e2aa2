/*
 * Brush style defined by opacity alone: brush returns null, color returns
 * ColorValues.defaultColor, and equality and hashing use only alpha.
 */
package unnamed

class BrushStyle(value: BrushConfig?, val alpha: Float) : BrushStyleSource {

    override fun brush(): BrushConfig? {
        return null
    }

    override fun color(): Long {
        return ColorValues.defaultColor
    }

    override fun opacity(): Float {
        return alpha
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrushStyle) return false

        // Float.compareTo counts NaN as equal to NaN and 0.0f as different from -0.0f, which
        // matches Float.hashCode.
        return alpha.compareTo(other.alpha) == 0
    }

    override fun hashCode(): Int {
        return alpha.hashCode()
    }

    override fun toString(): String {
        return "BrushStyle(value=null, alpha=$alpha)"
    }
}
