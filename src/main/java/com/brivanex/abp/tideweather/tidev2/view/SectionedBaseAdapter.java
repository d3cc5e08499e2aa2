/*
 * Flattens sections into one range of list positions: each section takes one header row, then its
 * items. The final BaseAdapter methods turn a flat position into a section and an index within it,
 * then call the subclass's section-based methods. Each lookup walks the sections from the start,
 * so its cost grows with the section count. Headers and items report separate view types, so the
 * list recycles each kind only into views of its own kind.
 */
package com.brivanex.abp.tideweather.tidev2.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A list adapter in sections: each section is a header row followed by its items. Subclasses
 * give the sections, their items and the views; PinnedHeaderListView keeps the header of the
 * section at the top pinned.
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
    private static final int HEADER_VIEW_TYPE = 0;
    private static final int ITEM_VIEW_TYPE = 1;

    public abstract int getSectionCount();

    public abstract int getCountForSection(int section);

    public abstract Object getItem(int section, int position);

    public abstract long getItemId(int section, int position);

    public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

    public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

    @Override
    public final int getCount() {
        int count = 0;
        // Example: sections of 3, 0 and 2 items give 4 + 1 + 3 = 8 rows.
        for (int section = 0; section < getSectionCount(); section++) {
            count += getCountForSection(section) + 1;
        }
        return count;
    }

    /** The section of a list position. */
    public final int getSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + getCountForSection(section) + 1;
            if (position < end) {
                return section;
            }
            start = end;
        }
        // Past the last row this gives the last section; with no sections it gives -1.
        return getSectionCount() - 1;
    }

    /** The item within its section of a list position, -1 for the section's header. */
    public int getPositionInSectionForPosition(int position) {
        int start = 0;
        for (int section = 0; section < getSectionCount(); section++) {
            int end = start + getCountForSection(section) + 1;
            if (position < end) {
                // With the sections above, position 5 is the third section's header (5 - 5 - 1 =
                // -1) and position 6 is its first item (0).
                return position - start - 1;
            }
            start = end;
        }
        // Past the last row -1 is returned, so such a position counts as a header.
        return -1;
    }

    public final boolean isSectionHeader(int position) {
        return getPositionInSectionForPosition(position) < 0;
    }

    @Override
    public final Object getItem(int position) {
        int item = getPositionInSectionForPosition(position);
        return item < 0 ? null : getItem(getSectionForPosition(position), item);
    }

    @Override
    public final long getItemId(int position) {
        int item = getPositionInSectionForPosition(position);
        return item < 0 ? -1 : getItemId(getSectionForPosition(position), item);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        int section = getSectionForPosition(position);
        int item = getPositionInSectionForPosition(position);
        if (item < 0) {
            return getSectionHeaderView(section, convertView, parent);
        }
        return getItemView(section, item, convertView, parent);
    }

    @Override
    public final int getItemViewType(int position) {
        return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
    }

    @Override
    public final int getViewTypeCount() {
        // Must stay 2: the types returned above are 0 and 1, and ListView needs each type to be
        // below this count.
        return 2;
    }
}
