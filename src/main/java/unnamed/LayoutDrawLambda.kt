package unnamed

/**
 * Passes the scope it is invoked with, the captured values and the current layout direction of
 * [density] on to [TideStyles.drawStyledIcon].
 */
class LayoutDrawLambda(val measureState: PlaceableResult, val colors: LayoutParamsHolder, val density: LayoutNodeBase, val startOffset: Int, val endOffset: Int, val style: ChartOptions) :
    (LayoutScope) -> Unit
{
    // layoutDirection is read from density on each call, so a later change is picked up.
    override fun invoke(scope: LayoutScope) {
        TideStyles.drawStyledIcon(scope, measureState, colors, density.layoutDirection, startOffset, endOffset, style.alignment)
    }
}
