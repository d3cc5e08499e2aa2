/*
 * Binds each row of the map point-type settings list. The integer point type picks an icon
 * resource and a localized title, and the icon is drawn through the shared Fresco display helper.
 * A check image shows the item's selected flag. The row's select container is registered as a
 * child click target, so the hosting screen gets taps through the adapter's item-child click
 * listener rather than the row click.
 */
package com.brivanex.abp.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.home.bean.MapSettingBean;
import com.brivanex.util.StringUtils;
import com.brivanex.util.imagesfresco.DisplayImage;

import java.util.List;

/**
 * The adapter keeps no state of its own. Rows are inflated from item_map_setting, and the given
 * list becomes the adapter's data.
 */
public class MapSettingAdapter extends BaseQuickAdapter<MapSettingBean, BaseViewHolder> {
    public MapSettingAdapter(@Nullable List<MapSettingBean> data) {
        super(R.layout.item_map_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MapSettingBean item) {
        // These defaults cover any type outside 0–15. A type such as 16 or -1 matches no case, so
        // it keeps the "my spot" icon but gets the create-spot title, not the regular-user-spots
        // title that case 0 uses.
        int drawable = R.drawable.public_point_setting_my;
        String title = StringUtils.getString(R.string.New_Homepage_CreateSpot);
        // Each case pairs one icon with one title. For example, a bean with type 4 gets the harbor
        // drawable and the Port title. A new type needs its own case here, or it silently falls
        // back to the defaults above.
        switch (item.getMapPointType()) {
            case 0:
                drawable = R.drawable.public_point_setting_my;
                title = StringUtils.getString(R.string.Home_Settings_RegularUserFishingSpots);
                break;
            case 1:
                drawable = R.drawable.public_point_setting_city;
                title = StringUtils.getString(R.string.Home_Settings_City);
                break;
            case 2:
                drawable = R.drawable.public_point_setting_island;
                title = StringUtils.getString(R.string.Home_Settings_Lslands);
                break;
            case 3:
                drawable = R.drawable.public_point_setting_lake;
                title = StringUtils.getString(R.string.Home_Settings_Lake);
                break;
            case 4:
                drawable = R.drawable.public_point_setting_harbor;
                title = StringUtils.getString(R.string.Home_Settings_Port);
                break;
            case 5:
                drawable = R.drawable.public_point_setting_pond;
                title = StringUtils.getString(R.string.New_CreateSpot_Pond);
                break;
            case 6:
                drawable = R.drawable.public_point_setting_brook;
                title = StringUtils.getString(R.string.New_CreateSpot_Stream);
                break;
            case 7:
                drawable = R.drawable.public_point_setting_river;
                title = StringUtils.getString(R.string.New_CreateSpot_Rivers);
                break;
            case 8:
                drawable = R.drawable.public_point_setting_beach;
                title = StringUtils.getString(R.string.Weather_Coordinate_Beach);
                break;
            case 9:
                drawable = R.drawable.public_point_setting_wharf;
                title = StringUtils.getString(R.string.Weather_Coordinate_Wharf);
                break;
            case 10:
                drawable = R.drawable.public_point_setting_seawall;
                title = StringUtils.getString(R.string.Weather_Coordinate_Groyne);
                break;
            case 11:
                drawable = R.drawable.public_point_setting_steck;
                title = StringUtils.getString(R.string.New_CreateSpot_Marineland);
                break;
            case 12:
                drawable = R.drawable.public_point_setting_reef;
                title = StringUtils.getString(R.string.New_CreateSpot_OuterReef);
                break;
            case 13:
                drawable = R.drawable.public_point_setting_wreck;
                title = StringUtils.getString(R.string.New_CreateSpot_Wreck);
                break;
            case 14:
                drawable = R.drawable.public_point_setting_oilwell;
                title = StringUtils.getString(R.string.New_CreateSpot_oilWell);
                break;
            case 15:
                drawable = R.drawable.public_point_setting_monitor;
                title = StringUtils.getString(R.string.Home_Settings_MonitoringSpot);
                break;
        }
        // The icon goes through the DisplayImage singleton into a SimpleDraweeView, not through
        // setImageResource as the selection mark below does.
        SimpleDraweeView ivImage = helper.getView(R.id.ivImage);
        DisplayImage.getInstance().displayResImage(ivImage, drawable);
        helper.setText(R.id.tvName, title);
        // Selection is read from the bean on every bind, so a recycled row never keeps a stale
        // check mark. To change the selection, update the bean and then notify the adapter.
        helper.setImageResource(R.id.ivSelect, item.isSelected() ? R.drawable.public_selected : R.drawable.public_unselect);
        // Taps on rlSelect reach only the item-child click listener that the owning screen sets.
        // Nothing here toggles selected by itself.
        helper.addOnClickListener(R.id.rlSelect);
    }
}
