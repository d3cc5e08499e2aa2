/*
 * Draws the list as usual, then paints over its top a copy of the header of the section that holds
 * the first visible row, so that header stays in view while the section's items scroll. The
 * adapter builds the header view once per section, reusing the previous view, and it is measured
 * to the list's inner width. setAdapter clears that cache. Pinning needs a SectionedBaseAdapter;
 * with any other adapter the list draws plainly.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A list of a SectionedBaseAdapter's sections whose top section keeps its header drawn at the top
 * while its items scroll under it; the next header pushes it up.
 */
public class PinnedHeaderListView extends ListView {
    private SectionedBaseAdapter mAdapter;
    private View mCurrentHeader;
    private int mCurrentSection = -1;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        mAdapter = adapter instanceof SectionedBaseAdapter ? (SectionedBaseAdapter) adapter : null;
        mCurrentHeader = null;
        mCurrentSection = -1;
        super.setAdapter(adapter);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int first = getFirstVisiblePosition();
        // Nothing is pinned for an empty list, or when row 0 (the first section's own header) is
        // fully in view.
        if (mAdapter == null || mAdapter.getCount() == 0 || getChildCount() == 0
                || (first == 0 && getChildAt(0).getTop() >= 0)) {
            return;
        }
        int section = mAdapter.getSectionForPosition(first);
        if (section != mCurrentSection || mCurrentHeader == null) {
            mCurrentHeader = mAdapter.getSectionHeaderView(section, mCurrentHeader, this);
            mCurrentSection = section;
            int width = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            mCurrentHeader.measure(width, height);
            mCurrentHeader.layout(0, 0, mCurrentHeader.getMeasuredWidth(), mCurrentHeader.getMeasuredHeight());
        }
        // The next section's header, when it reaches the pinned one, pushes it up.
        float offset = 0;
        // Example: with a 48 px pinned header and the next header's top at 30 px, offset is -18,
        // so the pinned one is drawn 18 px higher. Only the first header below row 0 counts.
        for (int i = 1; i < getChildCount(); i++) {
            if (mAdapter.isSectionHeader(first + i)) {
                int top = getChildAt(i).getTop();
                if (top < mCurrentHeader.getMeasuredHeight()) {
                    offset = top - mCurrentHeader.getMeasuredHeight();
                }
                break;
            }
        }
        int saved = canvas.save();
        canvas.translate(getPaddingLeft(), offset);
        mCurrentHeader.draw(canvas);
        canvas.restoreToCount(saved);
    }
}
