package unnamed

/** Map helpers of the grouping loops. */
object MapFactory {

    /** A new empty list put into [map] under [key] (the loops call it when the key has none yet). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun getOrCreateList(map: MutableMap<Any?, Any?>, key: Any?): MutableList<Any?> =
        map.getOrPut(key) { ArrayList<Any?>() } as MutableList<Any?>
}
