/*
 * Holds one text span's styling: a paint source, font settings, spacing, baseline, transform,
 * locale, background, decoration, shadow and draw style. The secondary constructor takes a raw
 * color value and builds the paint from it, leaving draw style null. Equality splits into two
 * checks, sameTextAttributes and sameDecorations, and equals needs both. hashCode mixes these
 * fields with the multiplier 31, and toString prints them in a fixed order.
 */
package unnamed

class TextSpanStyle(
   val paint: BrushStyleSource,
   val fontSize: Long,
   val fontWeight: FontWeight?,
   val fontStyle: FontStyle?,
   val fontSynthesis: FontAxisMode?,
   val fontFamily: FontFamily?,
   val fontFeatureSettings: String?,
   val letterSpacing: Long,
   val baselineShift: BaselineShift?,
   val textGeometricTransform: TextGeometricTransform?,
   val localeList: LocaleList2?,
   val background: Long,
   val textDecoration: TextDecoration?,
   val shadow: Shadow?,
   val drawStyle: IdentifierClient?,
) {
   /**
    * Maps color to the paint: a value equal to 16L becomes IdentifierClient.Unspecified, and any
    * other value is wrapped in a ColorValue. color and background default to Color.g, fontSize and
    * letterSpacing default to TextUnit.c, and drawStyle is always passed as null.
    */
   constructor(
      color: Long = Color.g,
      fontSize: Long = TextUnit.c,
      fontWeight: FontWeight? = null,
      fontStyle: FontStyle? = null,
      fontSynthesis: FontAxisMode? = null,
      fontFamily: FontFamily? = null,
      fontFeatureSettings: String? = null,
      letterSpacing: Long = TextUnit.c,
      baselineShift: BaselineShift? = null,
      textGeometricTransform: TextGeometricTransform? = null,
      localeList: LocaleList2? = null,
      background: Long = Color.g,
      textDecoration: TextDecoration? = null,
      shadow: Shadow? = null,
   ) : this(
      if (color != 16L) ColorValue(color = color) else IdentifierClient.Unspecified,
      fontSize,
      fontWeight,
      fontStyle,
      fontSynthesis,
      fontFamily,
      fontFeatureSettings,
      letterSpacing,
      baselineShift,
      textGeometricTransform,
      localeList,
      background,
      textDecoration,
      shadow,
      null
   )

   /**
    * Returns true if [rs] has the same attributes as this style, apart from its paint,
    * text decoration, shadow and draw style.
    */
   fun sameTextAttributes(rs: TextSpanStyle): Boolean {

      if (this === rs) return true

      // Unit-carrying values are compared through TextUnit.a rather than ==; letterSpacing below
      // is checked the same way.
      if (!TextUnit.a(fontSize, rs.fontSize)) return false
      if (fontWeight != rs.fontWeight) return false
      if (fontStyle != rs.fontStyle) return false
      if (fontSynthesis != rs.fontSynthesis) return false
      if (fontFamily != rs.fontFamily) return false
      if (fontFeatureSettings != rs.fontFeatureSettings) return false
      if (!TextUnit.a(letterSpacing, rs.letterSpacing)) return false
      if (baselineShift != rs.baselineShift) return false
      if (textGeometricTransform != rs.textGeometricTransform) return false
      if (localeList != rs.localeList) return false
      // background is a plain Long, so this is a direct numeric comparison.
      if (background != rs.background) return false
      if (null != null) return false
      return true
   }

   /**
    * Returns true if [rs] has the same paint, text decoration, shadow and draw style as this style.
    */
   fun sameDecorations(rs: TextSpanStyle): Boolean {
      // Each of the four fields uses its own equals, so two null shadows or two null decorations
      // count as equal.
      return paint == rs.paint &&
            textDecoration == rs.textDecoration &&
            shadow == rs.shadow &&
            drawStyle == rs.drawStyle
   }

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is TextSpanStyle) return false

      val rs = other

      // Both halves must hold; sameTextAttributes runs first and ends the check early on any font
      // or layout difference.
      return sameTextAttributes(rs) && sameDecorations(rs)
   }

   override fun hashCode(): Int {
      // paint contributes only through c() and b(), and c() is read as a ULong before hashing.
      var result = paint.c().toULong().hashCode() * 31
      // The brush adds nothing to the hash.
      paint.i()
      result = (paint.b().hashCode() + (result + 0) * 31) * 31
      result = HashCombiner.k(result, 31, fontSize)
      // Fields that are null add 0 here, so a style whose nullable fields are all null hashes from
      // its paint, sizes, spacing and background alone.
      result = (result + (fontWeight?.a ?: 0)) * 31
      result = (result + (fontStyle?.a?.hashCode() ?: 0)) * 31
      result = (result + (fontSynthesis?.a?.hashCode() ?: 0)) * 31
      result = (result + (fontFamily?.hashCode() ?: 0)) * 31
      result = HashCombiner.k((result + (fontFeatureSettings?.hashCode() ?: 0)) * 31, 31, letterSpacing)
      result = (result + (baselineShift?.a?.hashCode() ?: 0)) * 31
      result = (result + (textGeometricTransform?.hashCode() ?: 0)) * 31
      result = (result + (localeList?.a?.hashCode() ?: 0)) * 31
      result = (background.toULong().hashCode() + result) * 31
      result = (result + (textDecoration?.a ?: 0)) * 31
      // 961 = 31 * 31: the always-null platform style adds an empty slot.
      result = (result + (shadow?.hashCode() ?: 0)) * 961

      // drawStyle is added last, with no further multiply.
      return result + (drawStyle?.hashCode() ?: 0)
   }

   /**
    * Colors go through Color.f and unit values through TextUnit.d for display; platformStyle is
    * printed as the literal null.
    */
   override fun toString(): String {
      return "SpanStyle(" +
            "color=${Color.f(paint.c())}, " +
            "brush=${paint.i()}, " +
            "alpha=${paint.b()}, " +
            "fontSize=${TextUnit.d(fontSize)}, " +
            "fontWeight=$fontWeight, " +
            "fontStyle=$fontStyle, " +
            "fontSynthesis=$fontSynthesis, " +
            "fontFamily=$fontFamily, " +
            "fontFeatureSettings=$fontFeatureSettings, " +
            "letterSpacing=${TextUnit.d(letterSpacing)}, " +
            "baselineShift=$baselineShift, " +
            "textGeometricTransform=$textGeometricTransform, " +
            "localeList=$localeList, " +
            "background=${Color.f(background)}, " +
            "textDecoration=$textDecoration, " +
            "shadow=$shadow, " +
            "platformStyle=null, " +
            "drawStyle=$drawStyle" +
            ")"
   }
}
