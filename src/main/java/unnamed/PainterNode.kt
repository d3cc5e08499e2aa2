/*
 * Fills the area behind the content with a solid colour in the shape of an outline, then draws the
 * content on top. The outline is cached together with the size, layout direction and painter
 * source it was built for. It is rebuilt only when one of those three changes, and onReset clears
 * the cache so the next draw rebuilds it. Rectangles, rounded rectangles and path outlines are
 * each filled in their own way.
 */
package unnamed

import kotlin.jvm.internal.Ref

class PainterNode : BaseModifierNode(), DrawingModifier, ObserverNode {
    var colorValue: Long = 0L
    var painterSource: FontLock? = null
    var lastSize: Long = 0L
    var lastLayoutDirection: Direction? = null
    var cachedPainter: AbstractKey? = null
    var lastPainterSource: FontLock? = null

    override fun onReset() {
        // both packed float halves are NaN: no size known yet
        lastSize = 9205357640488583168L
        lastLayoutDirection = null
        cachedPainter = null
        lastPainterSource = null
        // Runs after the fields are cleared, so any redraw it triggers starts from an empty cache.
        DragCallbacks.invalidateIfDirty(this)
    }

    override fun draw(scope: LayerDrawScope) {
        val canvasScope = scope.drawScope
        val fillStyle = IdentifierClient.KIND_4

        // The default shape needs no outline, so only the colour is filled and the cache is left
        // untouched.
        if (painterSource === ColorResources.defaultShape) {
            if (colorValue != ColorValues.UNSPECIFIED) {
                OffsetLayer.drawAtOffset(scope, colorValue, 0L, 126)
            }
        } else {
            val ref = Ref.ObjectRef<AbstractKey?>()
            // All three keys must match for a reuse; for example, rotating the screen changes the
            // size, so the outline is rebuilt.
            if (SizeUtils.sizeEquals(canvasScope.size, lastSize) &&
                scope.layoutDirection == lastLayoutDirection &&
                lastPainterSource == painterSource
            ) {
                ref.element = cachedPainter!!
            } else {
                // The lambda is handed ref and is expected to store the new outline in
                // ref.element, which is dereferenced with !! below.
                WidgetHelper.observe(this, LayoutMeasureLambda(ref, this, scope))
            }

            // The cache is refreshed on both paths, so a reused outline is simply written back
            // unchanged.
            cachedPainter = ref.element
            lastSize = canvasScope.size
            lastLayoutDirection = scope.layoutDirection
            lastPainterSource = painterSource

            val outline = ref.element!!
            if (colorValue != ColorValues.UNSPECIFIED) {
                if (outline is RectOutline) {
                    val rect = outline.rect
                    scope.drawRect(
                        colorValue,
                        LoginManager.offsetOf(rect.left, rect.top),
                        CoroutineLauncher.sizeOf(rect.width(), rect.height()),
                        fillStyle
                    )
                } else if (outline is RoundedOutline) {
                    val path = outline.path
                    // Without a path, the rounded rectangle is drawn directly on the canvas. Only
                    // the x radius of the corner is taken, then repacked and split into radiusX
                    // and radiusY for drawRoundRect.
                    if (path == null) {
                        val roundRect = outline.roundRect
                        val radius = Constants.radiusX(roundRect.cornerRadius)
                        val topLeft = LoginManager.offsetOf(roundRect.left, roundRect.top)
                        val rectSize = CoroutineLauncher.sizeOf(roundRect.width(), roundRect.height())
                        val cornerRadius = CommonUtils.packFloatBits(radius)
                        val canvas = canvasScope.drawParams.canvas
                        val left = PackedOffset.x(topLeft)
                        val top = PackedOffset.y(topLeft)
                        val startX = PackedOffset.x(topLeft)
                        val right = startX + SizeUtils.width(rectSize)
                        val startY = PackedOffset.y(topLeft)
                        val bottom = startY + SizeUtils.height(rectSize)
                        val radiusX = Constants.radiusX(cornerRadius)
                        val radiusY = Constants.radiusY(cornerRadius)
                        val paint = CanvasDrawer.configurePaint(canvasScope, colorValue, fillStyle)
                        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint)
                    } else {
                        scope.drawPath(path, colorValue, fillStyle)
                    }
                } else if (outline is GenericOutline) {
                    val path = outline.path
                    scope.drawPath(path, colorValue, fillStyle)
                } else {
                    // An unknown outline type returns here, so drawContent is skipped for this
                    // frame.
                    WindowInsetsHelper.noMatch()
                    return
                }
            }
        }

        // Also reached when the colour is unspecified: the outline is still built and cached, but
        // no background is drawn.
        scope.drawContent()
    }
}
