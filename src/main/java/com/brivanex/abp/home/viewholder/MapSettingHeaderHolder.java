/*
 * Builds the header of the map settings screen for MapSettingAct: the map service label, the
 * satellite or common layer choice and a select-all toggle. The constructor inflates the layout,
 * binds the views and shows the saved service and layer from MyPreferences. Layer clicks save the
 * type straight to MyPreferences. The select-all toggle only calls back into the activity, which
 * reports the result through setSelectAllText.
 */
package com.brivanex.abp.home.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.home.activity.MapSettingAct;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.StringUtils;

public class MapSettingHeaderHolder {
    /**
     * Labels are indexed by the saved map service value: 0 automatic, 1 AMap, 2 Google Map. The
     * array is static, so each new holder rebuilds it from the current string resources.
     */
    private static String[] MAP_SERVICE;
    private final MapSettingAct mActivity;
    private View rootView;
    private TextView tvMapService;
    private TextView tvLayerSatellite;
    private TextView tvLayerCommon;
    private LinearLayout llFoot;
    private View line;
    private LinearLayout tvLayerSatelliteRect;
    private LinearLayout tvLayerCommonRect;
    private TextView tvSelectAll;
    /**
     * Whether every item is selected. It is set only by setSelectAllText and read by the
     * select-all click to choose between cancelAll and selectAll.
     */
    boolean isSelAll;

    public MapSettingHeaderHolder(MapSettingAct mActivity) {
        this.mActivity = mActivity;
        View header = View.inflate(this.mActivity, R.layout.map_setting_header, null);
        this.initView(header);
        // The label array must be filled before setMapServiceText indexes it.
        MAP_SERVICE = new String[]{StringUtils.getString(R.string.Home_Settings_Automatic), StringUtils.getString(R.string.Weather_Coordinate_AMap), StringUtils.getString(R.string.Weather_Coordinate_GoogleMap)};
        this.setMapServiceText(MyPreferences.getMapService());
        this.selectMapLayer(MyPreferences.getMapLayerType());
    }

    private void initView(View view) {
        // rootView is the view with id rootView inside the inflated header, and it is what
        // getRootView returns.
        this.rootView = view.findViewById(R.id.rootView);
        this.tvMapService = (TextView) view.findViewById(R.id.tvMapService);
        this.tvLayerSatellite = (TextView) view.findViewById(R.id.tvLayerSatellite);
        this.tvLayerCommon = (TextView) view.findViewById(R.id.tvLayerCommon);
        this.llFoot = (LinearLayout) view.findViewById(R.id.llFoot);
        this.line = view.findViewById(R.id.line);
        this.tvLayerSatelliteRect = (LinearLayout) view.findViewById(R.id.tvLayerSatelliteRect);
        this.tvLayerCommonRect = (LinearLayout) view.findViewById(R.id.tvLayerCommonRect);
        this.tvSelectAll = (TextView) view.findViewById(R.id.tvSelectAll);
        this.tvSelectAll.setOnClickListener((v) -> {
            if (isSelAll) {
                this.mActivity.cancelAll();
            } else {
                this.mActivity.selectAll();
            }
        });
        RelativeLayout rlMapService = (RelativeLayout) view.findViewById(R.id.rlMapService);
        View llSatellite = view.findViewById(R.id.llSatelliteLayer);
        View llCommon = view.findViewById(R.id.llCommonLayer);
        rlMapService.setOnClickListener((v) -> {
            this.selectMapType();
        });
        llSatellite.setOnClickListener((v) -> {
            this.selectMapLayer(1);
        });
        llCommon.setOnClickListener((v) -> {
            this.selectMapLayer(0);
        });
    }

    public void setSelectAllText(boolean isSelAll) {
        this.isSelAll = isSelAll;
        if (isSelAll) {
            tvSelectAll.setText(StringUtils.getString(R.string.Home_Settings_UnselectAll));
        } else {
            tvSelectAll.setText(StringUtils.getString(R.string.Home_Settings_CheckAll));
        }
    }

    private void selectMapType() {
    }

    private void setMapServiceText(int mapService) {
        // A saved value outside 0 to 2 throws ArrayIndexOutOfBoundsException here.
        this.tvMapService.setText(MAP_SERVICE[mapService]);
    }

    /**
     * Shows the chosen layer's label and rectangle in public_blue, resets the other to the title
     * colour on white, then saves the type. Values other than 0 and 1 change nothing, and no event
     * is posted here.
     */
    private void selectMapLayer(int layerType) {
        switch (layerType) {
            case 0:
                this.tvLayerSatellite.setTextColor(this.mActivity.getResources().getColor(R.color.weather_title_text));
                this.tvLayerSatelliteRect.setBackgroundColor(this.mActivity.getResources().getColor(R.color.white));
                this.tvLayerCommon.setTextColor(this.mActivity.getResources().getColor(R.color.public_blue));
                this.tvLayerCommonRect.setBackgroundColor(this.mActivity.getResources().getColor(R.color.public_blue));
                MyPreferences.setMapLayerType(0);
                break;
            case 1:
                this.tvLayerSatellite.setTextColor(this.mActivity.getResources().getColor(R.color.public_blue));
                this.tvLayerSatelliteRect.setBackgroundColor(this.mActivity.getResources().getColor(R.color.public_blue));
                this.tvLayerCommon.setTextColor(this.mActivity.getResources().getColor(R.color.weather_title_text));
                this.tvLayerCommonRect.setBackgroundColor(this.mActivity.getResources().getColor(R.color.white));
                MyPreferences.setMapLayerType(1);
        }

    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * Hides the divider line and the footer, leaving the rest of the header visible.
     */
    public void setVisView() {
        this.line.setVisibility(View.GONE);
        this.llFoot.setVisibility(View.GONE);
    }
}
