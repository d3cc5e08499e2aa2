package com.brivanex.abp.tideweather.tidev2.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists whose data is replaced while they lay out (rows of a page that
 * is being rebound): a layout that finds the data changed under it is dropped, the next one shows
 * the new data.
 */
public class LinearLayoutManagerPlus extends LinearLayoutManager {

    public LinearLayoutManagerPlus(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // RecyclerView's "Inconsistency detected" when the adapter changed during the layout.
        }
    }
}
