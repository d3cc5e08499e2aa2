/*
 * Binds each Tides.TidePeakPoint to a row of v2_tide_tideinfo_item. The minute count becomes a
 * time string via UtilityDateTime, the height is converted and suffixed with the height unit by
 * UnitsUtil, and the icon marks low or high tide.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.dateTime.UtilityDateTime;

import java.util.List;

public class V2PeakPointsAdapter extends BaseQuickAdapter<Tides.TidePeakPoint, BaseViewHolder> {

	public static final String TAG = "PullToRefreshAdapter";

	public V2PeakPointsAdapter(List<Tides.TidePeakPoint> data) {
		super(R.layout.v2_tide_tideinfo_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, Tides.TidePeakPoint item) {
		String time = UtilityDateTime.getInstance().minuteToHour(item.getMinuts());
		String high=UnitsUtil.getInstance().getHeight(item.getHeight()+"")+ UnitsUtil.getInstance().getHeightUnitsResStr();
		// Only a type whose string form is exactly "LOW" gets the low-tide icon; every other type
		// gets the high-tide one.
		if(item.getType().toString().equals("LOW")){
			helper.setImageResource(R.id.icon,R.drawable.tide_v2_low_tide2);
		}else{
			helper.setImageResource(R.id.icon,R.drawable.tide_v2_high_tide2);
		}
		helper.setText(R.id.time,time);
		helper.setText(R.id.high,high);
	}
}
