/*
 * Shows the multi-day weather list for the host activity in a PinnedHeaderListView and drives a
 * compass from the accelerometer and the magnetometer. updataWeatherInfoList loads the data,
 * falling back to the activity's tideUtil cache when given null, and passes it to setAdapter.
 * setAdapter wraps the data with the user's fishing spot in a WeatherViewData for a new
 * WeatherAdapter. Sensors are looked up in onViewCreated, registered in onResume and unregistered
 * in onPause. onSensorChanged turns the latest pair of readings into a heading in degrees and
 * updates the compass view and its two labels.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.adapter.WeatherAdapter;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherViewData;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.abp.tideweather.tidev2.view.PinnedHeaderListView;
import com.brivanex.main.view.CompassView;

import java.util.ArrayList;
import java.util.List;

public class V2WeatherFragment extends Fragment implements SensorEventListener {
    /**
     * Static instance that newInstance reuses and onDestroy clears.
     */
    public static V2WeatherFragment fragment;
    private PinnedHeaderListView weatherList;
    NewTideActV2 act;
    List<WeatherInfo> weatherInfoList = new ArrayList<>();
    /**
     * Reused across refreshes. setAdapter overwrites its spot and its weather list each time.
     */
    WeatherViewData data = new WeatherViewData();
    private SensorManager mSensorManager;//传感器服务
    private Sensor accelerometer;//加速度传感器
    private Sensor magnetic;//磁场传感器

    /**
     * Latest sensor readings. A heading is computed only once both are non-null.
     */
    private float[] accelerometerValues = null;
    private float[] magneticFieldValues = null;

    /**
     * Last heading shown, in whole degrees. It is compared with each new reading to skip redraws
     * for small changes.
     */
    private int dir = 0;
    private CompassView compassview;

    private TextView dirname;
    private TextView dirview;

    public V2WeatherFragment() {
    }

    public V2WeatherFragment(NewTideActV2 act) {
        this.act = act;
    }

    public static V2WeatherFragment newInstance(NewTideActV2 act) {
        if (fragment == null) {
            fragment = new V2WeatherFragment(act);
        }
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.v2_weather_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        updataWeatherInfoList(null);
        // initCompass runs here, before onResume, so mSensorManager is already set when the
        // listeners are registered.
        initCompass();
    }


    /**
     * 控件初始化
     */
    private void initView(View v) {
        weatherList = v.findViewById(R.id.weatherList);
        compassview = v.findViewById(R.id.compassview);
        dirview = v.findViewById(R.id.dirview);
        dirname = v.findViewById(R.id.dirname);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mSensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);// 为加速度传感器注册监听器
        mSensorManager.registerListener(this, magnetic, SensorManager.SENSOR_DELAY_NORMAL);// 为磁场传感器注册监听器
    }

    @Override
    public void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);// 注销传感器监听
    }

    private void initCompass() {
        mSensorManager = (SensorManager) getContext().getSystemService(getContext().SENSOR_SERVICE);// 获取传感器管理器
        accelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);// 获取加速度传感器
        magnetic = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);// 获取磁场传感器
    }

    /**
     * 展示数据
     */
    public void updataWeatherInfoList(List<WeatherInfo> datalist) {
        // A null argument means reload from the cache. If the stored activity is missing,
        // finishing or has no tideUtil, getActivity() is tried instead, and the method returns
        // silently if that also fails.
        if (datalist == null) {
            if (act == null || act.isFinishing() || act.tideUtil == null) {
                act = (NewTideActV2) getActivity();
                if (act == null || act.isFinishing() || act.tideUtil == null) {
                    return;
                }
            }
            datalist = act.tideUtil.addCach(act.tideBean.getGeohash());
        }
        this.weatherInfoList = datalist;
        // An empty result leaves the adapter that is already shown in place.
        if (weatherInfoList == null || weatherInfoList.isEmpty()) {
            return;
        }
        setAdapter();
    }

    /**
     * 刷新数据
     */
    private void setAdapter() {
        if (weatherInfoList != null && weatherInfoList.size() > 0) {
            // Falls back to the current activity when act was never set, for example when the
            // no-argument constructor was used.
            data.setFishingSpots((act != null ? act : (NewTideActV2) getActivity()).userFishingSpots);
            data.setWeatherinfos(weatherInfoList);
            WeatherAdapter weatherAdapter;
            if (act == null) {
                weatherAdapter = new WeatherAdapter(getActivity(), data);
            } else {
                weatherAdapter = new WeatherAdapter(act, data);
            }
            // The adapter is attached only once initView has found the list view.
            if (weatherList != null) {
                weatherList.setAdapter(weatherAdapter);
            }
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {// 判断是否为加速度感应器
            accelerometerValues = sensorEvent.values.clone();// 获得加速度感应器X轴，Y轴，Z轴的值
        }
        if (sensorEvent.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {// 判断是否为磁场感应器
            magneticFieldValues = sensorEvent.values.clone();// 获得磁场感应器X轴，Y轴，Z轴的值
        }
        if (accelerometerValues != null && magneticFieldValues != null) {// 若加速度感应器和磁场感应器返回值都不为空时，进行方向变换
            float[] R = new float[9];// 根据加速度感应器和地磁场感应器返回值，获得手机在空间的位置信息
            float[] values = new float[3];
            // No inclination matrix is requested. getOrientation stores the azimuth in values[0]
            // in radians, from -π to π.
            SensorManager.getRotationMatrix(R, null, accelerometerValues, magneticFieldValues);
            SensorManager.getOrientation(R, values);
            values[0] = (float) Math.toDegrees(values[0]);// 换算成角度
            // Maps the heading into 0 to 360. For example, -30° becomes 330°.
            if (values[0] < 0) {// 负角度加上360度
                values[0] += 360;
            }
            values[0] += 0;// 方向修正
            if (values[0] > 360) {// 超过360度时减去360度
                values[0] -= 360;
            }
            // Redraws only when the heading differs from the last shown value by more than 0.5°.
            // For example, with dir 90, a reading of 90.4 is ignored. A reading of 90.7 passes the
            // check, and dir becomes 90 again after truncation to int.
            if (values[0] - dir > 0.5 || dir - values[0] > 0.5) {// 当方向变化超过0.5度时才根据方向旋转图像
                dir = (int) values[0];
                compassview.setDir(dir);
                // The direction name uses the unrounded heading, while dirview shows the truncated
                // integer.
                String dirstr = TideWeatherUtil.getWindDirectionStr(values[0]);
                dirname.setText(dirstr);
                dirview.setText(dir + "°");

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
