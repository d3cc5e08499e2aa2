/*
 * Keeps eleven arguments and two change masks, and when called with a composer and a number
 * forwards them all to owner.invoke. The number is converted but not passed on.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ScreenContentLambda(
    val owner: ContentBlock,
    private val p1: Any?,
    private val p2: Any?,
    private val p3: Any?,
    private val p4: Any?,
    private val p5: Any?,
    private val p6: Any?,
    private val p7: Any?,
    private val p8: Any?,
    private val p9: Any?,
    private val p10: Any?,
    private val p11: Any?,
    private val changed: Int,
    private val changed1: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as UiComposer
        (p2 as Number).toInt()
        // Both masks go through ChangedFlags.update; the first also gets bit 1 set.
        val flags = ChangedFlags.update(changed) or 1
        val flags1 = ChangedFlags.update(changed1)
        owner.invoke(this.p1, this.p2, this.p3, this.p4, this.p5, this.p6, this.p7, this.p8, this.p9, this.p10, this.p11, composer, flags, flags1)
    }
}
