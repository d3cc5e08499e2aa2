package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between list rows: each row but (unless lastItemDecorated) the last is followed by a
 * gap of thickness pixels, below it in a vertical list (orientation 1) and to its right in a
 * horizontal one (orientation 0). The gap is painted in the divider colour, inset by insetStart
 * and insetEnd across the list; colour 0 leaves only the space.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {
    public int orientation;
    public int thickness;
    public int insetStart;
    public int insetEnd;
    public boolean lastItemDecorated = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();

    public ListItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(0);
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    private boolean decorates(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) {
            return false;
        }
        return lastItemDecorated || position < adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.setEmpty();
        if (!decorates(view, parent)) {
            return;
        }
        if (orientation == RecyclerView.VERTICAL) {
            outRect.bottom = thickness;
        } else {
            outRect.right = thickness;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (paint.getColor() == 0 || thickness <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!decorates(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (orientation == RecyclerView.VERTICAL) {
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                canvas.drawRect(parent.getPaddingLeft() + insetStart, bottom - thickness,
                        parent.getWidth() - parent.getPaddingRight() - insetEnd, bottom, paint);
            } else {
                int right = bounds.right + Math.round(child.getTranslationX());
                canvas.drawRect(right - thickness, parent.getPaddingTop() + insetStart,
                        right, parent.getHeight() - parent.getPaddingBottom() - insetEnd, paint);
            }
        }
    }
}
