/*
 * Lists a fixed array of feedback-type wrappers, one row per wrapper, using the language item
 * layout. Each row shows its type's title and a check mark only when that wrapper is selected.
 * Clicks go to a ClickHandler2 built with the wrapper, this adapter, the holder and the type.
 */
package com.garneria.tide.ui.activity;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.garneria.tide.network.FeedBack;
import com.brivanex.R;

import unnamed.ClickHandler2;
import unnamed.BindingViewHolder;
import unnamed.ItemLanguageBinding;
import unnamed.IndexedItem2;
import unnamed.BaseAdapter2;
import unnamed.BindingInflater;

public final class FeedbackTypeAdapter extends BaseAdapter2 {
    public final FeedbackTypesActivity.FeedbackTypeWrapper[] wrappers;

    /**
     * The array is kept by reference, so the row count follows its length; a null array would fail
     * in getItemCount.
     */
    public FeedbackTypeAdapter(FeedbackTypesActivity.FeedbackTypeWrapper[] feedbackTypeWrapperArr) {
        this.wrappers = feedbackTypeWrapperArr;
    }

    @Override
    public final int getItemCount() {
        return this.wrappers.length;
    }

    @Override
    public final void onBindViewHolder(IndexedItem2 holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        ItemLanguageBinding binding = (ItemLanguageBinding) bindingViewHolder.binding;
        FeedbackTypesActivity.FeedbackTypeWrapper feedbackTypeWrapper = this.wrappers[position];
        FeedBack.FeedBackType type = feedbackTypeWrapper.type;
        binding.titleText.setText(type.getTitle());
        // The check mark is only visible for the selected type
        binding.checkView.setVisibility(feedbackTypeWrapper.selected ? View.VISIBLE : View.INVISIBLE);
        // A new listener is built on every bind, so a reused row always acts on the wrapper
        // currently bound to it.
        binding.root.setOnClickListener(new ClickHandler2(0, feedbackTypeWrapper, this, bindingViewHolder, type));
    }

    @Override
    public final IndexedItem2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // Passing false inflates the row without adding it to viewGroup.
        ItemLanguageBinding binding = (ItemLanguageBinding) BindingInflater.inflate(inflater, R.layout.layout_language_item, viewGroup, false);
        return new BindingViewHolder(binding);
    }
}
