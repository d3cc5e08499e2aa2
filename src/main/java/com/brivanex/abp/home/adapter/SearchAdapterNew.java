package com.brivanex.abp.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.home.bean.SearchBeanNew;

import java.util.List;

/**
 * Search results from SearchBeanNew: name, detail and an optional distance.
 */
public class SearchAdapterNew extends BaseQuickAdapter<SearchBeanNew, BaseViewHolder> {
    public SearchAdapterNew(@Nullable List<SearchBeanNew> data) {
        super(R.layout.item_search_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBeanNew item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvDetail, item.getDetail());

        TextView tvDistanceStr = helper.itemView.findViewById(R.id.tvDistanceStr);
        String distanceStr = item.getDistanceStr();
        // The text is cleared when distanceStr is null or empty. The text is the localized prefix
        // followed directly by distanceStr, with no separator added.
        if (!TextUtils.isEmpty(distanceStr)) {
            tvDistanceStr.setText(tvDistanceStr.getContext().getString(R.string.text_from_you) + distanceStr);
        } else {
            tvDistanceStr.setText("");
        }
    }
}
