/*
 * Lets the user choose the map rendering mode, stored in MyPreferences as an int: 0 for automatic,
 * and 1 and 2 for the two providers named by the rows. Each row saves its value and then calls
 * setMapService to move the single check mark. onCreate calls setMapService once with the stored
 * value, so the mark matches the saved choice when the screen opens.
 */
package com.brivanex.abp.setting.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brivanex.R;
import com.brivanex.preferences.MyPreferences;

public class MapLayerSettingAct extends AppCompatActivity {
    private ImageView ivCheckAuto, ivCheckGaode, ivCheckGoogle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_setting_map_layer);
        initView();
        // initView must run first, since setMapService changes the three check views it binds.
        setMapService(MyPreferences.getMapService());
    }

    private void initView() {
        ivCheckAuto = findViewById(R.id.ivCheckAuto);
        ivCheckGaode = findViewById(R.id.ivCheckGaode);
        ivCheckGoogle = findViewById(R.id.ivCheckGoogle);

        RelativeLayout rlBack = findViewById(R.id.rlBack);
        rlBack.setOnClickListener(v -> finish());

        RelativeLayout rlAuto = findViewById(R.id.rlAuto);
        rlAuto.setOnClickListener(v -> {
            // Saving and redrawing go together; a row that only redrew would lose the choice on
            // the next visit.
            MyPreferences.setMapService(0);
            setMapService(0);
        });

        RelativeLayout rlGaode = findViewById(R.id.rlGaode);
        rlGaode.setOnClickListener(v -> {
            MyPreferences.setMapService(1);
            setMapService(1);
        });

        RelativeLayout rlGoogle = findViewById(R.id.rlGoogle);
        rlGoogle.setOnClickListener(v -> {
            MyPreferences.setMapService(2);
            setMapService(2);
        });
    }

    /**
     * 地图渲染方式 0自动 1高德 2谷歌
     *
     * @param mapService 地图渲染方式 0自动 1高德 2谷歌
     */
    private void setMapService(int mapService) {
        // All three marks are hidden first, so exactly one is visible after the branch below.
        ivCheckAuto.setVisibility(View.GONE);
        ivCheckGaode.setVisibility(View.GONE);
        ivCheckGoogle.setVisibility(View.GONE);

        if (mapService == 0) {
            ivCheckAuto.setVisibility(View.VISIBLE);
        } else if (mapService == 1) {
            ivCheckGaode.setVisibility(View.VISIBLE);
        } else {
            ivCheckGoogle.setVisibility(View.VISIBLE);
        }
    }
}
