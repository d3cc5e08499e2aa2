/*
 * Keeps a copy of the current section header pinned above a SwipeMenuRecyclerView while it
 * scrolls. After attachToRecyclerView, every scroll and layout change recomputes the first visible
 * data index and walks back to the nearest section item. It binds that section's title and arrow
 * into one floating view added beside the list. It then shifts that view upward when the next
 * section row reaches it. Data indices are list positions minus the list's header item count, and
 * the helper converts in both directions.
 */
package com.brivanex.abp.home.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivanex.R;
import com.brivanex.abp.home.adapter.HomeAdapter;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.util.StringUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

/**
 * Sticky headers
 */

public class StickyHeaderHelper extends RecyclerView.OnScrollListener implements View.OnLayoutChangeListener {
    private static final String TAG = "StickyHeaderHelper";

    private ImageView mStickyArrow;
    private View mStickyContainer;
    private TextView mStickyHeader;
    private View vDivider;

    private LinearLayoutManager mLayoutManager;
    private HomeAdapter mAdapter;
    private SwipeMenuRecyclerView mRecyclerView;
    /**
     * Index into the adapter data, not a list position; it is negative while only list header
     * items are at the top, which makes getStickyPosition find nothing.
     */
    private int firstVisibleItemPosition;
    /**
     * Data index of the section bound into the pinned view; it starts at -1, the same value as
     * RecyclerView.NO_POSITION, so the first updateHeader always binds.
     */
    private int mHeaderPosition = -1;

    /**
     * Call once before scrolling; it registers for both callbacks and builds the pinned view,
     * which needs the list to already have a ViewGroup parent.
     */
    public void attachToRecyclerView(SwipeMenuRecyclerView recyclerView, LinearLayoutManager layoutManager, HomeAdapter adapter) {
        mRecyclerView = recyclerView;
        mLayoutManager = layoutManager;
        mAdapter = adapter;

        mRecyclerView.addOnScrollListener(this);
        mRecyclerView.addOnLayoutChangeListener(this);
        initStickyHeadersHolder();
    }

    private void initStickyHeadersHolder() {
        mStickyContainer = View.inflate(mRecyclerView.getContext(), R.layout.item_home_header, null);
        mStickyContainer.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mStickyHeader = mStickyContainer.findViewById(R.id.tvHeader);
        mStickyArrow = mStickyContainer.findViewById(R.id.ivArrow);
        vDivider = mStickyContainer.findViewById(R.id.vDivider);

        ((ViewGroup) mRecyclerView.getParent()).addView(mStickyContainer);

        mStickyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts on whichever section is pinned, and only a type 0 section expands or
                // collapses.
                if (mAdapter.getData().get(mHeaderPosition).getItemType() == 0) {
                    mAdapter.expandOrClose();

                    if (mAdapter.isMyCreateExpand()) {
                        mStickyArrow.setRotation(90);
                        vDivider.setVisibility(View.GONE);
                    } else {
                        mStickyArrow.setRotation(0);
                        vDivider.setVisibility(View.VISIBLE);
                    }

                    // Adding the header item count turns the data index back into a list position,
                    // so the section's own row is scrolled to after toggling.
                    mLayoutManager.scrollToPosition(mHeaderPosition + mRecyclerView.getHeaderItemCount());
                }
            }
        });

    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition() - mRecyclerView.getHeaderItemCount();
        updateOrClearHeader();
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition() - mRecyclerView.getHeaderItemCount();
        updateOrClearHeader();
    }

    private void updateOrClearHeader() {
        int stickyPosition = getStickyPosition();
        if (stickyPosition != RecyclerView.NO_POSITION) {
            updateHeader(stickyPosition);
        } else {
            clearHeader();
        }
    }

    /**
     * Scans from the first visible data index back toward 0 for a type 0 or type 1 item; e.g. a
     * start of 5 with a type 1 item at 3 returns 3, and a negative start skips the loop and yields
     * NO_POSITION.
     */
    private int getStickyPosition() {
        List<FishPointBean> data = mAdapter.getData();

        int adapterFirstVisiblePosition = firstVisibleItemPosition;
        for (int i = adapterFirstVisiblePosition; i >= 0; i--) {
            FishPointBean item = data.get(i);

            if (item.getItemType() == 0 || item.getItemType() == 1) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Text, arrow and divider are rebound only when the section changes, but the offset is
     * recomputed on every call.
     */
    private void updateHeader(int headerPosition) {
        if (mHeaderPosition != headerPosition) {
            mStickyContainer.setVisibility(View.VISIBLE);
            mHeaderPosition = headerPosition;

            switch (mAdapter.getData().get(headerPosition).getItemType()) {
                case 0:
                    mStickyHeader.setText(StringUtils.getString(R.string.Home_Settings_MyCreation));
                    mStickyArrow.setVisibility(View.VISIBLE);
                    if (mAdapter.isMyCreateExpand()) {
                        mStickyArrow.setRotation(90);
                        vDivider.setVisibility(View.GONE);
                    } else {
                        mStickyArrow.setRotation(0);
                        vDivider.setVisibility(View.VISIBLE);
                    }
                    break;
                case 1:
                    mStickyHeader.setText(StringUtils.getString(R.string.Home_Settings_Nearby));
                    mStickyArrow.setVisibility(View.GONE);
                    vDivider.setVisibility(View.GONE);
                    break;
                default:
                    break;

            }
        }

        translateHeader();
    }

    /**
     * If a type 1 row's top is above the pinned view's bottom, the view moves up by the overlap,
     * e.g. height 120 and row top 80 give -40, so the incoming section pushes the old one out; the
     * scan stops at the first row of type 8, 9 or 10, and a later type 1 row overrides an earlier
     * one.
     */
    private void translateHeader() {
        int stickyHeaderHeight = mStickyContainer.getMeasuredHeight();
        int translationY = 0;
        int adapterFirstVisiblePosition = mRecyclerView.getHeaderItemCount();
        for (int i = adapterFirstVisiblePosition; i < mRecyclerView.getChildCount(); i++) {
            View child = mRecyclerView.getChildAt(i);
            if (child != null) {
                int position = mRecyclerView.getChildAdapterPosition(child);
                // Children being removed or not yet bound have no adapter position and are
                // skipped.
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                int itemType = mAdapter.getData().get(position - mRecyclerView.getHeaderItemCount()).getItemType();

                if (itemType == 1) {
                    int sectionTop = child.getTop();
                    if (sectionTop < stickyHeaderHeight) {
                        translationY = sectionTop - stickyHeaderHeight;
                    }
                } else if (itemType == 8) {
                    break;
                } else if (itemType == 9) {
                    break;
                } else if (itemType == 10) {
                    break;
                }
            }
        }
        mStickyContainer.setTranslationY(translationY);
    }

    /**
     * Resetting mHeaderPosition forces a full rebind when a section next becomes visible.
     */
    private void clearHeader() {
        mStickyContainer.setTranslationY(0);
        mStickyContainer.setVisibility(View.GONE);
        mHeaderPosition = RecyclerView.NO_POSITION;
    }
}
