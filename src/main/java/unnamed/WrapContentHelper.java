/*
 * Constraint helper that sizes itself around its first widget plus padding, respecting its minimum
 * size and the measure specs. When added to the solver, it centres that widget inside itself.
 */
package unnamed;

public final class WrapContentHelper extends ConstraintWidgetSub {
    @Override
    public final void measure(int i, int i2, int i3, int i4) {
        int i5 = this.padLeft;
        int i6 = this.padRight;
        int i7 = this.padTop;
        int i8 = this.padBottom;
        int i9 = i5 + i6;
        int i10 = i7 + i8;
        // With no widgets, the content size is padding alone.
        if (this.widgetCount > 0) {
            i9 += this.widgets[0].getWidth();
            i10 += this.widgets[0].getHeight();
        }
        int max = Math.max(this.minWidth, i9);
        int max2 = Math.max(this.minHeight, i10);
        // The width mode follows MeasureSpec. EXACTLY keeps i2 and AT_MOST caps the content width,
        // so content 120 with a limit of 100 gives 100. UNSPECIFIED uses the content width, and
        // any other mode gives 0.
        if (i != 1073741824) {
            if (i == Integer.MIN_VALUE) {
                max = Math.min(max, i2);
            } else if (i != 0) {
                max = 0;
            }
            i2 = max;
        }
        // The height uses the same rules with mode i3 and size i4.
        if (i3 != 1073741824) {
            if (i3 != Integer.MIN_VALUE) {
                i4 = i3 != 0 ? 0 : max2;
            } else {
                i4 = Math.min(max2, i4);
            }
        }
        this.measuredWidth = i2;
        this.measuredHeight = i4;
        setWidth(i2);
        setHeight(i4);
        // The flag is true only when there is a first widget to wrap.
        this.hasHelperWidgets = this.widgetCount > 0;
    }

    @Override
    public final void addToSolver(ChainSolver chainSolver, boolean z) {
        super.addToSolver(chainSolver, z);
        if (this.widgetCount > 0) {
            LayoutWidget widget = this.widgets[0];
            // The widget is reset before it gets a 0.5 bias on both axes and connections from its
            // anchors 2 to 5 to the matching anchors on this helper.
            widget.reset();
            widget.verticalBias = 0.5f;
            widget.horizontalBias = 0.5f;
            widget.connect(2, this, 2, 0);
            widget.connect(4, this, 4, 0);
            widget.connect(3, this, 3, 0);
            widget.connect(5, this, 5, 0);
        }
    }
}
