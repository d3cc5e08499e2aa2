package com.brivanex.abp.home.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.db.publicDB.model.OfflinePackage;

import java.util.List;

/**
 * Search results built from offline packages: name, location detail and an optional distance.
 */
public class SearchAdapter extends BaseQuickAdapter<OfflinePackage, BaseViewHolder> {
    public SearchAdapter(@Nullable List<OfflinePackage> data) {
        super(R.layout.item_search, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OfflinePackage item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvLocation, item.getDetail());
        TextView tvDistanceStr = helper.itemView.findViewById(R.id.tvDistanceStr);
        String distanceStr = item.getDistanceStr();
        // The distance view is cleared when distanceStr is null or empty. Otherwise it
        // shows the localized prefix followed directly by distanceStr, with no separator added.
        if (!TextUtils.isEmpty(distanceStr)) {
            tvDistanceStr.setText(tvDistanceStr.getContext().getString(R.string.text_from_you) + distanceStr);
        } else {
            tvDistanceStr.setText("");
        }
    }
}
