/*
 * Merges optional text style overrides into a ParagraphElement. Each parameter has an unset value:
 * Int.MIN_VALUE for color, size and paneId, zero for padding, null for the object fields, and an
 * unspecified unit for letterSpacing. Unset values fall back to the matching base field. If
 * nothing would change, the base instance itself is returned and no new object is allocated.
 */
package unnamed

object StyleMerger {
    const val DEFAULT_FLAG = 0

    @JvmField
    val DEFAULT_COLOR: Long

    init {
        val unitKinds = TextUnits.unitKinds
        DEFAULT_COLOR = TextUnits.unspecified
    }

    /**
     * Returns [base] when every given value is unset or already equal to the base value,
     * otherwise a copy of [base] with the set values replaced.
     */
    @JvmStatic
    fun mergeStyle(
        base: ParagraphElement,
        color: Int,
        size: Int,
        letterSpacing: Long,
        painter: RectValue?,
        resId: StyleExtension?,
        alpha: StyleVariant?,
        padding: Int,
        paneId: Int,
        frameContainer: StyleMode?
    ): ParagraphElement {
        // Example: with color = Int.MIN_VALUE, size equal to base.b and all other values unset,
        // base is returned as is. With size = base.b + 1 the method goes on to build a copy.
        if ((color == Int.MIN_VALUE || color == base.a) &&
            (!UtilsKt.isSpecified(letterSpacing) || TextUnits.sameUnit(letterSpacing, base.c)) &&
            (painter == null || painter == base.d) &&
            (size == Int.MIN_VALUE || size == base.b) &&
            (resId == null || resId == base.e) &&
            (alpha == null || alpha == base.f) &&
            (padding == 0 || padding == base.g) &&
            (paneId == Int.MIN_VALUE || paneId == base.h) &&
            (frameContainer == null || frameContainer == base.i)
        ) {
            return base
        }
        var letterSpacing2 = letterSpacing
        if (!UtilsKt.isSpecified(letterSpacing)) {
            letterSpacing2 = base.c
        }
        var color2 = painter
        if (color2 == null) {
            color2 = base.d
        }
        var color3 = color
        if (color3 == Int.MIN_VALUE) {
            color3 = base.a
        }
        var size2 = size
        if (size2 == Int.MIN_VALUE) {
            size2 = base.b
        }
        var resId2 = resId
        if (resId2 == null && base.e != null) {
            resId2 = base.e
        }
        var alpha2 = alpha
        if (alpha2 == null) {
            alpha2 = base.f
        }
        var padding2 = padding
        if (padding2 == 0) {
            padding2 = base.g
        }
        var paneId2 = paneId
        if (paneId2 == Int.MIN_VALUE) {
            paneId2 = base.h
        }
        var frameContainer2 = frameContainer
        if (frameContainer2 == null) {
            frameContainer2 = base.i
        }
        // The constructor arguments map to base fields a through i in order. So color3 is a, size2
        // is b, letterSpacing2 is c and the painter value is d.
        return ParagraphElement(color3, size2, letterSpacing2, color2, resId2, alpha2, padding2, paneId2, frameContainer2)
    }
}
