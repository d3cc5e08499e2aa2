/*
 * A subclass gives one row layout id and fills rows in toConvert. Each row is inflated into a
 * plain BaseSimpleViewHolder, then cast to VH for binding. setData keeps the given list itself
 * rather than a copy, turns null into an empty list and redraws every row. getData returns that
 * same list, so a caller who edits it must notify the adapter.
 */
package com.fenvirio.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over one row layout: each row is bound by toConvert with its item.
 */
public abstract class BaseSimpleAdapter<T, VH extends BaseSimpleViewHolder> extends RecyclerView.Adapter<BaseSimpleViewHolder> {
    private final int mLayoutResId;
    private List<T> mData = new ArrayList<>();

    public BaseSimpleAdapter(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    protected abstract void toConvert(VH helper, T item);

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    @NonNull
    @Override
    public BaseSimpleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(mLayoutResId, parent, false);
        return new BaseSimpleViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseSimpleViewHolder holder, int position) {
        // Positions run from 0 to mData.size() - 1, the count that getItemCount reports.
        toConvert((VH) holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
