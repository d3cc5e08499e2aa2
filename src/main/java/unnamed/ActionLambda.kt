/*
 * Composable lambda taking a composer and a changed value; it ignores that value and calls
 * LineComposables.line with the captured telemetry, perms and rationale and the flags from
 * updateChangedFlags(55).
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ActionLambda(
    @JvmField val telemetry: ModifierChain,
    @JvmField val perms: Long,
    @JvmField val rationale: Float,
    flags: Int
) : Lambda<Unit>(2), (ComposerScope, Int) -> Unit {
    override fun invoke(composer: ComposerScope, changed: Int) {
        val changedFlags = WidgetHelper.updateChangedFlags(55)
        LineComposables.line(telemetry, perms, rationale, composer, changedFlags)
    }
}
