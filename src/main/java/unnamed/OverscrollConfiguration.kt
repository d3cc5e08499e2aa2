/*
 * Holds the overscroll glow color and draw padding, both defaulted, as a value type.
 */
package unnamed

data class OverscrollConfiguration(
    val glowColor: Color = colorOf(4284900966L),
    val drawPadding: DrawPadding = DrawPadding()
)
