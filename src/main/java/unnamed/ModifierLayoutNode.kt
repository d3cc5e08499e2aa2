/*
 * Wraps a layout modifier as a measurable, drawable and placeable node. To measure, it records the
 * constraints, lets the modifier measure the wrapped node and stores the result. To draw, it draws
 * the wrapped node and adds a bounds outline when the owner view shows layout bounds. To place, it
 * places itself and, unless placing only for alignment, its children. Alignment lines come from an
 * AlignmentLineMap when one exists, otherwise they are computed.
 */
package unnamed

import android.graphics.Paint
import kotlin.jvm.functions.Function1

class ModifierLayoutNode(
    layoutNode: LayoutNode,
    initialModifier: LayoutModifier
) : CancellableResult(layoutNode) {
    var modifier = initialModifier
        set(new) {
            // The flag check runs only when the modifier changes; assigning the same instance
            // again just stores it.
            if (new != field) {
                // Modifiers whose node carries flag 0x200 are rejected.
                if (((new as DelegatingNode).node.flags and 0x200) != 0)
                    LayoutErrors.fail()
            }
            field = new
        }

    /**
     * Created up front only when the layout node has an alignment source; otherwise
     * ensureAlignmentLines creates it on first request.
     */
    private var alignmentLines = when {
        layoutNode.alignmentSource != null -> AlignmentLineMap(this)
        else -> null
    }

    /**
     * A property initializer writes the backing field without calling the setter, so the
     * constructor argument needs this separate copy of the flag check.
     */
    init {
        if (((initialModifier as DelegatingNode).node.flags and 0x200) != 0)
            LayoutErrors.fail()
    }

    override fun getAlignmentLine(alignmentLine: AlignmentLine): Int {
        val lines = alignmentLines
        if (lines != null) {
            // While a map exists, a line with no recorded value reads as Int.MIN_VALUE instead of
            // being computed.
            return lines.lineValues[alignmentLine] ?: Int.MIN_VALUE
        }
        return computeAlignmentLine(this, alignmentLine)
    }

    override fun ensureAlignmentLines() {
        if (alignmentLines == null) {
            alignmentLines = AlignmentLineMap(this)
        }
    }

    override fun getAlignmentLinesOwner(): AlignmentLines? = alignmentLines

    override fun getNodeInfo(): DelegatingNode = (modifier as DelegatingNode).node

    override fun measure(constraints: Long): PlaceableResult {
        // Constraints are applied before the modifier measures, and onMeasured runs only after the
        // result is stored; measure returns this node as its own placeable.
        applyConstraints(constraints)
        setMeasureResult(
            modifier.measure(
                this,
                wrapped!!,
                constraints
            )
        )
        onMeasured()
        return this
    }

    override fun draw(canvas: Canvas2, drawContext: DrawContext) {
        wrapped!!.performDraw(canvas, drawContext)
        if ((requireOwner(layoutNode) as OwnerView).showLayoutBounds) {
            drawBorder(canvas, sharedPaint)
        }
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: Function1<*, *>,
    ) {
        placeSelf(position, zIndex, layerBlock)
        // During alignment-only placement the node positions itself but skips onPlaced and child
        // placement.
        if (!placingForAlignment) {
            onPlaced()
            placementResult().placeChildren()
        }
    }

    companion object {
        /**
         * One Paint shared by all instances: an outline with stroke width 1 in the bounds colour,
         * used by draw.
         */
        @JvmField
        val sharedPaint = CollectionCopies.createPaint()
            .apply {
                val paint = internalPaint as Paint
                paint.color = ColorConstants.boundsColor.toColorInt()
                paint.strokeWidth = 1f
                paint.style = Paint.Style.STROKE
            }
    }
}
