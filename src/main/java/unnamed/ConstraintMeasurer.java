/*
 * Measures the Android view behind one constraint widget and reports its size and baseline through
 * a MeasureResult. measureWidget turns each axis's dimension behaviour into a MeasureSpec, built
 * from the parent specs and paddings in this object's fields, so those fields must be set before
 * it is called. It may reuse the widget's earlier size, skip measuring, or measure the child once
 * or twice after applying min/max limits and the dimension ratio. It then flags whether the solver
 * must run again.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

public final class ConstraintMeasurer {
    /**
     * Its i field supplies the bits tested in measureWidget: 256 allows reuse of the previous
     * measurement, and while 1 is set the dimension ratio is not applied.
     */
    public final ConstraintLayout layout;
    public final ConstraintLayout parentLayout;
    /**
     * Parent width and height specs, used as the base for getChildMeasureSpec in the wrap-content,
     * match-constraint and match-parent cases.
     */
    public int widthSpec;
    public int heightSpec;
    /**
     * Horizontal padding total that getChildMeasureSpec subtracts from the parent width spec.
     */
    public int paddingWidth;
    public int paddingHeight;
    /**
     * paddingTop and paddingBottom are summed to form the vertical padding in measureWidget.
     */
    public int paddingTop;
    public int paddingBottom;


    public ConstraintMeasurer(ConstraintLayout layout, ConstraintLayout parentLayout) {
        this.layout = layout;
        this.parentLayout = parentLayout;
    }

    /**
     * Returns true when a spec change would not change the result. That holds if the specs are
     * identical, or if the new spec b is EXACTLY while the old spec a was AT_MOST or UNSPECIFIED
     * and b's size equals the current size c. Example: a = AT_MOST 300, b = EXACTLY 120, c = 120
     * gives true; with c = 150 it gives false.
     */
    public static boolean isMeasureSpecExact(int a, int b, int c) {
        if (a != b) {
            int mode1 = View.MeasureSpec.getMode(a);
            int mode2 = View.MeasureSpec.getMode(b);
            int size2 = View.MeasureSpec.getSize(b);
            boolean isSizeValid = mode2 == 0x40000000 && (mode1 == 0x80000000 || mode1 == 0) && c == size2;
            return isSizeValid;
        } else {
            return true;
        }
    }

    /**
     * Writes measuredWidth, measuredHeight and measuredBaseline into measurer, and after a real
     * measurement also measuredHasBaseline and measuredNeedsSolverPass. A null widget, a widget
     * without a parent, or a null companion view returns with measurer left as it was.
     */
    public final void measureWidget(ConstraintWidget widget, MeasureResult measurer) {
        if (widget == null) {
            return;
        }

        Anchor start = widget.mLeft;
        Anchor end = widget.mRight;

        // Visibility 8 is View.GONE, so a gone widget that is not animating takes no space and its
        // size and baseline are zeroed.
        if (widget.mVisibility == 8 && !widget.mAnimated) {
            measurer.measuredWidth = 0;
            measurer.measuredHeight = 0;
            measurer.measuredBaseline = 0;
            return;
        }

        if (widget.mParent == null) {
            return;
        }

        Logger logger = ConstraintLayout.p;

        DimensionBehaviour horizontalDimensionBehaviour = measurer.horizontalBehaviour;

        DimensionBehaviour verticalDimensionBehaviour = measurer.verticalBehaviour;

        int horizontalSize = measurer.horizontalDimension;

        int verticalSize = measurer.verticalDimension;

        int verticalPadding = paddingTop + paddingBottom;

        int horizontalPadding = paddingWidth;

        View child = widget.mCompanionWidget;

        int widthSpec = 0;
        int heightSpec = 0;

        // By ordinal, case 0 forces an exact spec at the requested size and case 1 asks for
        // wrap-content within the parent spec. Case 2 starts from wrap-content and may switch to
        // exact. Case 3 asks for match-parent minus padding and the horizontal margins.
        switch (horizontalDimensionBehaviour.ordinal()) {
            case 0:
                widthSpec = View.MeasureSpec.makeMeasureSpec(horizontalSize, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                widthSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, horizontalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                widthSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, horizontalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                boolean isMatchConstraintWidth = widget.mMatchConstraintDefaultWidth == 1;
                int widthStrategy = measurer.measureStrategy;
                if (widthStrategy == 1 || widthStrategy == 2) {
                    boolean otherDimensionStable = child.getMeasuredHeight() == widget.getHeight();
                    // Under strategy 1 or 2 the width is locked to the widget's current width when
                    // any of these holds: the strategy is 2, the default isn't 1, the height
                    // already agrees with the child, the child is a Placeholder, or the width is
                    // already resolved.
                    if (measurer.measureStrategy == 2 || !isMatchConstraintWidth
                            || (isMatchConstraintWidth && otherDimensionStable)
                            || child instanceof Placeholder || widget.isResolvedHorizontally()) {
                        widthSpec = View.MeasureSpec.makeMeasureSpec(widget.getWidth(), View.MeasureSpec.EXACTLY);
                    }
                }
                break;
            case 3:
                widthSpec = ViewGroup.getChildMeasureSpec(this.widthSpec, horizontalPadding +
                        ((start != null) ? (start.margin) : 0)
                    + ((end != null) ? (end.margin) : 0), ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            default:
                break;
        }

        // Same choice as for width, using the vertical padding and the height fields.
        switch (verticalDimensionBehaviour.ordinal()) {
            case 0:
                heightSpec = View.MeasureSpec.makeMeasureSpec(verticalSize, View.MeasureSpec.EXACTLY);
                break;
            case 1:
                heightSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, verticalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            case 2:
                heightSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, verticalPadding, ViewGroup.LayoutParams.WRAP_CONTENT);
                boolean isMatchConstraintHeight = widget.mMatchConstraintDefaultHeight == 1;
                int heightStrategy = measurer.measureStrategy;
                if (heightStrategy == 1 || heightStrategy == 2) {
                    boolean otherDimensionStable = child.getMeasuredWidth() == widget.getWidth();
                    if (measurer.measureStrategy == 2 || !isMatchConstraintHeight
                            || (isMatchConstraintHeight && otherDimensionStable)
                            || child instanceof Placeholder || widget.isResolvedVertically()) {
                        heightSpec = View.MeasureSpec.makeMeasureSpec(widget.getHeight(), View.MeasureSpec.EXACTLY);
                    }
                }
                break;
            case 3:
                heightSpec = ViewGroup.getChildMeasureSpec(this.heightSpec, verticalPadding +
                        ((start != null) ? (widget.mTop.margin) : 0)
                    + ((end != null) ? (widget.mBottom.margin) : 0), ViewGroup.LayoutParams.MATCH_PARENT);
                break;
            default:
                break;
        }

        // Reuse requires flag 256, the child's size equal to the widget's and strictly smaller
        // than the parent's, the same baseline, and no pending measure request. Both spec changes
        // must also pass isMeasureSpecExact.
        ConstraintWidget optimizer = (ConstraintWidgetContainer) widget.mParent;

        // Reuse the previous measurement when the child already matches it.
        if (optimizer != null && CoroutineUtils.hasFlag(this.layout.i, 256)
                && child.getMeasuredWidth() == widget.getWidth()
                && child.getMeasuredWidth() < optimizer.getWidth() && child.getMeasuredHeight() == widget.getHeight()
                && child.getMeasuredHeight() < optimizer.getHeight() && child.getBaseline() == widget.mBaselineDistance
                && !widget.isMeasureRequested()
                && isMeasureSpecExact(widget.mLastHorizontalMeasureSpec, widthSpec, widget.getWidth())
                && isMeasureSpecExact(widget.mLastVerticalMeasureSpec, heightSpec, widget.getHeight())) {
            measurer.measuredWidth = widget.getWidth();
            measurer.measuredHeight = widget.getHeight();
            measurer.measuredBaseline = widget.mBaselineDistance;
            return;
        }

        boolean horizontalMatchConstraints = horizontalDimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalMatchConstraints = verticalDimensionBehaviour == DimensionBehaviour.MATCH_CONSTRAINT;
        boolean verticalDimensionKnown = verticalDimensionBehaviour == DimensionBehaviour.MATCH_PARENT
                || verticalDimensionBehaviour == DimensionBehaviour.FIXED;
        boolean horizontalDimensionKnown = horizontalDimensionBehaviour == DimensionBehaviour.MATCH_PARENT
                || horizontalDimensionBehaviour == DimensionBehaviour.FIXED;
        // A ratio applies only on a match-constraint axis with a positive ratio, and only when the
        // other axis is match-parent or fixed, so that axis can drive it.
        boolean horizontalUseRatio = horizontalMatchConstraints && widget.mDimensionRatio > 0.0F;
        boolean verticalUseRatio = verticalMatchConstraints && widget.mDimensionRatio > 0.0F;

        if (child != null) {
            ConstraintLayoutParams layoutParams = (ConstraintLayoutParams) child.getLayoutParams();
            int strategy = measurer.measureStrategy;
            int baseline;
            int targetWidth;
            int targetHeight;
            // When both axes are match-constraint with default 0 and the strategy is neither 1 nor
            // 2, the child is not measured. A zero size is reported, and the solver flag is set
            // unless both requested dimensions are zero.
            if (strategy != 1 && strategy != 2 && horizontalMatchConstraints && widget.mMatchConstraintDefaultWidth == 0
                    && verticalMatchConstraints && widget.mMatchConstraintDefaultHeight == 0) {
                baseline = 0;
                targetWidth = 0;
                targetHeight = 0;
            } else {
                // Views implementing MeasureCallback measure through the virtual widget; all other
                // views get a normal View.measure.
                if (child instanceof MeasureCallback && widget instanceof ConstraintWidgetSub) {
                    ConstraintWidgetSub virtualWidget = (ConstraintWidgetSub) widget;
                    ((MeasureCallback) child).onMeasure(virtualWidget, widthSpec, heightSpec);
                } else {
                    child.measure(widthSpec, heightSpec);
                }

                // Records the specs so a later call can compare them in isMeasureSpecExact.
                widget.mLastHorizontalMeasureSpec = widthSpec;
                widget.mLastVerticalMeasureSpec = heightSpec;
                widget.measured = false;
                int measuredWidth = child.getMeasuredWidth();
                int measuredHeight = child.getMeasuredHeight();
                baseline = child.getBaseline();
                // Clamps to min and then max, so max wins on conflict: min 50, max 40 and measured
                // 30 give 50, then 40. A limit of 0 or less is ignored.
                if (widget.mMatchConstraintMinWidth > 0) {
                    targetWidth = Math.max(widget.mMatchConstraintMinWidth, measuredWidth);
                } else {
                    targetWidth = measuredWidth;
                }

                if (widget.mMatchConstraintMaxWidth > 0) {
                    targetWidth = Math.min(widget.mMatchConstraintMaxWidth, targetWidth);
                }

                if (widget.mMatchConstraintMinHeight > 0) {
                    targetHeight = Math.max(widget.mMatchConstraintMinHeight, measuredHeight);
                } else {
                    targetHeight = measuredHeight;
                }

                if (widget.mMatchConstraintMaxHeight > 0) {
                    targetHeight = Math.min(widget.mMatchConstraintMaxHeight, targetHeight);
                }

                // Unless flag 1 is set, a ratio axis is derived from the other axis, rounding half
                // up. Height 100 with ratio 1.5 gives width 150; width 200 with ratio 1.5 gives
                // height 133, since 133.33 + 0.5 is truncated.
                if (!CoroutineUtils.hasFlag(this.layout.i, 1)) {
                    if (horizontalUseRatio && verticalDimensionKnown) {
                        targetWidth = (int) (targetHeight * widget.mDimensionRatio + 0.5F);
                    } else if (verticalUseRatio && horizontalDimensionKnown) {
                        targetHeight = (int) (targetWidth / widget.mDimensionRatio + 0.5F);
                    }
                }

                // If clamping or the ratio changed a size, the child is remeasured with an exact
                // spec on each changed axis. The child's new size and baseline are then taken as
                // final, even if the child does not honour the exact spec.
                if (measuredWidth != targetWidth || measuredHeight != targetHeight) {
                    if (measuredWidth != targetWidth)
                        widthSpec = View.MeasureSpec.makeMeasureSpec(targetWidth, View.MeasureSpec.EXACTLY);

                    if (measuredHeight != targetHeight)
                        heightSpec = View.MeasureSpec.makeMeasureSpec(targetHeight, View.MeasureSpec.EXACTLY);

                    child.measure(widthSpec, heightSpec);
                    widget.mLastHorizontalMeasureSpec = widthSpec;
                    widget.mLastVerticalMeasureSpec = heightSpec;
                    widget.measured = false;
                    targetWidth = child.getMeasuredWidth();
                    targetHeight = child.getMeasuredHeight();
                    baseline = child.getBaseline();
                }
            }

            // A baseline of -1 means none, but helpers always report one. The solver needs another
            // pass when the final size differs from the requested dimensions, or when a real
            // baseline differs from the widget's stored one.
            boolean hasBaseline = baseline != -1;
            measurer.measuredNeedsSolverPass = targetWidth != measurer.horizontalDimension
                    || targetHeight != measurer.verticalDimension;
            if (layoutParams.isHelper) {
                hasBaseline = true;
            }

            if (hasBaseline && baseline != -1 && widget.mBaselineDistance != baseline) {
                measurer.measuredNeedsSolverPass = true;
            }

            measurer.measuredWidth = targetWidth;
            measurer.measuredHeight = targetHeight;
            measurer.measuredHasBaseline = hasBaseline;
            measurer.measuredBaseline = baseline;
            return;
        }
    }

}
