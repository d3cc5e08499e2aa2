/*
 * Holds default text style values and merges optional text attributes over a base TextSpanStyle.
 * mergeTextStyle returns the base object itself when every given attribute is unset or equal to
 * it. Otherwise it resolves the paint from brush, alpha and colour against the base paint, then
 * builds a new TextSpanStyle in which each unset attribute takes the base value. Unset means null
 * for objects, 16L for colour and background, and an unbounded span for font size and letter
 * spacing.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

object TextStyleDefaults {
    val defaultFontSize = CoroutineUtils.toSpan(14)
    val zeroFontSize = CoroutineUtils.toSpan(0)
    val defaultColor = ColorKt.Unspecified
    /**
     * When ColorKt.defaultColorValue equals 16L, the same value the merge treats as unset colour,
     * the default is the UNSPECIFIED marker instead of a ColorValue.
     */
    val defaultBrush: BrushStyleSource = ColorKt.defaultColorValue.let { if (it != 16L) ColorValue(it) else IdentifierClient.UNSPECIFIED }

    fun mergeTextStyle(
        base: TextSpanStyle,
        color: Long,
        brush: BrushConfig?,
        alpha: Float,
        fontSize: Long,
        fontWeight: FontWeight?,
        fontStyle: FontStyle?,
        fontSynthesis: FontAxisMode?,
        fontFamily: FontFamily?,
        fontFeatureSettings: String?,
        letterSpacing: Long,
        baselineShift: BaselineShift?,
        textGeometricTransform: TextGeometricTransform?,
        localeList: LocaleList2?,
        background: Long,
        textDecoration: TextDecoration?,
        shadow: Shadow?,
        drawStyle: IdentifierClient?
    ): TextSpanStyle {
        var newFontSize: Long = fontSize
        var newLetterSpacing: Long = letterSpacing
        val unspecified = IdentifierClient.UNSPECIFIED

        // the base style is returned unchanged when every given attribute is unset or equal to it
        if ((CoroutineUtils.isSpanUnbounded(fontSize) || TextUnitKt.sameUnit(fontSize, base.fontSize))
            && (color == 16L || color == base.paint.color())
            && (fontStyle == null || Intrinsics.areEqual(fontStyle, base.fontStyle))
            && (fontWeight == null || Intrinsics.areEqual(fontWeight, base.fontWeight))
            && (fontFamily == null || fontFamily === base.fontFamily)
            && (CoroutineUtils.isSpanUnbounded(letterSpacing) || TextUnitKt.sameUnit(letterSpacing, base.letterSpacing))
            && (textDecoration == null || Intrinsics.areEqual(textDecoration, base.textDecoration))
        ) {
            // Reached only when the first group matches; here a non-null brush always forces a new
            // style. In the first group fontFamily is compared with ===, so an equal but distinct
            // family object also forces one.
            if (
                brush == null
                && (fontSynthesis == null || Intrinsics.areEqual(fontSynthesis, base.fontSynthesis))
                && (fontFeatureSettings == null || Intrinsics.areEqual(fontFeatureSettings, base.fontFeatureSettings))
                && (baselineShift == null || Intrinsics.areEqual(baselineShift, base.baselineShift))
                && (textGeometricTransform == null || Intrinsics.areEqual(textGeometricTransform, base.textGeometricTransform))
                && (localeList == null || Intrinsics.areEqual(localeList, base.localeList))
                && (background == 16L || background == base.shadowBits)
                && (shadow == null || Intrinsics.areEqual(shadow, base.shadow))
                && (drawStyle == null || Intrinsics.areEqual(drawStyle, base.drawStyle))
            ) {
                return base
            }
        }

        // A brush resolves to a BrushStyle with the given alpha; otherwise the color resolves to an
        // explicit ColorValue, or to the unspecified marker when color is 16L.
        var colorSpanStyle: BrushStyleSource = if (brush != null) BrushStyle(brush, alpha) else if (color != 16L) ColorValue(color) else unspecified
        val spanStyleByMask = base.paint
        val isBrushStyle = colorSpanStyle is BrushStyle

        // Brush over brush keeps only an alpha: a NaN request is replaced by BrushSizeLambda(base
        // paint, 0), so alpha NaN takes the base-derived value while 0.5f stays 0.5f.
        if (isBrushStyle && spanStyleByMask is BrushStyle) {
            val requestedAlpha = (colorSpanStyle as BrushStyle).alpha
            val alphaFallback = BrushSizeLambda(spanStyleByMask, 0)
            val targetAlpha = if (requestedAlpha.isNaN()) (alphaFallback.invoke() as Number).toFloat() else requestedAlpha
            colorSpanStyle = BrushStyle(null, targetAlpha)
        } else if (!isBrushStyle || spanStyleByMask is BrushStyle) {
            if (!isBrushStyle && spanStyleByMask is BrushStyle) {
                colorSpanStyle = spanStyleByMask
            } else {
                val styleFallback = BrushSizeLambda(spanStyleByMask, 1)
                if (Intrinsics.areEqual(colorSpanStyle, unspecified)) {
                    // The cast throws ClassCastException if mode 1 returns anything but a
                    // BrushStyleSource.
                    colorSpanStyle = styleFallback.invoke() as BrushStyleSource
                }
            }
        }

        val fontFamilyInherit = fontFamily ?: base.fontFamily

        // An unbounded span inherits base.fontSize; any other span replaces it, and letter spacing
        // follows the same rule below.
        if (CoroutineUtils.isSpanUnbounded(newFontSize)) {
            newFontSize = base.fontSize
        }

        val fontWeightInherit = fontWeight ?: base.fontWeight
        val fontStyleInherit = fontStyle ?: base.fontStyle
        val fontSynthesisInherit = fontSynthesis ?: base.fontSynthesis
        val fontFeatureSettingsInherit = fontFeatureSettings ?: base.fontFeatureSettings

        if (CoroutineUtils.isSpanUnbounded(newLetterSpacing)) {
            newLetterSpacing = base.letterSpacing
        }

        val baselineShiftInherit = baselineShift ?: base.baselineShift
        val textGeometricTransformInherit = textGeometricTransform ?: base.textGeometricTransform
        val localeListInherit = localeList ?: base.localeList
        // Background uses 16L as unset like colour and falls back to base.shadowBits, the field
        // the early check compares it with.
        val backgroundInherit = if (background == 16L) base.shadowBits else background
        val textDecorationInherit = textDecoration ?: base.textDecoration
        val shadowInherit = shadow ?: base.shadow
        val drawStyleInherit = drawStyle ?: base.drawStyle

        return TextSpanStyle(
            colorSpanStyle,
            newFontSize,
            fontWeightInherit,
            fontStyleInherit,
            fontSynthesisInherit,
            fontFamilyInherit,
            fontFeatureSettingsInherit,
            newLetterSpacing,
            baselineShiftInherit,
            textGeometricTransformInherit,
            localeListInherit,
            backgroundInherit,
            textDecorationInherit,
            shadowInherit,
            drawStyleInherit
        )
    }
}
