/*
 * Wraps a render call as a two-argument lambda. invoke passes the stored arguments and the
 * composer to target.render, with the flags from WidgetHelper.updateFlags and bit 1 set.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposableInvoker(
    val target: ComposableRenderer,
    val arg1: Any?,
    val arg2: Any?,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<ComposerScope, Int, Unit> {
    override fun invoke(composer: ComposerScope, changed: Int) {
        target.render(arg1, arg2, composer, WidgetHelper.updateFlags(changedFlags) or 1)
    }
}
