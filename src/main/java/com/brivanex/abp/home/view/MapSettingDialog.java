/*
 * Shows a bottom-sheet dialog for choosing the map base layer and switching three kinds of map
 * points on or off. onCreate inflates the layout, sizes the window and wires the click and switch
 * listeners. onAttachedToWindow runs each time the dialog is attached, and it then loads the saved
 * layer and point flags into those views. Each user change is written to MyPreferences at once and
 * announced as an EventBus MapSettingChangeEvent, with either the map-layer flag or the point flag
 * set. This lets listeners react while the dialog is still open.
 */
package com.brivanex.abp.home.view;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.event.MapSettingChangeEvent;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Global;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.util.system.DensityUtils;

import org.greenrobot.eventbus.EventBus;

public class MapSettingDialog extends Dialog {
    private View mView;
    private RelativeLayout rlClose;
    private LinearLayout llLayerSatellite;
    private SimpleDraweeView ivLayerSatellite;
    private TextView tvLayerSatellite;
    private LinearLayout llLayerCommon;
    private SimpleDraweeView ivLayerCommon;
    private TextView tvLayerCommon;
    private Switch swMonitor;
    private Switch swIsland;
    private Switch swHarbor;
    private Context mContext;
    private boolean mOldMonitorIsShow;
    private boolean mOldIslandIsShow;
    private boolean mOldHarborIsShow;
    private int mOldMapLayerType;
    private RoundingParams mRoundingParamsBlue;
    private RoundingParams mRoundingParamsWhite;

    public MapSettingDialog(Context context) {
        this(context, 0);
    }

    public MapSettingDialog(Context context, int themeResId) {
        super(context, R.style.MapSettingDialog);
        // The context is kept for inflating the layout and for reading colours and drawables
        // later.
        this.mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mView = View.inflate(this.mContext, R.layout.dialog_map_setting, null);
        this.setContentView(this.mView);
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // A full-width sheet at the bottom that is as tall as its content.
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.AnimBottom);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
        }
        // These are two circle roundings for the layer thumbnails. The selected thumbnail gets a 2
        // dp border in map_blue, converted to pixels; the other gets a zero-width transparent
        // border. Swapping the two moves the highlight without changing the shape.
        mRoundingParamsBlue = new RoundingParams();
        mRoundingParamsBlue.setRoundAsCircle(true);
        mRoundingParamsBlue.setBorder(mContext.getResources().getColor(R.color.map_blue), DensityUtils.dip2px(mContext, 2));
        mRoundingParamsWhite = new RoundingParams();
        mRoundingParamsWhite.setRoundAsCircle(true);
        mRoundingParamsWhite.setBorder(mContext.getResources().getColor(R.color.transparent), 0);
        // Views are looked up here so they exist before onAttachedToWindow sets their state;
        // Dialog runs onCreate before its window is attached.
        rlClose = (RelativeLayout) mView.findViewById(R.id.rlClose);
        llLayerSatellite = (LinearLayout) mView.findViewById(R.id.llLayerSatellite);
        ivLayerSatellite = (SimpleDraweeView) mView.findViewById(R.id.ivLayerSatellite);
        tvLayerSatellite = (TextView) mView.findViewById(R.id.tvLayerSatellite);
        llLayerCommon = (LinearLayout) mView.findViewById(R.id.llLayerCommon);
        ivLayerCommon = (SimpleDraweeView) mView.findViewById(R.id.ivLayerCommon);
        tvLayerCommon = (TextView) mView.findViewById(R.id.tvLayerCommon);
        swMonitor = (Switch) mView.findViewById(R.id.swMonitor);
        swIsland = (Switch) mView.findViewById(R.id.swIsland);
        swHarbor = (Switch) mView.findViewById(R.id.swHarbor);

        // Changes are saved as they are made, so closing does not commit anything.
        rlClose.setOnClickListener((v) -> {
            this.dismiss();
        });
        // Layer type 1 is the satellite layer and 0 the common 2D layer, matching the cases in
        // selectMapLayer.
        llLayerSatellite.setOnClickListener((v) -> {
            this.selectMapLayer(1);
        });
        llLayerCommon.setOnClickListener((v) -> {
            this.selectMapLayer(0);
        });
        // Each switch saves its own flag and posts an event with only the point-change flag set.
        // The listener also fires when onAttachedToWindow changes the checked state in code, so
        // restoring a value that differs from the switch's current state also writes it back and
        // posts an event.
        swMonitor.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MyPreferences.setShowMonitor(isChecked);
            MapSettingChangeEvent event = new MapSettingChangeEvent();
            event.setPointCheckChange(true);
            EventBus.getDefault().post(event);
        });
        swIsland.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MyPreferences.setShowIsland(isChecked);
            MapSettingChangeEvent event = new MapSettingChangeEvent();
            event.setPointCheckChange(true);
            EventBus.getDefault().post(event);
        });
        swHarbor.setOnCheckedChangeListener((buttonView, isChecked) -> {
            MyPreferences.setShowHarbor(isChecked);
            MapSettingChangeEvent event = new MapSettingChangeEvent();
            event.setPointCheckChange(true);
            EventBus.getDefault().post(event);
        });
        // Both thumbnails are loaded once here; selecting a layer afterwards only swaps their
        // rounding parameters.
        DisplayImage.getInstance().displayResImage(ivLayerCommon, R.drawable.map_layer_2d);
        DisplayImage.getInstance().displayResImage(ivLayerSatellite, R.drawable.map_layer_satellite);


    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The saved layer is applied again on every attach. This rewrites the same preference and
        // posts a map-layer event even when nothing changed.
        mOldMapLayerType = MyPreferences.getMapLayerType();
        this.selectMapLayer(mOldMapLayerType);

        // The switches start from Global.getPointTypeIsShow with the codes 15, 2 and 4, while
        // their listeners write through MyPreferences.
        mOldMonitorIsShow = Global.getPointTypeIsShow(15);
        swMonitor.setChecked(mOldMonitorIsShow);
        mOldIslandIsShow = Global.getPointTypeIsShow(2);
        swIsland.setChecked(mOldIslandIsShow);
        mOldHarborIsShow = Global.getPointTypeIsShow(4);
        swHarbor.setChecked(mOldHarborIsShow);
    }

    /**
     * Gives the chosen thumbnail the blue border and its label the blue background, resets the
     * other to white, then saves the type. Any value other than 0 or 1 leaves the views and the
     * preference untouched, but the map-layer event after the switch is still posted.
     */
    private void selectMapLayer(int layerType) {
        switch (layerType) {
            case 0:
                ivLayerSatellite.getHierarchy().setRoundingParams(mRoundingParamsWhite);
                ivLayerCommon.getHierarchy().setRoundingParams(mRoundingParamsBlue);
                tvLayerSatellite.setTextColor(mContext.getResources().getColor(R.color.weather_title_text));
                tvLayerSatellite.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvLayerCommon.setTextColor(mContext.getResources().getColor(R.color.white));
                tvLayerCommon.setBackground(mContext.getResources().getDrawable(R.drawable.map_text_blue_bg));
                MyPreferences.setMapLayerType(layerType);
                break;
            case 1:
                ivLayerSatellite.getHierarchy().setRoundingParams(mRoundingParamsBlue);
                ivLayerCommon.getHierarchy().setRoundingParams(mRoundingParamsWhite);
                tvLayerSatellite.setTextColor(mContext.getResources().getColor(R.color.white));
                tvLayerSatellite.setBackground(mContext.getResources().getDrawable(R.drawable.map_text_blue_bg));
                tvLayerCommon.setTextColor(mContext.getResources().getColor(R.color.weather_title_text));
                tvLayerCommon.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                MyPreferences.setMapLayerType(layerType);
        }
        MapSettingChangeEvent event = new MapSettingChangeEvent();
        event.setMapLayerChange(true);
        EventBus.getDefault().post(event);
    }
}
