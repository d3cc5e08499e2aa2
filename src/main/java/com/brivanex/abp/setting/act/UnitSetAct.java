/*
 * Shows the user's current units for length, temperature, wind speed, air pressure and distance,
 * and lets each be changed on a separate picker screen. onCreate takes the shared Units object
 * from UnitsUtil. Each of the five row click handlers launches UnitSetSelectAct with the option
 * labels, a title and the current stored value, under its own request code. onActivityResult
 * writes the returned list position back into that same Units object as text, saves it as JSON in
 * MyPreferences, copies it into the cached profile settings and redraws the labels through init().
 * The activity also registers with the flux Dispatcher for UnitSetStore events, which it only
 * logs.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.androidFlux.stores.UnitSetStore;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.module.bean.other.Units;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.algorithm.UnitsUtil;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * 单位设置
 */

public class UnitSetAct extends Activity {
    private TextView title;
    private TextView tvPublicMileSelected;
    private TextView tvWindSpeedSelected;
    private TextView tvivAirPressureSelected;
    private TextView tvTemperatureSelected;
    private TextView tvDistance;
    /**
     * getClass() makes this the runtime class name, and it is used as the tag in every log call
     * here.
     */
    private final String tag = getClass().getName();
    private Dispatcher dispatcher;
    private UnitSetStore store;
    /**
     * Every row label, every picker's "selected" value and every saved result goes through this
     * one object, so it must be set before init() runs or any row is tapped.
     */
    private Units units;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_unit_set);
        initView();
        // Setting this after initView works because the click lambdas read units only when tapped.
        // It must still come before init(), which calls every getter.
        units = UnitsUtil.getInstance().getUnits();
        title.setText(StringUtils.getString(R.string.Home_Settings_Unit));
        // Registering here is paired with the unregister in onDestroy, using the same dispatcher
        // and store.
        initDependencies();
        init();

        getWindow().setStatusBarColor(Color.parseColor("#0f1522"));
    }


    /**
     * Binds the label views and gives each unit row a click handler. Each handler fills the extras
     * that UnitSetSelectAct reads: "data" holds the ordered option labels, "title" the picker
     * heading and "selected" the stored value. The order of "data" matters because the picker
     * returns only an index into it.
     */
    private void initView() {
        title = (TextView) findViewById(R.id.title);
        tvPublicMileSelected = findViewById(R.id.tvPublicMileSelected);
        tvWindSpeedSelected = findViewById(R.id.tvWindSpeedSelected);
        tvivAirPressureSelected = findViewById(R.id.tvivAirPressureSelected);
        tvTemperatureSelected = findViewById(R.id.tvTemperatureSelected);
        tvDistance = findViewById(R.id.tvDistance);
        findViewById(R.id.rlBack).setOnClickListener(v -> finish());
        findViewById(R.id.layPublicMile).setOnClickListener(v -> {
            ArrayList<String> sources = new ArrayList<>();
            Bundle bundle = new Bundle();
            Intent intent = new Intent(UnitSetAct.this, UnitSetSelectAct.class);
            sources.add(StringUtils.getString(R.string.Home_Settings_Meter));
            sources.add(StringUtils.getString(R.string.Home_Settings_Feet));
            bundle.putStringArrayList("data", sources);
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_Length));
            bundle.putString("selected", units.getLength());
            intent.putExtras(bundle);
            // Request code 10003 routes the answer to the length case in onActivityResult.
            // Position 0 is the first label added (Home_Settings_Meter) and 1 is the second.
            startActivityForResult(intent, 10003);
        });

        findViewById(R.id.layTemperature).setOnClickListener(v -> {
            ArrayList<String> sources = new ArrayList<>();
            Bundle bundle = new Bundle();
            Intent intent = new Intent(UnitSetAct.this, UnitSetSelectAct.class);
            // The temperature symbols are literal text rather than string resources; index 0 is ℃
            // and 1 is ℉.
            sources.add("℃");
            sources.add("℉");
            bundle.putStringArrayList("data", sources);
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_UnitTemper));
            bundle.putString("selected", units.getTemperature());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10004);
        });

        findViewById(R.id.layAirPressure).setOnClickListener(v -> {
            ArrayList<String> sources = new ArrayList<>();
            Bundle bundle = new Bundle();
            Intent intent = new Intent(UnitSetAct.this, UnitSetSelectAct.class);
            // The saved value is the chosen index, so picking "mbar" stores "2".
            sources.add("hpa");
            sources.add("kpa");
            sources.add("mbar");
            sources.add("bar");
            sources.add("mmHg");
            bundle.putStringArrayList("data", sources);
            bundle.putString("title", StringUtils.getString(R.string.Weather_Details_Pressure));
            bundle.putString("selected", units.getAirPressure());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10008);
        });

        findViewById(R.id.layWindSpeed).setOnClickListener(v -> {
            ArrayList<String> sources = new ArrayList<>();
            Bundle bundle = new Bundle();
            Intent intent = new Intent(UnitSetAct.this, UnitSetSelectAct.class);
            // The order here fixes the stored index: Knot is 0, MS is 1, KmH is 2 and mph is 3.
            sources.add(StringUtils.getString(R.string.Home_Settings_Knot));
            sources.add(StringUtils.getString(R.string.Home_Settings_MS));
            sources.add(StringUtils.getString(R.string.Home_Settings_KmH));
            sources.add(StringUtils.getString(R.string.Home_Settings_mph));
            bundle.putStringArrayList("data", sources);
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_WindSpeed));
            bundle.putString("selected", units.getWindSpeed());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10005);
        });
        findViewById(R.id.layDistance).setOnClickListener(v -> {
            ArrayList<String> sources = new ArrayList<>();
            Bundle bundle = new Bundle();
            Intent intent = new Intent(UnitSetAct.this, UnitSetSelectAct.class);
            // Picking the third entry (Home_Settings_N_Mile) stores "2" as the distance.
            sources.add(StringUtils.getString(R.string.Home_Settings_Kilometre));
            sources.add(StringUtils.getString(R.string.Home_Settings_Mile));
            sources.add(StringUtils.getString(R.string.Home_Settings_N_Mile));
            bundle.putStringArrayList("data", sources);
            bundle.putString("title", StringUtils.getString(R.string.Home_Settings_UnitDistance));
            bundle.putString("selected", units.getDistance());
            intent.putExtras(bundle);
            startActivityForResult(intent, 10116);
        });
    }


    /**
     * Fills the title and all five row labels from units, with UnitsUtil turning each stored index
     * string back into display text. It runs once from onCreate and again after every picker
     * result, so it must stay safe to repeat.
     */
    private void init() {
        title.setText(StringUtils.getString(R.string.Home_Settings_Unit));
        tvPublicMileSelected.setText(getPublicLength(units.getLength()));
        tvTemperatureSelected.setText(UnitsUtil.getInstance().getTemperatureResStr(units.getTemperature()));
        tvWindSpeedSelected.setText(UnitsUtil.getInstance().getWindSpeedResStr(units.getWindSpeed()));
        tvivAirPressureSelected.setText(UnitsUtil.getInstance().getAirPressureResStr(units.getAirPressure()));
        tvDistance.setText(UnitsUtil.getInstance().getDistanceResKM(units.getDistance()));
    }

    /**
     * Handles the pickers' answers.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /*接收数据并保存*/
        Bundle bundle;
        Loger.i(tag, "---requestCode:" + requestCode + "----resultCode:" + resultCode);
        // The picker's back button finishes without setResult, so data arrives null and nothing is
        // saved.
        if (data == null) {
            return;
        }
        bundle = data.getExtras();
        // Each case copies the picked index into the matching Units field. -1 in the later cases
        // is the value of RESULT_OK, so all five test the same condition. An unknown request code
        // changes nothing but still reaches the save below.
        switch (requestCode) {
            case 10003:
                // The position is stored as text, so position 1 becomes "1".
                if (resultCode == RESULT_OK) {
                    // Bundle.getInt returns 0 when the key is absent, which would store the first
                    // option.
                    int mPostion = bundle.getInt("position");
                    units.setLength("" + mPostion);
                }
                break;
            case 10004:
                if (resultCode == -1) {
                    int mPostion = bundle.getInt("position");
                    units.setTemperature("" + mPostion);
                }
                break;
            case 10005:
                if (resultCode == -1) {
                    int mPostion = bundle.getInt("position");
                    units.setWindSpeed("" + mPostion);
                }
                break;
            case 10008:
                if (resultCode == -1) {
                    int mPostion = bundle.getInt("position");
                    units.setAirPressure("" + mPostion);
                }
                break;
            case 10116:
                if (resultCode == -1) {
                    int mPostion = bundle.getInt("position");
                    units.setDistance("" + mPostion);
                }
                break;
            default:
                break;
        }

        // Runs for every non-null result, even one that matched no case, and rewrites the whole
        // Units object as JSON each time.
        MyPreferences.setUnitsConfig(new Gson().toJson(units));
        // Puts units on the profile object returned by getMyInformationData. If that object or its
        // settings is null, only the JSON save above takes effect.
        MyInformation.DataBean myInformationData = MyPreferences.getMyInformationData();
        if (myInformationData != null && myInformationData.getSettings() != null) {
            myInformationData.getSettings().setUnits(units);
        }
        // Redraws so the row just changed shows its new label.
        init();

    }

    /*事件回调*/
    @Subscribe
    public void onEventMainThread(Object o) {

        // Only UnitSetStore events are handled; any other object delivered here is ignored.
        if (o instanceof UnitSetStore.MainStoreEvent) {
            String type = ((UnitSetStore.MainStoreEvent) o).getOperationType();
            Loger.i(tag, "type:" + type);
            // Event.valueOf throws IllegalArgumentException if the operation type names no Event
            // constant. Both known outcomes only log, and the screen does not change.
            switch (UnitSetStore.Event.valueOf(type)) {
                case UnitSet:
                    Loger.i(tag, "修改成功");
                    break;
                case UnitSet_Fail:
                    Loger.i(tag, "修改失败");
                    break;
                default:
                    break;
            }
        }
    }

    /*长度单位显示文字*/
    public String getPublicLength(String mPublicLength) {
        // Converts the stored length index string into its display text through UnitsUtil.
        return UnitsUtil.getInstance().getLengthResStr(mPublicLength);
    }

    /**
     * Each activity instance creates its own UnitSetStore and registers it together with this
     * activity.
     */
    private void initDependencies() {
        dispatcher = Dispatcher.get();
        store = new UnitSetStore();
        dispatcher.register(this, store);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the pair registered in initDependencies so the destroyed activity stops
        // receiving store events.
        dispatcher.unregister(this, store);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking; each onResume call here is matched by the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
