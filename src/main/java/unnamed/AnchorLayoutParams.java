/*
 * Layout params for a child view that add an anchor view id and an anchor side to
 * ItemLayoutParams. Only the width and height constructor sets these, anchorId to -1 and
 * anchorSide to 0; the other constructors pass straight to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class AnchorLayoutParams extends ItemLayoutParams {
    public int anchorId;
    public int anchorSide;

    public AnchorLayoutParams(int i, int i2) {
        super(i, i2);
        this.anchorId = -1;
        this.anchorSide = 0;
    }

    public AnchorLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    public AnchorLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public AnchorLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
