/*
 * Lays out, draws and exposes semantics for a single string. Measuring and drawing share one
 * ParagraphLayoutCache. It is the substitution's cache when a text substitution is active and has
 * one; otherwise it is the node's own cache, created on first use. create builds or reuses a
 * Paragraph, stores the coerced size and clip flag on that cache, and records first-line and
 * last-line baselines. draw reads that paragraph, size and clip flag, so it needs a prior create.
 * applySemantics publishes the text and substitution state along with action lambdas.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

/**
 * Modifier node that measures, draws and describes a plain text string.
 */
public final class TextNode extends BaseCoroutineHandler implements RequestFactory, DrawingModifier, Listener2 {
    public String text;
    public TextStyle textStyle;
    public FontFamilyResolver fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public TextColor textColor;

    public TextSubstitution textSubstitution;

    /**
     * Map of the two baselines. It is created on the first new layout, reused afterwards, and
     * handed to every measure result.
     */
    public Map baselines;

    public ParagraphLayoutCache layoutCache;

    /**
     * Builds the cache once from the current fields. Later changes to those fields do not reach a
     * cache that already exists through this method.
     */
    public ParagraphLayoutCache getLayoutCache() {
        if (layoutCache == null) {
            layoutCache = new ParagraphLayoutCache(
                    text,
                    textStyle,
                    fontFamilyResolver,
                    overflow,
                    softWrap,
                    maxLines,
                    minLines
            );
        }
        return layoutCache;
    }

    @Override
    public void draw(LayerDrawScope drawScope) {
        // Nothing is drawn while the node is detached.
        if (isAttached) {
            // Uses the same choice as create, so drawing uses the cache that was measured.
            ParagraphLayoutCache it = (textSubstitution != null && textSubstitution.active && textSubstitution.cache != null) ? textSubstitution.cache : getLayoutCache();
            it.update(drawScope);

            Paragraph paragraph = it.paragraph;
            // A null paragraph means this cache has not yet been laid out by create.
            if (paragraph == null) {
                throw new IllegalArgumentException("no paragraph (layoutCache=" + layoutCache + ", textSubstitution=" + textSubstitution + ')');
            }

            DrawCanvas canvas = drawScope.drawScope.drawModifier.getCanvas();
            boolean clip = it.clip;
            // lastSize packs the width into the high 32 bits and the height into the low 32 bits.
            // For example, 0x0000006400000032 is 100 by 50. Clipping to that size hides text that
            // extends past the measured box.
            if (clip) {
                long lastSize = it.lastSize;
                canvas.save();
                canvas.clipRect(0.0f, 0.0f, (int) (lastSize >> 32), (int) (lastSize & 0xFFFFFFFFL));
            }
            // The finally block restores the canvas even if painting throws, so every save is
            // paired with a restore.
            try {
                TextSpanStyle spanStyle = textStyle.spanStyle;
                // A missing decoration, shadow or draw style falls back to its default before it
                // is set on the paint.
                TextDecoration decoration = spanStyle.textDecoration;
                if (decoration == null) {
                    decoration = TextDecoration.DEFAULT;
                }
                Shadow shadow = spanStyle.shadow;
                if (shadow == null) {
                    shadow = Shadow.DEFAULT;
                }
                IdentifierClient drawStyle = spanStyle.drawStyle;
                if (drawStyle == null) {
                    drawStyle = IdentifierClient.KIND_4;
                }
                spanStyle.paint.prepare();

                // Color precedence is the textColor field, then the style's color, then black,
                // with 16 treated as unspecified at each step. For example, a null textColor and a
                // style color of 16 end in Colors.Black.
                long color;
                TextColor tc = this.textColor;
                if (tc != null) {
                    color = tc.value;
                } else {
                    color = Colors.Unspecified;
                }
                // 16 marks an unspecified color
                if (color == 16) {
                    if (this.textStyle.getColor() != 16) {
                        color = this.textStyle.getColor();
                    } else {
                        color = Colors.Black;
                    }
                }
                ParagraphTextPaint textPaint = paragraph.layoutImpl.textPaint;
                // The current render mode is saved so it can be put back after painting with mode
                // 3.
                int i = textPaint.renderMode;
                // A concrete color replaces any brush and shader left on the paint.
                if (color != 16) {
                    textPaint.setColor(JsonParser.toArgb(color));
                    textPaint.brush = null;
                    textPaint.brushSize = null;
                    textPaint.setShader(null);
                }
                textPaint.setShadow(shadow);
                textPaint.setTextDecoration(decoration);
                textPaint.setDrawStyle(drawStyle);

                textPaint.setRenderMode(3);

                paragraph.paint(canvas);

                textPaint.setRenderMode(i);
            } finally {
                if (clip) {
                    canvas.restore();
                }
            }
        }
    }

    /**
     * Action created on the first applySemantics call and reused on later calls for
     * GET_LAYOUT_RESULT.
     */
    public StateUpdateLambda onClick;

    @Override
    public void applySemantics(Event event) {
        StateUpdateLambda action;
        StateUpdateLambda actionLambda = onClick;
        if (actionLambda == null) {
            action = new StateUpdateLambda(this, 0);
            onClick = action;
        } else {
            action = actionLambda;
        }

        // The plain text is published as a one-element list.
        event.set(PreferenceKeys.TEXT,
                CollectionsKt.listOf(new EmptyString(text))
        );
        // Substitution state and the original text are published only when a substitution exists.
        if (textSubstitution != null) {
            PreferenceKey key1 = PreferenceKeys.SUBSTITUTION_ACTIVE;
            KProperty property1 = PreferenceKeyTable.properties[15];
            Boolean valueOf = textSubstitution.active;
            event.set(key1, valueOf);
            PreferenceKey key = PreferenceKeys.ORIGINAL_TEXT;
            KProperty property = PreferenceKeyTable.properties[14];
            EmptyString annotatedString = new EmptyString(textSubstitution.originalText);
            event.set(key, annotatedString);
        }
        // The set, show and clear actions are new objects on each call, unlike the cached onClick
        // action.
        event.set(SemanticsProperties.SET_SUBSTITUTION,
                new ActionWrapper(null, new StateUpdateLambda(this, 1))
        );
        event.set(SemanticsProperties.SHOW_SUBSTITUTION,
                new ActionWrapper(null, new StateUpdateLambda(this, 2))
        );

        event.set(SemanticsProperties.CLEAR_SUBSTITUTION,
                new ActionWrapper(null, new TextNodeAction(this, 17))
        );

        event.set(SemanticsProperties.GET_LAYOUT_RESULT,
                new ActionWrapper(null, action)
        );
    }

    @Override
    public ConstraintStates create(final LayoutNodeBase measureScope, LayoutParamsHolder measurable, long constraints) {
        Paragraph paragraph;
        int width;
        int height;
        // Same choice as in draw: the substitution's cache is used only when the substitution is
        // active and its cache is non-null.
        final ParagraphLayoutCache layoutCache = (textSubstitution == null || !textSubstitution.active || textSubstitution.cache == null) ? getLayoutCache() : textSubstitution.cache;
        boolean layoutChanged;
        layoutCache.update(measureScope);

        LayoutDirection layoutDirection = measureScope.getLayoutDirection();
        if (layoutCache.minLines > 1) {
            // Raise the minimum height so that at least minLines lines fit
            MinLinesConstrainer constrainer = JsonParser.resolveMinLinesConstrainer(layoutCache.minLinesConstrainer, layoutDirection, layoutCache.textStyle, layoutCache.density, layoutCache.fontFamilyResolver);
            layoutCache.minLinesConstrainer = constrainer;
            int minLines = layoutCache.minLines;
            float oneLineHeight = constrainer.oneLineHeight;
            float lineHeight = constrainer.lineHeight;
            // Line metrics are measured once, by laying out one-line and two-line replacement
            // texts. lineHeight is the extra height the second line adds, and both values are
            // stored on the constrainer for later calls.
            if (Float.isNaN(oneLineHeight) || Float.isNaN(lineHeight)) {
                oneLineHeight = ParagraphMeasurer.create(ReplacementText.ONE_LINE, constrainer.resolvedStyle, CoroutineLauncher.createDefault(0, 0, 15), constrainer.density, constrainer.fontFamilyResolver, 1).getHeight();
                lineHeight = ParagraphMeasurer.create(ReplacementText.TWO_LINES, constrainer.resolvedStyle, CoroutineLauncher.createDefault(0, 0, 15), constrainer.density, constrainer.fontFamilyResolver, 2).getHeight() - oneLineHeight;
                constrainer.oneLineHeight = oneLineHeight;
                constrainer.lineHeight = lineHeight;
            }
            // For example, oneLineHeight 20, lineHeight 18 and minLines 3 give round(18 * 2 + 20)
            // = 56, which is then clamped between 0 and the max height.
            int minHeight = minLines != 1
                    ? RangesKt.coerceAtMost(RangesKt.coerceAtLeast(Math.round(lineHeight * (minLines - 1) + oneLineHeight), 0), Constraints.maxHeight(constraints))
                    : Constraints.minHeight(constraints);
            int maxHeight = Constraints.maxHeight(constraints);
            // Only the min height is replaced; the widths and the max height pass through
            // unchanged.
            constraints = CoroutineLauncher.create(Constraints.minWidth(constraints), Constraints.maxWidth(constraints), minHeight, maxHeight);
        }

        paragraph = layoutCache.paragraph;
        TextLayoutInput lineLayout;
        // The paragraph is reused when the line layout is current and the direction is unchanged,
        // and either the constraints are identical, or the max width is equal, the paragraph still
        // fits the new max height and it did not overflow.
        if (paragraph != null && (lineLayout = layoutCache.lineLayout) != null && !lineLayout.isStale() && layoutDirection == layoutCache.layoutDirection
                && (Constraints.isSame(constraints, layoutCache.constraints) || Constraints.maxWidth(constraints) == Constraints.maxWidth(layoutCache.constraints) && !(Constraints.maxHeight(constraints) < paragraph.getHeight()) && !paragraph.layout.didOverflow)) {
            // Different constraints with the same max width recompute only the size and clip flag
            // for the existing paragraph.
            if (!Constraints.isSame(constraints, layoutCache.constraints)) {
                Paragraph current = layoutCache.paragraph;
                // Width uses the smaller of the max intrinsic width and the laid-out width, so
                // short text does not report the full line width.
                long lastSize = CoroutineLauncher.offsetConstraints(constraints, DelayHelper.sum(ItemSelector.toPx(Math.min(current.layoutImpl.layoutIntrinsics.getMaxIntrinsicWidth(), current.getWidth())), ItemSelector.toPx(current.getHeight())));
                layoutCache.lastSize = lastSize;
                // Clipping is needed when the coerced size is smaller than the paragraph on either
                // axis, unless overflow is 3.
                layoutCache.clip = layoutCache.overflow != 3 && (((int) (lastSize >> 32)) < current.getWidth() || ((int) (lastSize & 0xFFFFFFFFL)) < current.getHeight());
                layoutCache.constraints = constraints;
            }
            layoutChanged = false;
        } else {

            TextLayoutInput textLayoutInput = layoutCache.lineLayout;
            // The line layout is rebuilt only when it is missing, stale, or laid out for another
            // direction. Otherwise a constraint change keeps it and builds only a new paragraph.
            if (textLayoutInput == null || layoutDirection != layoutCache.layoutDirection || textLayoutInput.isStale()) {
                layoutCache.layoutDirection = layoutDirection;
                String text = layoutCache.text;
                TextStyle resolveStyle = Preconditions.resolveStyle(layoutCache.textStyle, layoutDirection);
                Painter density = layoutCache.density;
                textLayoutInput = new TextLayoutImpl(text, resolveStyle, CollectionsKt.emptyList(), CollectionsKt.emptyList(), layoutCache.fontFamilyResolver, density);

            }

            layoutCache.lineLayout = textLayoutInput;
            long resolveLayoutType = ImageTypeParser.resolveLayoutType(layoutCache.overflow, constraints, textLayoutInput.getMaxIntrinsicWidth(), layoutCache.softWrap);

            boolean softWrap = layoutCache.softWrap;
            int overflow = layoutCache.overflow;
            // maxLines is at least 1, and it is forced to 1 when soft wrap is off and overflow is
            // 2.
            int maxLines = softWrap || overflow != 2 ? RangesKt.coerceAtLeast(layoutCache.maxLines, 1) : 1;
            boolean z3 = layoutCache.overflow == 2;

            Paragraph paragraph2 = new Paragraph((TextLayoutImpl) textLayoutInput, maxLines, z3, resolveLayoutType);

            layoutCache.constraints = constraints;

            // The new paragraph's width and height are coerced into the constraints, and the
            // result is packed into one long, as in draw.
            long lastSize = CoroutineLauncher.offsetConstraints(constraints, DelayHelper.sum(ItemSelector.toPx(paragraph2.getWidth()), ItemSelector.toPx(paragraph2.getHeight())));
            layoutCache.lastSize = lastSize;
            layoutCache.clip = layoutCache.overflow != 3 && (((int) (lastSize >> 32)) < paragraph2.getWidth() || ((int) (lastSize & 0xFFFFFFFFL)) < paragraph2.getHeight());
            layoutCache.paragraph = paragraph2;
            layoutChanged = true;
        }

        TextLayoutInput textLayoutInput2 = layoutCache.lineLayout;
        if (textLayoutInput2 != null) {
            textLayoutInput2.isStale();
        }

        Unit unit = Unit.INSTANCE;

        Paragraph paragraph3 = layoutCache.paragraph;
        TextLayout textLayout = paragraph3.layout;
        long lastSize = layoutCache.lastSize;

        // Baselines are recomputed only for a new layout. An existing map is reused and its two
        // entries are overwritten with the baselines of the first and last lines.
        if (layoutChanged) {
            // Only a new layout marks the coordinator from requireCoordinator dirty.
            NodeUtils.requireCoordinator(this, 2).markDirty();
            Map map = baselines;
            if (map == null) {
                map = new LinkedHashMap(2);
            }

            map.put(DefaultAxisHolder.horizontalAxis, Math.round(textLayout.getLineBaseline(0)));
            map.put(DefaultAxisHolder.verticalAxis, Math.round(textLayout.getLineBaseline(textLayout.lineCount - 1)));
            baselines = map;
        }

        // Unpacks the stored size: the high 32 bits are the width and the low 32 bits are the
        // height.
        width = (int) (lastSize >> 32);
        height = (int) (lastSize & 0xFFFFFFFFL);

        // Width is capped at 262142 for the child constraints, while Integer.MAX_VALUE is kept as
        // an unbounded max width.
        int minWidth = Math.min(width, 262142);
        int maxWidth = (width == Integer.MAX_VALUE) ? Integer.MAX_VALUE : Math.min(width, 262142);
        int closest = CoroutineLauncher.coerceSize(maxWidth == Integer.MAX_VALUE ? minWidth : maxWidth);
        int maxHeight = (height != Integer.MAX_VALUE) ? Math.min(closest, height) : Integer.MAX_VALUE;

        // The wrapped measurable is measured under these derived constraints, but the result
        // reports the text's own width, height and baselines.
        PlaceableResult placeable = measurable.measure(CoroutineLauncher.create(minWidth, maxWidth, Math.min(closest, height), maxHeight));

        Map map2 = this.baselines;
        return measureScope.createMeasureResult(width, height, map2, new ResultBlock(placeable, 3));
    }
}
