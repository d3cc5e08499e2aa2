/*
 * Shows a small map centred on the tide station of the current TideBean and runs the actions
 * around it. A CombinationMapFragment is placed in the layout with only zoom gestures enabled. Its
 * load, camera, marker and info-window callbacks are routed through the three listener fields
 * below. The station pin is marker type 103. Its info window or a tap on it opens a NavMapDialog,
 * which hands the coordinates to the Gaode or Baidu navigation helpers. Catch photos passed to
 * setImage are uploaded by UpLoadImage, and their returned URLs are then posted for the station
 * geohash through CatchDetailsUtils. The open CatchDetailsDialog is notified when that succeeds.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.CoordinateConverter;
import com.brivanex.R;
import com.brivanex.abp.home.activity.MapSettingAct;
import com.brivanex.abp.home.bean.MarkerInfoBean;
import com.brivanex.abp.home.fragment.CombinationMapFragment;
import com.brivanex.abp.home.newMap.AmapMapUtil;
import com.brivanex.abp.home.util.MapInfoWindowUtil;
import com.brivanex.abp.home.view.StrokeTextView;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.dialog.CatchDetailsDialog;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;
import com.brivanex.abp.tideweather.tidev2.util.CatchDetailsUtils;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.service.UpLoadImage;
import com.brivanex.util.Global;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.UtilityDateTime;
import unnamed.GeoHash;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.imagelocal.model.ImageModel;
import com.brivanex.util.map.LocationUtils;
import com.brivanex.util.map.NaviUtil;
import com.fenvirio.dialog.NavMapDialog;

import java.util.List;

public class V2MapFragment extends Fragment implements UpLoadImage.UploadImageListen {
    /**
     * The no-argument constructor leaves act and tideBean null; onViewCreated fills them from the
     * hosting NewTideActV2 when that is the activity.
     */
    public V2MapFragment() {
    }


    public V2MapFragment(NewTideActV2 act, TideBean tideBean) {
        this.act = act;
        this.tideBean = tideBean;
    }

    /**
     * Cached instance handed out by newInstance and cleared in onDestroy, so at most one fragment
     * is reused between those two points.
     */
    public static V2MapFragment fragment;

    public boolean flag = true;

    private RelativeLayout btnLay;

    /**
     * Returns the cached instance if there is one, ignoring the new arguments. For example, a
     * second call with a different TideBean still gets the fragment built for the first bean until
     * onDestroy has run.
     */
    public static V2MapFragment newInstance(NewTideActV2 act, TideBean tideBean) {
        if (fragment == null) {
            fragment = new V2MapFragment(act, tideBean);
        }
        return fragment;
    }



    /**
     * The settings screen is started from the activity, not from this fragment, so its result goes
     * to the activity's onActivityResult.
     */
    public static final int REQUEST_CODE_MAP_SETTING = 0;

    private static final int POINT_RES_ID_POINT_LOC = R.drawable.weather_pin;

    private StrokeTextView latlng;

    String myGeohash;
    double[] myPosition;
    NewTideActV2 act;
    TideBean tideBean;

    private CatchDetailsUtils catchDetailsUtils;


    /**
     * Views and the map fragment are built first. The fallbacks then cover a fragment created by
     * the no-argument constructor: act comes from the host activity and tideBean from
     * act.tideBean. Last of all, geohash is refreshed from the activity's bean.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        init();

        if (act == null && getActivity() instanceof NewTideActV2) {
            act = (NewTideActV2) getActivity();
        }
        if (tideBean == null && act != null) {
            tideBean = act.tideBean;
        }
        if (act != null && act.tideBean != null) {
            geohash = act.tideBean.getGeohash();
        }
    }

    private void initView(View view) {

        latlng = view.findViewById(R.id.latlng);

        btnLay = view.findViewById(R.id.btnLay);

        ImageView ivMapSetting = view.findViewById(R.id.ivMapSetting);
        ivMapSetting.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MapSettingAct.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("flag", false);
            intent.putExtras(bundle);
            // Passes false under the "flag" key to MapSettingAct.
            getActivity().startActivityForResult(intent, REQUEST_CODE_MAP_SETTING);
        });

        View tideMessage = view.findViewById(R.id.tideMessage);
        tideMessage.setOnClickListener(v -> {
            // The dialog is built and shown only when there is a bean. OnCallBack later calls
            // setNotice on this field.
            if (tideBean == null) {
                return;
            }
            dialog = new CatchDetailsDialog(getActivity(), tideBean);
            dialog.showDialog();
        });
    }

    /**
     * Snapshots the button layout through its drawing cache and takes a Bitmap from it before
     * caching is switched off again. Must only be called after initView has bound btnLay.
     */
    public Bitmap getbtnLay() {
        btnLay.setDrawingCacheEnabled(true);
        btnLay.buildDrawingCache();
        Bitmap bmp = Bitmap.createBitmap(btnLay.getDrawingCache());

        btnLay.setDrawingCacheEnabled(false);

        return bmp;
    }

    private UpLoadImage upload;
    String tag = "V2MapFragment";

    /**
     * Current layer type and map service, seeded from MyPreferences in init; setMapType later
     * overwrites the layer type.
     */
    public int mCurrentMapLayerType;
    public int mCurrentMapService;
    CombinationMapFragment mapFragment;

    TidesViewData tidesData;

    String geohash;

    List<WeatherInfo> weatherInfoList;

    MapInfoWindowUtil mapInfoWindowUtil = new MapInfoWindowUtil();

    /**
     * Must run after initView, because the coordinate label set at its end needs latlng. It also
     * needs getActivity() to be non-null, since the map transaction goes through the activity's
     * fragment manager.
     */
    public void init() {
        upload = new UpLoadImage(this);

        catchDetailsUtils = new CatchDetailsUtils();

        mCurrentMapLayerType = MyPreferences.getMapLayerType();
        mCurrentMapService = MyPreferences.getMapService();

        // 加载地图

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // The map fragment is created and given its three callbacks before it is committed, so
        // they are in place when the map reports loading or taps.
        mapFragment = new CombinationMapFragment();
        mapFragment.setEvent(event);
        mapFragment.setMarkerClickListener(onMarkerClickListener);
        mapFragment.setInfoWindowGenerator(infoWindowGenerator);
        Bundle args = new Bundle();
        // All gestures off except zoom. Combined with onCameraChangeFinish, this keeps the view
        // centred on the station.
        args.putBoolean("ALL_GESTURES_ENABLE", false);
        args.putBoolean("onlyZoom", true);
        args.putInt("MAP_TYPE", mCurrentMapLayerType);
        mapFragment.setArguments(args);
        transaction.replace(R.id.flMap, mapFragment);
        // commit() is asynchronous, so the map is attached and loaded later and onMapLoaded runs
        // after this method returns.
        transaction.commit();

        // The coordinate label is filled only when geohash already holds a value at this point.
        if (!StringUtils.isStringNull(geohash)) {
            if (mapFragment != null) {
                latlng.setText(LocationUtils.getLatLngDFM2(geohash));
            }
        }
    }


    /**
     * Records the type and forwards it to the map. The map sees only two layer modes.
     */
    public void setMapType(int type) {
        mCurrentMapLayerType = type;
        setMapLayerType(type);
    }


    public void setImage(List<ImageModel> images) {
        upload.uploadMorePictures(images, "ddd");
    }


    /**
     * Any type other than 0 becomes layer 1. For example, type 2 or -1 both select layer 1.
     */
    private void setMapLayerType(int type) {
        if (type == 0) {
            mapFragment.setMapLayerType(0);
        } else {
            mapFragment.setMapLayerType(1);
        }
    }


    private final CombinationMapFragment.MapCombinationEvent event = new CombinationMapFragment.MapCombinationEvent() {
        @Override
        public void onMapLoaded() {
            Loger.i(tag, "---------onMapLoaded-1----");
            if (!StringUtils.isStringNull(geohash)) {
                Loger.i(tag, "---------onMapReady-1----");
                // GeoHash.decode yields a two-element array whose first and second values are
                // passed to addMarker as the pin position.
                double[] decodePoint = GeoHash.decode(geohash);

                MarkerInfoBean markerInfoBean2 = new MarkerInfoBean();
                // Type 103 marks the station pin. Both the marker click handler and the
                // info-window generator branch on it, and its data is the geohash string.
                markerInfoBean2.setType(103);
                markerInfoBean2.setData(geohash);
                mapFragment.addMarker(decodePoint[0], decodePoint[1], POINT_RES_ID_POINT_LOC, markerInfoBean2,
                        true);

                // Centres on the station at zoom 11, which matches the initial lastZoom.
                mapFragment.moveToPointCenter2(geohash, 11);

            }
        }

        @Override
        public void onCameraChangeFinish(double[] latLng, float zoom) {
            if (zoom != lastZoom) {
                lastZoom = zoom;
                mapFragment.moveToPointCenter2(geohash, lastZoom);
            }
        }

        @Override
        public void onCameraMoveStart() {
        }
    };

    /**
     * Zoom last applied by the camera callback; it starts at the zoom used in onMapLoaded.
     */
    float lastZoom = 11;
    /**
     * Catch dialog opened from tideMessage; OnCallBack notifies it after the image URLs are
     * posted.
     */
    private CatchDetailsDialog dialog;
    private final CombinationMapFragment.OnMarkerClickListener onMarkerClickListener = new CombinationMapFragment.OnMarkerClickListener() {
        // Always returns true, so the map treats every marker tap as handled. Types 100 to 103
        // toggle the info window, null data is ignored, and all other types do nothing.
        @Override
        public boolean onMarkerClick(Object data) {
            MarkerInfoBean markerInfoBean = (MarkerInfoBean) data;
            if (markerInfoBean == null) {
                return true;
            }
            int type = markerInfoBean.getType();

            switch (type) {
                case 100:
                case 101:
                case 102:
                case 103:
                    mapFragment.handleInfoWindow();
                    break;

                default:
                    break;
            }

            return true;
        }
    };


    /**
     * Opens navigation only for the station marker (type 103); it returns false in every case.
     */
    CombinationMapFragment.OnInfoWindowClickListener infoClick = markerInfoBean -> {
        if (markerInfoBean != null && markerInfoBean.getType() == 103) {
            navigateClick();
        }
        return false;
    };

    private final CombinationMapFragment.InfoWindowGenerator infoWindowGenerator = new CombinationMapFragment.InfoWindowGenerator() {

        @Override
        public View generateInfoWindow(Object data) {

            MarkerInfoBean markerInfoBean = (MarkerInfoBean) data;
            int type = markerInfoBean.getType();

            View view = null;
            TextView tvDistance, tvLeft, tvRight;
            switch (type) {
                case 100:
                    view = View.inflate(Global.CONTEXT, R.layout.info_window_point_tide, null);
                    tvDistance = view.findViewById(R.id.tvDistance);

                    String tvDistanceGeohash = tidesData.getFishingSpots().getGeohash();
                    // Distance between the station and the fishing spot described by tidesData.
                    tvDistance.setText(LocationUtils.getDistanceResStr(geohash, tvDistanceGeohash));

                    mapInfoWindowUtil.showView(view, tidesData.getFishingSpots());

                    break;
                case 101:
                    view = View.inflate(Global.CONTEXT, R.layout.info_window_point_wave, null);
                    tvDistance = view.findViewById(R.id.tvDistance);
                    tvLeft = view.findViewById(R.id.tvLeft);
                    tvRight = view.findViewById(R.id.tvRight);
                    String waveGeohash = weatherInfoList.get(0).getWaveGeohash();
                    tvDistance.setText(LocationUtils.getDistanceResStr(geohash, waveGeohash));

                    String date = UtilityDateTime.getInstance().getDate();
                    // Picks the entry for today's date, converts it to per-hour arrays, and uses
                    // the index of the current local time into those arrays.
                    WeatherInfo weatherInfo = mapInfoWindowUtil.getWeatherInfo(date, weatherInfoList);
                    if (weatherInfo == null) {
                        break;
                    }
                    WeatherData weatherData = act.tideUtil.weathInfosToWeatherData(weatherInfo);
                    //获取本地时间的下标
                    int index = act.tideUtil.getweatherDataPos(weatherData);

                    // The wave value is read only when the wave array reaches the time index,
                    // which keeps the array access inside bounds.
                    if (weatherData.getWave() != null && weatherData.getWave().length > index) {
                        float wave = StringUtils.toFloat(weatherData.getWave()[index]);
                        String waveStr = StringUtils.getString(R.string.Home_General_Wave);
                        // Chinese and Japanese settings get a descriptive label derived from the
                        // wave height; other languages get the generic wave string.
                        tvLeft.setText((LanguageUtil.isChina(getActivity()) || LanguageUtil.isJaSetting(getActivity())) ?
                                TideWeatherUtil.getWaveStr(wave) : waveStr);

                        // The height is converted to the user's length unit, with its unit suffix
                        // appended.
                        tvRight.setText(UnitsUtil.getInstance().getLength(wave) + UnitsUtil.getInstance().getHeightUnits());
                    }
                    break;
                case 102:
                    view = View.inflate(Global.CONTEXT, R.layout.info_window_point_weather, null);
                    tvDistance = view.findViewById(R.id.tvDistance);
                    tvLeft = view.findViewById(R.id.tvLeft);
                    tvRight = view.findViewById(R.id.tvRight);

                    String weatherGeohash = weatherInfoList.get(0).getWeatherGeohash();
                    String dateFormat = UtilityDateTime.getInstance().getDate();
                    WeatherInfo info = mapInfoWindowUtil.getWeatherInfo(dateFormat, weatherInfoList);
                    if (info == null) {
                        break;
                    }
                    WeatherData weatherData2 = act.tideUtil.weathInfosToWeatherData(info);
                    //获取本地时间的下标
                    int index2 = act.tideUtil.getweatherDataPos(weatherData2);

                    tvDistance.setText(LocationUtils.getDistanceResStr(geohash, weatherGeohash));
                    if (weatherData2.getWave() != null && weatherData2.getWave().length > index2) {

                        // Air temperature and wind speed at the same time index, each converted to
                        // the user's units and followed by their unit strings.
                        tvLeft.setText(UnitsUtil.getInstance().getTemperature(weatherData2.getAirtemperature()[index2]) + UnitsUtil.getInstance().getTemperatureUnits());
                        String windSpeed = UnitsUtil.getInstance().getWindSpeed(weatherData2.getWindspeed()[index2]);
                        String windSpeedResStr = UnitsUtil.getInstance().getWindSpeedResStr();
                        tvRight.setText(StringUtils.getString(R.string.Home_Settings_WindSpeed) + " " + windSpeed + windSpeedResStr);
                    }


                    break;
                case 103:
                    // Registers the map's info-window click handling before the station window is
                    // built.
                    mapFragment.setOnInfoWindowClickListener();
                    view = View.inflate(Global.CONTEXT, R.layout.info_window_point_loc, null);
                    TextView tvLatLng = view.findViewById(R.id.tvObservation);
                    tvLatLng.setText(LocationUtils.getLatLngDFM2(geohash));
                    tvDistance = view.findViewById(R.id.tvDistance);
                    String myLocation = MyPreferences.getMyLocation();
                    // Distance from the device location saved in MyPreferences to the station.
                    tvDistance.setText(StringUtils.getString(R.string.Home_Settings_UnitDistance) + " " + LocationUtils.getDistanceResStr(geohash, myLocation));

                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Loger.i(tag, "---------setOnClickListener-0----");
                            navigateClick();
                        }
                    });
                    break;
            }


            return view;
        }
    };

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.v2_map_fragment, container, false);
    }

    /**
     * Refreshes geohash from the activity's current bean; act must already be set.
     */
    public void initGeoHash() {
        if (act.tideBean != null) {
            geohash = act.tideBean.getGeohash();
        }
    }

    @Override
    public void onDestroy() {
        Loger.i(tag, "---onDestroy--");
        super.onDestroy();
        // Clears the cache so the next newInstance call builds a new fragment.
        fragment = null;
    }

    /**
     * The lifecycle forwards below assume init has already created mapFragment in onViewCreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        Loger.i(tag, "---onResume--");
        mapFragment.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        Loger.i(tag, "---onPause--");
        mapFragment.onMyPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Loger.i(tag, "---onSaveInstanceState--");
        mapFragment.onMySaveInstanceState(outState);
    }

    public Bitmap getMapScreenShot() {
        return mapFragment.getMapScreenShot();
    }


    @Override
    public void retUpLoadOneImage(ImageModel image, String errMsg, boolean isSuccess) {

    }


    @Override
    public void retUpLoadMoreImages(List<ImageModel> images, String errMsg, int eachNum, int notUpNum) {
        if (notUpNum <= 0) {
            //  全部上传成功
            String[] urls = new String[images.size()];
            for (int i = 0; i < images.size(); i++) {
                ImageModel imageModel = images.get(i);
                String retimageUrl = imageModel.getRetimageUrl();
                urls[i] = retimageUrl;
            }
            uploadFishingImg(urls);
        }
    }

    /**
     * On success the open catch dialog, if any, is told to refresh; failures are not acted on.
     */
    CatchDetailsUtils.OnCallBack OnCallBack = new CatchDetailsUtils.OnCallBack() {
        @Override
        public void onSuss(Object data) {
            Loger.i(tag, "-------上传图片Url成功-----------");
            if (dialog != null) {
                dialog.setNotice();
            }
        }

        @Override
        public void onFail(String error) {

        }
    };

    /**
     * Refreshes geohash from the activity's bean first, so the URLs are posted for the current
     * station.
     */
    private void uploadFishingImg(String[] urls) {

        if (act.tideBean != null) {
            geohash = act.tideBean.getGeohash();
        }

        catchDetailsUtils.uploadFishingImg(geohash, urls, OnCallBack);

    }

    /**
     * Returns early when no device location has been stored or the decoded pin does not have
     * exactly two values. Otherwise it lets the user choose an app. Gaode receives the pin as-is
     * when Global.MAP_SERVICE is 0, and otherwise after converting it from the GOOGLE coordinate
     * type. Baidu receives the pin converted from GCJ-02 to BD-09, with the stored device position
     * as the start point.
     */
    private void navigateClick() {
        Loger.i(tag, "--------navigateClick------");

        myGeohash = MyPreferences.getMyLocation();
        if (StringUtils.isStringNull(myGeohash)) {
            return;
        }
        myPosition = GeoHash.decode(myGeohash);

        double[] pinPosition = GeoHash.decode(tideBean.getGeohash());

        if (pinPosition.length != 2) {
            return;
        }
        NavMapDialog dialog = new NavMapDialog(requireContext());
        dialog.setCallBack(new NavMapDialog.CallBack() {
            @Override
            public void gdBack() {
                dialog.dismiss();

                double[] gcj;

                if (Global.MAP_SERVICE == 0) {
                    gcj = pinPosition;
                } else {
                    gcj = AmapMapUtil.convertLatLng(getActivity(), CoordinateConverter.CoordType.GOOGLE, pinPosition);
                }

                NaviUtil.naviByGaode(getActivity(), gcj[0], gcj[1], "0");
            }

            @Override
            public void bdBack() {
                dialog.dismiss();
                //                                  计算获得bd09坐标
                double[] ints2 = NaviUtil.gcj02_To_Bd09(pinPosition[0], pinPosition[1]);
                NaviUtil.naviByBaidu(getActivity(), myPosition[0], myPosition[1], ints2[0], ints2[1]);

            }
        });
        dialog.show();

    }


}
