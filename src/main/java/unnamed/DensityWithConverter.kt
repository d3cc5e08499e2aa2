/*
 * A density whose sp and px conversions go through a FontConverter. Equality and hashing combine
 * density, fontScale and the converter.
 */
package unnamed

private class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontConverter
) : UnitDensity {

    override fun toSp(toSp: Float): Long {
        val x = this@DensityWithConverter.converter.convert(toSp)
        // Packs the converted value with the constant 4294967296L, the same constant toPx tests
        // the unit type against.
        val unpackFloatBits = CoroutineUtils.packFloatBits(4294967296L, x)
        return unpackFloatBits
    }

    override fun toPx(sp: Long): Float {
        val x = TextUnitBits.unitType(sp)
        // Any other unit type logs a failure and yields 0f instead of converting.
        if (TextUnitKind.isKind(x, 4294967296L)) {
            return (this@DensityWithConverter
                .converter.toPx(TextUnitBits.rawValue(sp)))
        } else {
            Logger2.fail("Only Sp can convert to Px")
            return 0f
        }
    }

    override fun equals(other: Any?): Boolean {
        // Floats are compared with compareTo, so NaN equals NaN and 0f differs from -0f, which
        // matches the floatToIntBits-based hash.
        return this@DensityWithConverter === other
                || other is DensityWithConverter
                && this@DensityWithConverter.density
            .compareTo(other.density) == 0
                && this@DensityWithConverter.fontScale.compareTo(other.fontScale) == 0

                && this@DensityWithConverter.converter == other.converter
    }

    override fun hashCode(): Int {
        val density1 = this@DensityWithConverter.density
        val bits = java.lang.Float.floatToIntBits(density1)
        val h = PathUtils.mix(bits * 31, fontScale, 31) + converter.hashCode()
        return h
    }


    override fun toString(): String {
        return "DensityWithConverter(density=" + density + ", fontScale=" + fontScale +
                ", converter=" + converter + ")"
    }
}
