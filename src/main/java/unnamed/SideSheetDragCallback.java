/*
 * Supplies side-specific geometry for a SideSheetBehavior: position bounds, margins, drag progress
 * and release decisions. Side 0 works with left margins and edges, and any other value works with
 * right ones. Every result is computed on demand from the behavior's fields l, m, n, o and k and
 * from the sheet or parent view, so it follows any change to those fields.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetDragCallback extends DelayHelper {
    public final int side;
    public final SideSheetBehavior behavior;

    public SideSheetDragCallback(SideSheetBehavior sideSheetBehavior, int i) {
        this.side = i;
        this.behavior = sideSheetBehavior;
    }

    @Override
    public final int getMarginStart(ViewGroup.MarginLayoutParams params) {
        switch (this.side) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final int getMinPosition() {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                // Both results are clamped at 0. With n 0 and o 0, side 0 gives 0; the other side,
                // with m 1080, l 300 and o 0, gives 780.
                return Math.max(0, sideSheetBehavior.n + sideSheetBehavior.o);
            default:
                return Math.max(0, (sideSheetBehavior.m - sideSheetBehavior.l) - sideSheetBehavior.o);
        }
    }

    @Override
    public final int getMaxPosition() {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                // With l 300 and o 0, side 0 gives -300, while the other side returns m, for
                // example 1080.
                return -sideSheetBehavior.l - sideSheetBehavior.o;
            default:
                return sideSheetBehavior.m;
        }
    }

    @Override
    public final int getEdgeOffset() {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                return sideSheetBehavior.o;
            default:
                return sideSheetBehavior.m;
        }
    }

    @Override
    public final int getHiddenPosition() {
        switch (this.side) {
            case 0:
                return -this.behavior.l;
            default:
                // For any side other than 0, the hidden position equals getMinPosition.
                return getMinPosition();
        }
    }

    @Override
    public final int getViewEdge(View sheet) {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                return sheet.getRight() + sideSheetBehavior.o;
            default:
                return sheet.getLeft() - sideSheetBehavior.o;
        }
    }

    @Override
    public final int getParentEdge(CoordinatorLayout parent) {
        switch (this.side) {
            case 0:
                return parent.getLeft();
            default:
                return parent.getRight();
        }
    }

    @Override
    public final int getDirectionSign() {
        switch (this.side) {
            case 0:
                return 1;
            default:
                // Only side 0 yields 1; any other side yields 0, not -1.
                return 0;
        }
    }

    @Override
    public final boolean isDraggingOut(float velocityX) {
        switch (this.side) {
            case 0:
                return velocityX > 0.0f;
            default:
                return velocityX < 0.0f;
        }
    }

    @Override
    public final boolean isNearHiddenEdge(View droppedSheet) {
        int i = this.side;
        boolean z = false;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                // With min 0 and max -300 the threshold is 150, so side 0 counts a right edge
                // below 150 as near. For the other side, with m 1080 and min 780, the threshold is
                // 930 and the left edge must exceed it.
                if (droppedSheet.getRight() < (getMinPosition() - getMaxPosition()) / 2) {
                    z = true;
                    break;
                }
                break;
            default:
                if ((sideSheetBehavior.m + getMinPosition()) / 2 < droppedSheet.getLeft()) {
                    z = true;
                    break;
                }
                break;
        }
        return z;
    }

    @Override
    public final boolean isFastFling(float velocityX, float velocityY) {
        switch (this.side) {
            case 0:
                // Both sides use the same test: horizontal speed must exceed vertical speed and
                // must also exceed 500.
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
            default:
                return Math.abs(velocityX) > Math.abs(velocityY) && Math.abs(velocityX) > 500.0f;
        }
    }

    @Override
    public final boolean shouldHideOnRelease(View draggedSheet, float velocity) {
        int i = this.side;
        boolean z = false;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                float left = draggedSheet.getLeft();
                // Projects the edge by velocity times k and hides when the magnitude of the result
                // exceeds 0.5.
                if (Math.abs(left + (velocity * sideSheetBehavior.k)) > 0.5f) {
                    z = true;
                    break;
                }
                break;
            default:
                float right = draggedSheet.getRight();
                if (Math.abs(right + (velocity * sideSheetBehavior.k)) > 0.5f) {
                    z = true;
                    break;
                }
                break;
        }
        return z;
    }

    @Override
    public final void setMargin(ViewGroup.MarginLayoutParams params, int margin) {
        switch (this.side) {
            case 0:
                params.leftMargin = margin;
                return;
            default:
                params.rightMargin = margin;
                return;
        }
    }

    @Override
    public final void setMarginForPosition(ViewGroup.MarginLayoutParams params, int position, int marginStart) {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                // Side 0 copies marginStart into leftMargin only when position is at most m. The
                // other side sets the right margin to m minus position, so m 1080 and position 900
                // give 180. A position above m leaves the params unchanged.
                if (position <= sideSheetBehavior.m) {
                    params.leftMargin = marginStart;
                    return;
                }
                return;
            default:
                int i2 = sideSheetBehavior.m;
                if (position <= i2) {
                    params.rightMargin = i2 - position;
                    return;
                }
                return;
        }
    }

    @Override
    public final int getMargin(ViewGroup.MarginLayoutParams params) {
        switch (this.side) {
            case 0:
                return params.leftMargin;
            default:
                return params.rightMargin;
        }
    }

    @Override
    public final float getProgress(int position) {
        int i = this.side;
        SideSheetBehavior sideSheetBehavior = this.behavior;
        switch (i) {
            case 0:
                float maxPosition = getMaxPosition();
                // Progress is linear between max and min. For side 0, with max -300 and min 0,
                // position -150 gives 0.5. For the other side, with m 1080 and min 780, position
                // 930 gives 0.5. If min equals max, the float division yields NaN or infinity.
                return (position - maxPosition) / (getMinPosition() - maxPosition);
            default:
                float f = sideSheetBehavior.m;
                return (f - position) / (f - getMinPosition());
        }
    }
}
