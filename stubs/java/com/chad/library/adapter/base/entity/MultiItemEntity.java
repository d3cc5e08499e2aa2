// Stand-in for BRVAH (BaseRecyclerViewAdapterHelper), which no registry serves: an item of a list with several row types.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    /** The row type, which picks the row's layout. */
    int getItemType();
}
