package unnamed

/** Reads, adds and subtracts offsets packed by [Offsets.pack]. */
object OffsetMath {
    @JvmStatic
    fun getDx(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun getDy(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())

    @JvmStatic
    fun add(a: Long, b: Long): Long = Offsets.pack(getDx(a) + getDx(b), getDy(a) + getDy(b))

    @JvmStatic
    fun minus(a: Long, b: Long): Long = Offsets.pack(getDx(a) - getDx(b), getDy(a) - getDy(b))

    /** The pair as text, "(dx, dy)". */
    @JvmStatic
    fun describe(packed: Long): String = "(" + getDx(packed) + ", " + getDy(packed) + ")"
}
