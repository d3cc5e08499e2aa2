/*
 * Groups four optional text span styles into a value type whose equality and hash cover all four
 * slots in order.
 */
package unnamed

class StyleQuad(
   val firstStyle: TextSpanStyle?,
   val secondStyle: TextSpanStyle?,
   val thirdStyle: TextSpanStyle?,
   val fourthStyle: TextSpanStyle?,
) {
   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other !is StyleQuad) return false

      val s = other as StyleQuad

      // Slots compare with ==, so two null slots match and non-null styles use their own equals.
      if (firstStyle != s.firstStyle) return false
      if (secondStyle != s.secondStyle) return false
      if (thirdStyle != s.thirdStyle) return false
      return if (fourthStyle != s.fourthStyle) false else true
   }

   override fun hashCode(): Int {
      var result = 0
      // Null slots add 0; with only fourthStyle set, hashing to 7, the result is 7.
      result = 31 * result + (firstStyle?.hashCode() ?: 0)
      result = 31 * result + (secondStyle?.hashCode() ?: 0)
      result = 31 * result + (thirdStyle?.hashCode() ?: 0)
      result = 31 * result + (fourthStyle?.hashCode() ?: 0)
      return result
   }
}
