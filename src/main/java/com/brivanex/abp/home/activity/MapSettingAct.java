/*
 * Shows a list of map point types and writes each row's new selection straight into the matching
 * MyPreferences show setting. Rows are built from MAP_TYPES, each with its state read through
 * Global.getPointTypeIsShow, unless the launching intent passes flag false; then the list stays
 * empty and the header switches its view. Row clicks and the public selectAll and cancelAll all
 * work on the adapter's data list, and the header text is recomputed after each. Leaving by system
 * back, the back row or the finish text returns RESULT_OK with the current map service and layer
 * type.
 */
package com.brivanex.abp.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivanex.R;
import com.brivanex.abp.home.adapter.MapSettingAdapter;
import com.brivanex.abp.home.bean.MapSettingBean;
import com.brivanex.abp.home.viewholder.MapSettingHeaderHolder;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Global;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图设置
 */
public class MapSettingAct extends AppCompatActivity {
    private RecyclerView rvMapSetting;
    private MapSettingAdapter mAdapter;
    /**
     * Owns the header view; its select-all text is refreshed after every change to the selections.
     */
    private MapSettingHeaderHolder mHeaderHolder;

    /**
     * Row order follows this array; each code also picks the preference that itemClick and
     * selectOrCancelAll write, so a new code needs a case in both.
     */
    private int[] MAP_TYPES = new int[]{
            15,//监测点
            1,//城市
            2, //岛屿
            3, //湖泊
            4, //港湾
            5, //池塘
            6, //溪流
            7, //江河
            8, //岸滩
            9, //码头
            10, //海堤
            11, //支架
            12, //礁石礁盘
            13, //沉船
            14, //油井
            0};//用户自定义

    /**
     * Read from the launching intent's "flag" extra in init; it stays true when the extra or the
     * whole bundle is missing.
     */
    private boolean isShowMark = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_map_setting);
        initView();
        // initView runs first so that rvMapSetting is found before init attaches the adapter.
        init();
    }

    private void initView() {
        rvMapSetting = findViewById(R.id.rvMapSetting);

        findViewById(R.id.rlBack).setOnClickListener(view -> backToPreAct());
        findViewById(R.id.tvFinish).setOnClickListener(view -> backToPreAct());
    }

    private void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isShowMark = bundle.getBoolean("flag", true);
        }

        List<MapSettingBean> beans = new ArrayList<>();
        // When false, no rows are built and the adapter starts with an empty list.
        if (isShowMark) {
            for (int i = 0; i < MAP_TYPES.length; i++) {
                MapSettingBean bean = new MapSettingBean();
                bean.setMapPointType(MAP_TYPES[i]);
                bean.setSelected(Global.getPointTypeIsShow(MAP_TYPES[i]));
                beans.add(bean);
            }
        }
        mAdapter = new MapSettingAdapter(beans);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                itemClick(position);
            }
        });

        mHeaderHolder = new MapSettingHeaderHolder(this);
        // mAdapter is already assigned here, which isSelAll needs because it reads the adapter's
        // data.
        mHeaderHolder.setSelectAllText(isSelAll());
        mAdapter.setHeaderView(mHeaderHolder.getRootView());

        rvMapSetting.setLayoutManager(new LinearLayoutManager(this));
        rvMapSetting.setAdapter(mAdapter);

        if (!isShowMark) {
            mHeaderHolder.setVisView();
        }
    }

    /**
     * Flips the row's flag first and then saves the new value, so the preference matches what the
     * row shows; a selected lake row (code 3) becomes unselected and setShowLake(false) is stored.
     */
    private void itemClick(int position) {
        MapSettingBean bean = mAdapter.getData().get(position);
        int pointType = bean.getMapPointType();
        bean.setSelected(!bean.isSelected());
        switch (pointType) {
            case 15:
                MyPreferences.setShowMonitor(bean.isSelected());
                break;
            case 0:
                MyPreferences.setShowMyPoint(bean.isSelected());
                break;
            case 1:
                MyPreferences.setShowCity(bean.isSelected());
                break;
            case 4:
                MyPreferences.setShowHarbor(bean.isSelected());
                break;
            case 2:
                MyPreferences.setShowIsland(bean.isSelected());
                break;
            case 3:
                MyPreferences.setShowLake(bean.isSelected());
                break;
            case 5:
                MyPreferences.setShowPond(bean.isSelected());
                break;
            case 6:
                MyPreferences.setShowBrook(bean.isSelected());
                break;
            case 7:
                MyPreferences.setShowRiver(bean.isSelected());
                break;
            case 8:
                MyPreferences.setShowBeach(bean.isSelected());
                break;
            case 9:
                MyPreferences.setShowWharf(bean.isSelected());
                break;
            case 10:
                MyPreferences.setShowSeawall(bean.isSelected());
                break;
            case 11:
                MyPreferences.setShowSteck(bean.isSelected());
                break;
            case 12:
                MyPreferences.setShowReef(bean.isSelected());
                break;
            case 13:
                MyPreferences.setShowWreck(bean.isSelected());
                break;
            case 14:
                MyPreferences.setShowOilwell(bean.isSelected());
                break;
        }
        // Redraws every row, then recomputes the header text from the full list.
        mAdapter.notifyDataSetChanged();
        mHeaderHolder.setSelectAllText(isSelAll());
    }

    /**
     * Returns false at the first unselected row; an empty list gives true.
     */
    public boolean isSelAll() {
        for (MapSettingBean bean : mAdapter.getData()) {
            if (!bean.isSelected()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Passes the adapter's own list back to setNewData, so no new list is made; the header then
     * shows the not-all-selected text unless the list is empty.
     */
    public void cancelAll() {
        List<MapSettingBean> data = mAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MapSettingBean bean = data.get(i);
            bean.setSelected(false);
        }
        mAdapter.setNewData(data);
        mAdapter.notifyDataSetChanged();
        mHeaderHolder.setSelectAllText(isSelAll());
    }

    /**
     * Works as a toggle: with 15 of 16 rows selected it selects all of them, and with all 16
     * selected it clears them. On an empty list no row is unselected, so it clears all sixteen
     * preferences.
     */
    public void selectAll() {
        boolean isAllSelect = true;
        for (MapSettingBean bean : mAdapter.getData()) {
            if (!bean.isSelected()) {
                isAllSelect = false;
                break;
            }
        }
        selectOrCancelAll(!isAllSelect);
        mAdapter.notifyDataSetChanged();
        mHeaderHolder.setSelectAllText(isSelAll());
    }

    /**
     * Sets every row, then all sixteen show preferences, to the same value; the preferences cover
     * the same codes as MAP_TYPES whether or not a row exists for them.
     */
    private void selectOrCancelAll(boolean selectOrCancel) {
        for (MapSettingBean bean : mAdapter.getData()) {
            bean.setSelected(selectOrCancel);
        }

        MyPreferences.setShowMyPoint(selectOrCancel);
        MyPreferences.setShowCity(selectOrCancel);
        MyPreferences.setShowHarbor(selectOrCancel);
        MyPreferences.setShowIsland(selectOrCancel);
        MyPreferences.setShowLake(selectOrCancel);
        MyPreferences.setShowPond(selectOrCancel);
        MyPreferences.setShowBrook(selectOrCancel);
        MyPreferences.setShowRiver(selectOrCancel);
        MyPreferences.setShowBeach(selectOrCancel);
        MyPreferences.setShowWharf(selectOrCancel);
        MyPreferences.setShowSeawall(selectOrCancel);
        MyPreferences.setShowSteck(selectOrCancel);
        MyPreferences.setShowReef(selectOrCancel);
        MyPreferences.setShowWreck(selectOrCancel);
        MyPreferences.setShowOilwell(selectOrCancel);
        MyPreferences.setShowMonitor(selectOrCancel);
    }

    /**
     * Overridden so the system back key also returns RESULT_OK with the current map settings
     * instead of finishing with the default result.
     */
    @Override
    public void onBackPressed() {
        backToPreAct();
    }

    /**
     * Reads the map service and layer type from MyPreferences at exit, so the caller gets whatever
     * is stored then; this screen writes neither.
     */
    private void backToPreAct() {
        Intent intent = new Intent();
        intent.putExtra("MAP_SERVICE", MyPreferences.getMapService());
        intent.putExtra("MAP_LAYER_TYPE", MyPreferences.getMapLayerType());
        setResult(RESULT_OK, intent);
        finish();
    }
}
