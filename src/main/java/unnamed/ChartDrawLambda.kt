/*
 * Draws each placed cell as a styled icon, pairing cells[i] with layouts[i] and reading the shared
 * offset refs only when invoked, so later writes to them take effect.
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ChartDrawLambda(
    private val cells: Array<PlaceableResult>,
    private val layouts: List<LayoutParamsHolder>,
    private val layoutScope: LayoutNodeBase,
    private val xOffset: Ref.IntRef,
    private val yOffset: Ref.IntRef,
    private val options: ChartOptions
) : (LayoutScope) -> Unit {
    override fun invoke(x: LayoutScope) {
        var index = 0
        for (cell in cells) {
            // layouts needs at least as many entries as cells, or indexing fails.
            TideStyles.drawStyledIcon(x, cell, layouts[index++], layoutScope.layoutDirection, xOffset.element, yOffset.element, options.alignment)
        }
    }
}
