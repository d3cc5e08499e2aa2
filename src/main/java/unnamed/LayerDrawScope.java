/*
 * Draw scope passed to DrawingModifier.draw, forwarding density, size and unit conversions to a
 * shared CanvasDrawScope. drawWithLayer temporarily points the scope's owner at a given
 * coordinator, layout direction, canvas, size and draw context, calls the modifier's draw, and
 * then restores that owner state. This lets nested draws reuse one scope. drawContent is called
 * from within draw: it finds the next draw node after the current modifier and draws it through
 * drawWithLayer, or hands drawing to a coordinator when none is found.
 */
package unnamed;

public final class LayerDrawScope implements OffsetLayer {
    public final CanvasDrawScope drawScope = new CanvasDrawScope();
    /**
     * The node whose draw is running; drawContent reads it, and drawWithLayer swaps it in and back
     * out.
     */
    public DrawingModifier drawModifier;

    @Override public final float toPx(float f) {
        // Multiplies by density: at density 2.5, 8 becomes 20.
        return drawScope.getDensity() * f;
    }

    @Override public final CurveTriple getOwner() {
        return drawScope.owner;
    }

    @Override public final long getSize() {
        return drawScope.getSize();
    }

    @Override public final int roundToPx(float f) {
        return drawScope.roundToPx(f);
    }

    @Override public final long toDpSize(long j) {
        return drawScope.toDpSize(j);
    }

    @Override public final float toDp(long j) {
        return drawScope.toDp(j);
    }

    @Override public final void drawLayer(long j, long j2, long j3, IdentifierClient colorFilter) {
        drawScope.drawLayer(j, j2, j3, colorFilter);
    }

    public final void drawContent() {
        DrawingModifier drawingModifier = this.drawModifier;
        CanvasDrawScope canvasDrawScope = this.drawScope;
        Canvas2 canvas = canvasDrawScope.owner.getCanvas();
        // The current modifier is cast to the node type so that its requestTarget's child chain
        // can be walked.
        BaseCoroutineHandler baseCoroutineHandler = (BaseCoroutineHandler) drawingModifier;
        BaseCoroutineHandler baseCoroutineHandler2 = baseCoroutineHandler.requestTarget.child;
        // The search for a child with kind bit 4 is skipped when the aggregate mask shows no child
        // has it; it stops at the first child with bit 4 and gives up if it meets one with bit 2
        // first or runs off the chain.
        if (baseCoroutineHandler2 != null && (baseCoroutineHandler2.aggregateChildKindSet & 4) != 0) {
            while (true) {
                if (baseCoroutineHandler2 != null) {
                    int i = baseCoroutineHandler2.kindSet;
                    if ((i & 2) != 0) {
                        baseCoroutineHandler2 = null;
                        break;
                    } else if ((i & 4) != 0) {
                        break;
                    } else {
                        baseCoroutineHandler2 = baseCoroutineHandler2.child;
                    }
                } else {
                    baseCoroutineHandler2 = null;
                    break;
                }
            }
        } else {
            baseCoroutineHandler2 = null;
        }
        // With no such node, drawing goes to this modifier's coordinator, or to the one after it
        // when that coordinator's layout node is the modifier's requestTarget.
        if (baseCoroutineHandler2 == null) {
            Dispatcher requireCoordinator = NodeUtils.requireCoordinator(drawingModifier, 4);
            if (requireCoordinator.getLayoutNode() == baseCoroutineHandler.requestTarget) {
                requireCoordinator = requireCoordinator.next;
            }
            requireCoordinator.drawOnto(canvas, (DrawContext) canvasDrawScope.owner.drawContext);
            return;
        }
        // Draws every following draw node, expanding delegating nodes through a stack.
        NodeStack stack = null;
        // Each pass draws a found node or expands a delegator, then takes the next node from the
        // stack; the loop ends when popNode returns null.
        while (baseCoroutineHandler2 != null) {
            if (baseCoroutineHandler2 instanceof DrawingModifier) {
                DrawingModifier drawNode = (DrawingModifier) baseCoroutineHandler2;
                DrawContext drawContext = (DrawContext) canvasDrawScope.owner.drawContext;
                Dispatcher requireCoordinator2 = NodeUtils.requireCoordinator(drawNode, 4);
                // Each draw node is drawn at its own coordinator's layer size through the owner's
                // shared draw scope, which re-enters drawWithLayer.
                long j = DelayHelper.packedSize(requireCoordinator2.layerSize);
                ((DataRepository) AstroUtils.requireOwner(requireCoordinator2.requestTarget)).getSharedDrawScope().drawWithLayer(canvas, j, requireCoordinator2, drawNode, drawContext);
            } else if ((baseCoroutineHandler2.kindSet & 4) != 0 && baseCoroutineHandler2 instanceof NodeDelegator) {
                BaseCoroutineHandler delegate = ((NodeDelegator) baseCoroutineHandler2).firstDelegate;
                // Delegates with bit 4 are counted: the first becomes the current node; from the
                // second on, the current node and each later delegate are pushed onto a stack
                // created on demand with room for 16.
                int count = 0;
                for (; delegate != null; delegate = delegate.child) {
                    if ((delegate.kindSet & 4) != 0) {
                        if (++count == 1) {
                            baseCoroutineHandler2 = delegate;
                        } else {
                            if (stack == null) {
                                stack = new NodeStack(new BaseCoroutineHandler[16]);
                            }
                            if (baseCoroutineHandler2 != null) {
                                stack.push(baseCoroutineHandler2);
                                baseCoroutineHandler2 = null;
                            }
                            stack.push(delegate);
                        }
                    }
                }
                // With exactly one delegate, the loop continues on it directly; with none or
                // several, the next node is popped.
                if (count == 1) {
                    continue;
                }
            }
            baseCoroutineHandler2 = NodeUtils.popNode(stack);
        }
    }

    public final void drawWithLayer(Canvas2 canvas, long j, Dispatcher layoutNodeWrapper, DrawingModifier drawingModifier, DrawContext drawContext) {
        // The previous modifier is saved and put back after draw, so nested calls unwind to the
        // outer one.
        DrawingModifier drawingModifier2 = this.drawModifier;
        this.drawModifier = drawingModifier;
        LayoutDirection layoutDirection = layoutNodeWrapper.requestTarget.layoutDirection;
        CanvasDrawScope canvasDrawScope = this.drawScope;
        CurveTriple cacheParams = canvasDrawScope.owner;
        // The owner's density source, layout direction, canvas, size and draw context are captured
        // before being overwritten, and the finally block restores them even when draw throws.
        DensityState drawParams = ((CanvasDrawScope) cacheParams.drawScope).state;
        Painter density = drawParams.painter;
        LayoutDirection layoutDirection2 = drawParams.layoutDirection;
        Canvas2 canvas2 = cacheParams.getCanvas();
        CurveTriple cacheParams2 = canvasDrawScope.owner;
        long size = cacheParams2.getPackedSize();
        DrawContext drawContext2 = (DrawContext) cacheParams2.drawContext;
        cacheParams2.setScope(layoutNodeWrapper);
        cacheParams2.setLayoutDirection(layoutDirection);
        cacheParams2.setCanvas(canvas);
        cacheParams2.setSize(j);
        cacheParams2.drawContext = drawContext;
        // Saving and restoring the canvas around draw keeps transforms made by the modifier from
        // reaching the caller.
        canvas.save();
        try {
            drawingModifier.draw(this);
        } finally {
            canvas.restore();
            cacheParams2.setScope(density);
            cacheParams2.setLayoutDirection(layoutDirection2);
            cacheParams2.setCanvas(canvas2);
            cacheParams2.setSize(size);
            cacheParams2.drawContext = drawContext2;
        }
        this.drawModifier = drawingModifier2;
    }

    public final void drawShape(RoundRectShape shape, long size, IdentifierClient colorFilter) {
        CanvasDrawScope canvasDrawScope = this.drawScope;
        canvasDrawScope.state.renderer.updatePath(shape, CanvasDrawScope.computeParams(canvasDrawScope, size, colorFilter));
    }

    @Override public final float getDensity() {
        return this.drawScope.getDensity();
    }

    @Override public final long toSp(float f) {
        return this.drawScope.toSp(f);
    }

    public final LayoutDirection getLayoutDirection() {
        return this.drawScope.state.layoutDirection;
    }

    @Override public final float textUnitToPx(long j) {
        return this.drawScope.textUnitToPx(j);
    }

    @Override public final long toSpPacked(float f) {
        return this.drawScope.toSpPacked(f);
    }

    @Override public final float fromPx(float f) {
        // Inverse of toPx: 20 at density 2.5 gives 8.
        return f / this.drawScope.getDensity();
    }

    @Override public final float getFontScale() {
        return this.drawScope.getFontScale();
    }
}
