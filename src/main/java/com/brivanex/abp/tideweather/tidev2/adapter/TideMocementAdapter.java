/*
 * Binds each MovementShow to one row of the tide_movement_item layout. The item's picture, max and
 * level feed the StepArcView in the row, and its name and level text fill the title and content
 * labels. The list itself comes in through the constructor and is handed straight to
 * BaseQuickAdapter.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.model.MovementShow;
import com.brivanex.abp.tideweather.tidev2.view.StepArcView;

import java.util.List;

public class TideMocementAdapter extends BaseQuickAdapter<MovementShow, BaseViewHolder> {

    public static final String TAG = "PullToRefreshAdapter";

    public TideMocementAdapter(List<MovementShow> data) {
        super(R.layout.tide_movement_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovementShow item) {
        StepArcView arcView = (StepArcView) helper.getView(R.id.arcView);
        arcView.setBg(item.getPicture());
        arcView.setCurrentCount(item.getMax(), item.getLevel());
        helper.setText(R.id.tvTitle,item.getName());
        helper.setText(R.id.content,item.getLevelStr());
    }
}
