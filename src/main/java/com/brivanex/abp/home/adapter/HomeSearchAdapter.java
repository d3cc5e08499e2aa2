/*
 * Lists search-result locations with BaseQuickAdapter. Each row uses item_home and shows a marker,
 * the location's name and its distance.
 */
package com.brivanex.abp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.util.StringUtils;
import com.brivanex.util.map.LocationUtils;

import java.util.List;

public class HomeSearchAdapter extends BaseQuickAdapter<FishPointBean,BaseViewHolder> {

    public HomeSearchAdapter(List<FishPointBean> data) {
        super(R.layout.item_home,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FishPointBean item) {

        // Items of type 4, the value HomeAdapter uses for public own locations, or items whose
        // getIsPublic() equals 5, get the yellow marker; all others get black.
        if(item.getItemType() == 4 || item.getIsPublic() == 5){
            helper.setImageResource(R.id.ivImage,R.drawable.location_yellow);
        }else{
            helper.setImageResource(R.id.ivImage,R.drawable.location_black);
        }

        // 站点名称
        String siteName = item.getName();
        // An empty name clears the text of a recycled row. The distance uses
        // LocationUtils.getDistance, not the formatted variant used on the home list.
        if (!StringUtils.isStringNull(siteName)) {
            helper.setText(R.id.tvName,siteName);
        } else {
            helper.setText(R.id.tvName,"");
        }

        // 站点距离
        helper.setText(R.id.tvDistance, LocationUtils.getDistance(item.getGeohash()));
    }


}
