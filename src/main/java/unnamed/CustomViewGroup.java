/*
 * A ViewGroup that takes no part in layout. It measures to 0 by 0, reports no children, ignores
 * layout requests and stops invalidation from passing through it. drawChildLayer lets callers draw
 * a child through the Canvas2 wrapper.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class CustomViewGroup extends ViewGroup {

    public final void drawChildLayer(Canvas2 canvas, View view, long j) {
        super.drawChild(CanvasCompat.unwrap(canvas), view, j);
    }

    @Override // android.view.View
    public final void forceLayout() {
    }

    /**
     * This method is not final, so subclasses may report their own count.
     */
    @Override // android.view.ViewGroup
    public int getChildCount() {
        return 0;
    }

    @Override // android.view.ViewGroup
    public final ViewParent invalidateChildInParent(int[] iArr, Rect rect) {
        // Returning null ends the upward invalidate walk at this group.
        return null;
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override // android.view.View
    public final void onMeasure(int i, int i2) {
        setMeasuredDimension(0, 0);
    }

    @Override // android.view.View
    public final void requestLayout() {
    }

    public CustomViewGroup(Context context) {
        super(context);
    }
}
