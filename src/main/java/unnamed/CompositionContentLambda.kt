/*
 * Holds the text, layout and style arguments, so a composer can later re-run ComposeLayout.render
 * as a two-argument function.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class CompositionContentLambda(
    val text: String,
    val modifier: ModifierChain,
    val firstLong: Long,
    val secondLong: Long,
    val thirdLong: Long,
    val decoration: rz2,
    val fourthLong: Long,
    val firstInt: Int,
    val flag: Boolean,
    val secondInt: Int,
    val thirdInt: Int,
    val styleOptions: TextStyleOptions,
    val changed: Int,
    val defaults: Int
) : Lambda<Unit>(2), Function2<Any, Any, Unit> {
    override fun invoke(p1: Any, p2: Any) {
        val composer = p1 as ComposerScope
        (p2 as Number).toInt()
        // changed is ORed with 1 before updateChangedBits, so its lowest bit is always set.
        ComposeLayout.render(text, modifier, firstLong, secondLong, thirdLong, decoration, fourthLong, firstInt, flag, secondInt, thirdInt, styleOptions, composer, EventDispatcher.updateChangedBits(changed or 1), defaults)
    }
}
