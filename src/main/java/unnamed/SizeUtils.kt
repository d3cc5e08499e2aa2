package unnamed

/** Reads a width and height packed like an offset ([Offsets.pack]). */
object SizeUtils {
    @JvmStatic
    fun getWidth(packed: Long): Float = OffsetMath.getDx(packed)

    @JvmStatic
    fun getHeight(packed: Long): Float = OffsetMath.getDy(packed)
}
