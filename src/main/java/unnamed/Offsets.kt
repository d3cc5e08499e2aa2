package unnamed

/** Packs an x, y pair of floats into one Long: x in the high 32 bits, y in the low 32. */
object Offsets {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
}
