/*
 * Shows a map screen where the user picks a location by long-pressing, tapping a marker,
 * searching, typing coordinates or using their own stored location. Each pick updates the shared
 * pin state (pinPosition, pinGeohash, myGeohash) and requests weather and tide data through
 * TideUtil. Those results come back asynchronously through MyEmitStoreChange, and weather is
 * cached per geohash in weatherInfo. The selected place can be saved to or removed from the local
 * saved-point database, which keeps isCollected and mCurrentPoint in step, or opened in the tide
 * screen. Setup runs in onCreate, and the map's load callback goes through a location-permission
 * request and then into onMapLoadFinish.
 */
package com.brivanex.abp.home.activity;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.Time;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivanex.R;
import com.brivanex.abp.home.adapter.SearchAdapter;
import com.brivanex.abp.home.bean.MarkerInfoBean;
import com.brivanex.abp.home.bean.SearchBeanNew;
import com.brivanex.abp.home.fragment.CombinationMapFragment;
import com.brivanex.abp.home.view.CreatePointDialog;
import com.brivanex.abp.home.view.MapMoveDialog;
import com.brivanex.abp.home.view.MapSettingDialog;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ConstituentTides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.fragment.TideUtil;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherUtil;
import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.androidFlux.stores.FishPointStore;
import com.brivanex.base.BaseLHActivity;
import com.brivanex.db.DBHelper.DBFishPointHelper;
import com.brivanex.db.DBHelper.DBOfflinePackageHelper;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.event.MapSettingChangeEvent;
import com.brivanex.main.dialog.MapSelectDialog;
import com.brivanex.main.view.LongClickView;
import com.brivanex.module.FishPointModule;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.DateUtils;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import unnamed.GeoHash;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.algorithm.UtilityConversion;
import com.brivanex.util.bitmap.BitmapUtils;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.imagesfresco.DisplayImage;
import com.brivanex.util.map.LocationUtils;
import com.brivanex.util.system.SystemTool;
import com.brivanex.widget.LoadingDialog;
import com.fenvirio.act.LoginNewAct;
import com.fenvirio.act.TFTyphoonActivity;
import com.fenvirio.loc.LocationManage;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import notchtools.geek.com.notchtools.NotchTools;
import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnNotchCallBack so the title and search bars can be pushed below a display cutout,
 * and TideFragmentUtilEvent so TideUtil can hand tide and weather results back through
 * MyEmitStoreChange.
 */
public class InputLocationAct extends BaseLHActivity implements OnNotchCallBack, TideUtil.TideFragmentUtilEvent {
    private static final String TAG = InputLocationAct.class.getSimpleName();
    /**
     * Icon for saved-point markers placed by addMyPointMarker, including those added right after
     * the create dialog confirms.
     */
    private static final int POINT_RES_ID_MY = R.drawable.map_point_collect;
    /**
     * Main-thread handler for deferred UI work: the create dialog's keyboard after 300 ms, hiding
     * the search overlay after 300 ms, and the notch-tool call posted from onMapLoadFinish.
     */
    private final Handler mHandler = new Handler();
    /**
     * Holds today's, yesterday's and tomorrow's tide results filled in by getNowTime; setUI passes
     * it to ConstituentTides to label the current tide point.
     */
    private final TidesViewData tidesViewData = new TidesViewData();
    private CombinationMapFragment mapFragment;
    private FishPointStore fishPointStore;
    private Dispatcher dispatcher;
    private TextView tvDistance, tvLatLng;
    private ImageView ivPinMark, ivWeather;
    private LongClickView longclickview;
    private RelativeLayout rlInfoWindow;
    private ImageView ivWindowButton;

    private ImageView ivTaiF;

    private TextView locname, temperature, windname, windlevel, tidename, tideheight;
    private ImageView winddir, tidedir;
    private SimpleDraweeView weather_img;
    private TextView tvTideTime, tvTideHigh, tvAddress;

    private ImageView ivMarkerWindowButton, ivTideImage;
    private TextView tvWindowName;
    private LinearLayout tide;

    private TextView latlantext;
    private FrameLayout flSearchRoot;
    private RelativeLayout rlSearchBar;
    private EditText etSearch;
    private RecyclerView rvSearch;
    private SearchAdapter mSearchAdapter;
    private View mInfoWindow;
    private String mSearchText;
    /**
     * Decides whether the save buttons add or delete a point and which star icon is shown. It is
     * recomputed from the database by setMarkerWindowData and initWeather and is set directly
     * after adds, deletes and change events.
     */
    private boolean isCollected;// 保存为收藏点

    private LoadingDialog loading;
    /**
     * Filled only by the first successful reverse-geocode result and kept after that; the
     * navigation dialog receives it.
     */
    private String location_name = null;
    private TextView place_save;
    private LinearLayout weathershow;

    private TideUtil tideUtil;
    /**
     * Decoded once in init and recycled in onDestroy. upbitmap and downbitmap are shown directly
     * as tide-direction arrows, and wind_dir is the source for each rotated wind icon.
     */
    private Bitmap wind_dir, upbitmap, downbitmap;
    /**
     * Geohash of the place the weather panel describes. It starts as the intent's GEOHASH extra
     * and is replaced by location, long-press, marker, search, coordinate and my-location actions.
     */
    private String myGeohash;

    private double[] myPosition;

    /**
     * Geohash of the saved-point marker currently drawn with its highlighted picture. Each new
     * selection and each plain map click first restores that marker's normal picture and clears
     * this field.
     */
    private String clickGeohash = null;
    private float touchx, touchy;
    /**
     * False while a long-press animation is running. Weather results that arrive during that time
     * are cached but not drawn until the animation's finish callback runs.
     */
    private boolean longclickfinish = true;

    /**
     * Weather cache keyed by geohash. weather_geohash remembers which geohash the outstanding
     * request was made for, so MyEmitStoreChange stores the reply under that key.
     */
    private final HashMap<String, List<WeatherInfo>> weatherInfo = new HashMap<>();
    private List<WeatherInfo> infos;
    private String weather_geohash;

    /**
     * True when the place name is already known from the intent, a marker or a search result.
     * initWeather then skips reverse geocoding once and resets the flag to false.
     */
    private boolean hadname = false;
    /**
     * Lock shared by the long-press finish callback and the search-result click, since both
     * rewrite the pin, highlight and myGeohash together.
     */
    private final Object object = new Object();

    private TextView tvMapNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initView binds views that later listeners touch, and loading exists
        // before any callback shows it. init then creates pinPosition, tideUtil and geocodeSearch
        // before initFragment starts the map that will call back into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_input_location);
        initView();
        notice_lay = findViewById(R.id.notice_lay);
        ivTaiF = findViewById(R.id.ivTaiF);
        ivTaiF.setOnClickListener(v -> TFTyphoonActivity.start(v.getContext()));
        loading = new LoadingDialog(this);
        initDependencies();
        init();
        initMarkerWindowView();
        initFragment();
        initSearch();
    }

    private void initView() {
        llTitleBar = findViewById(R.id.llTitleBar);
        rlInfoWindow = findViewById(R.id.rlInfoWindow);
        ivWindowButton = findViewById(R.id.ivWindowButton);
        tvDistance = findViewById(R.id.tvDistance);
        tvLatLng = findViewById(R.id.tvLatLng);
        ivPinMark = findViewById(R.id.ivPinMark);
        ivWeather = findViewById(R.id.ivWeather);
        longclickview = findViewById(R.id.longclickview);

        locname = findViewById(R.id.locname);
        temperature = findViewById(R.id.temperature);
        weather_img = findViewById(R.id.weather_img);
        windname = findViewById(R.id.windname);
        windlevel = findViewById(R.id.windlevel);
        winddir = findViewById(R.id.winddir);

        tide = findViewById(R.id.tide);
        tidedir = findViewById(R.id.tidedir);
        tidename = findViewById(R.id.tidename);
        tideheight = findViewById(R.id.tideheight);

        place_save = findViewById(R.id.place_save);
        latlantext = findViewById(R.id.latlantext);

        weathershow = findViewById(R.id.weathershow);

        flSearchRoot = findViewById(R.id.flSearchRoot);
        rlSearchBar = findViewById(R.id.rlSearchBar);
        etSearch = findViewById(R.id.etSearch);
        rvSearch = findViewById(R.id.rvSearch);

        llMapNum = findViewById(R.id.llMapNum);
        tvMapNum = findViewById(R.id.tvMapNum);

        // The weather icon, the centre info window and the weather panel all open the tide screen
        // for the current selection.
        ivWeather.setOnClickListener(view -> goToTideAct());
        rlInfoWindow.setOnClickListener(view -> goToTideAct());

        weathershow.setOnClickListener(view -> {
            goToTideAct();
        });

        // Saving needs a login; otherwise the button toggles between creating a point at the pin
        // and deleting the current saved point, depending on isCollected.
        place_save.setOnClickListener(view -> {
            if (!MyPreferences.isLogin()) {
                LoginNewAct.start(view.getContext());
                return;
            }
            if (!isCollected) {
                showCreatePointDialog();
            } else {
                doDeletePoint();
            }
        });


        findViewById(R.id.rlBack).setOnClickListener(view -> finish());
        findViewById(R.id.tvSearch).setOnClickListener(view -> showSearchPage());
        findViewById(R.id.ivMapSetting).setOnClickListener(view -> mapSettingClick());
        findViewById(R.id.ivMyLocation).setOnClickListener(view -> locationClick());
        findViewById(R.id.tvLatLngclick).setOnClickListener(view -> moveClick());
        findViewById(R.id.ivLatLngSearch).setOnClickListener(view -> moveClick());
        findViewById(R.id.rlInfoButton).setOnClickListener(view -> {
            if (!MyPreferences.isLogin()) {
                LoginNewAct.start(view.getContext());
                return;
            }
            if (!isCollected) {
                showCreatePointDialog();
            } else {
                doDeletePoint();
            }
        });

        findViewById(R.id.rlSearchBack).setOnClickListener(view -> hideSearchPage());
        findViewById(R.id.rlClear).setOnClickListener(view -> etSearch.setText(""));

        // The coordinates passed are decoded from the stored own-location geohash, while myGeohash
        // and the shown name describe the selected place.
        findViewById(R.id.place_navigation).setOnClickListener(view -> {
            double[] des = GeoHash.decode(MyPreferences.getMyLocation());
            MapSelectDialog dialog = new MapSelectDialog(this);
            dialog.setData(des, location_name, myGeohash, locname.getText().toString());
            dialog.show();
        });
    }

    private void initDependencies() {
        // The store is registered with the shared Dispatcher here and unregistered in onDestroy.
        dispatcher = Dispatcher.get();
        fishPointStore = new FishPointStore();
        dispatcher.register(this, fishPointStore);
    }

    /**
     * A non-empty value means the screen was opened on a given point. onMapLoadFinish then pins
     * that point through moveToSelectOfflinePoint instead of centring on the user's location.
     */
    private String mPointGeohash;//离线点或收藏点的hash

    private GeocodeSearch geocodeSearch;

    private void init() {
        // Two slots: latitude then longitude. updatePinPosition writes into it in place, while
        // onLocationSuccess replaces it with a freshly decoded array.
        pinPosition = new double[2];
        tideUtil = new TideUtil(this);
        BitmapUtils bitmap = new BitmapUtils();
        wind_dir = bitmap.getRatioBitmap(R.drawable.winddir, 1, this);
        upbitmap = bitmap.getRatioBitmap(R.drawable.tide_dir, 1, this);
        // getRotateBitmap adds 180, so downbitmap is the source turned 135 degrees and upbitmap is
        // turned 45 degrees. downbitmap must be made before upbitmap is reassigned, because both
        // derive from the unrotated image.
        downbitmap = getRotateBitmap(-45, upbitmap);//下降
        upbitmap = getRotateBitmap(-135, upbitmap);//上升
        mPointGeohash = getIntent().getStringExtra("GEOHASH");
        myGeohash = mPointGeohash;
        // A point passed in by the intent already has its name, so hadname suppresses the next
        // reverse geocode and its weather is requested before the map loads.
        if (!StringUtils.isStringNull(myGeohash)) {
            hadname = true;
            getWeather(myGeohash);
        }

        Global.MAP_SERVICE = MyPreferences.getMapServer();

        // GeocodeSearch's constructor declares AMapException. The catch block is empty, so
        // geocodeSearch is left unassigned when construction fails.
        try {
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    Log.e(TAG, "onRegeocodeSearched i：" + i);
                    // Any non-success code, null result or null address leaves the name,
                    // coordinate text and cityname as they were.
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        return;
                    }
                    RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                    String akresultDistrict = address.getDistrict();
                    if (akresultDistrict != null && akresultDistrict.trim().length() != 0) {
                        Log.e(TAG, "district: " + akresultDistrict);
                        locname.setText(akresultDistrict);
                    } else {
                        locname.setText("已标记的位置");
                    }
                    if (location_name == null) {
                        location_name = locname.getText().toString();
                    }
                    String str = LocationUtils.getFormatDistance(pinGeohash) + "  " + UtilityConversion.getLatLngString(pinPosition[0], pinPosition[1]);
                    latlantext.setText(str);
                    cityname = address.getCity();
                    Loger.i(TAG, "cityname=" + cityname);
                }

                @Override
                public void onGeocodeSearched(GeocodeResult arg0, int arg1) {
                    Log.e(TAG, "onGeocodeSearched i：" + arg1);
                }
            });
        } catch (AMapException exception) {

        }
    }

    private String cityname = null;

    private void getAddressByLatlng(double[] latLng) {
        // cityname is cleared before the asynchronous query so a failed lookup does not leave the
        // previous place's city behind. latLng[0] is latitude and latLng[1] is longitude.
        cityname = null;
        LatLonPoint latLonPoint = new LatLonPoint(latLng[0], latLng[1]);
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }


    private void initMarkerWindowView() {
        // Inflated once; infoWindowGenerator returns this same view for every info marker. The
        // text and image fields bound here are later rewritten by setMarkerWindowData and setUI.
        mInfoWindow = View.inflate(this, R.layout.info_window_tide, null);
        RelativeLayout rlMarkerWindow = mInfoWindow.findViewById(R.id.rlMarkerWindow);
        tvWindowName = mInfoWindow.findViewById(R.id.tvWindowName);
        RelativeLayout rlButton = mInfoWindow.findViewById(R.id.rlMarkerWindowButton);
        ivMarkerWindowButton = mInfoWindow.findViewById(R.id.ivMarkerWindowButton);
        ivTideImage = mInfoWindow.findViewById(R.id.ivTideImage);
        tvTideTime = mInfoWindow.findViewById(R.id.tvTideTime);
        tvTideHigh = mInfoWindow.findViewById(R.id.tvTideHigh);
        tvAddress = mInfoWindow.findViewById(R.id.tvAddress);
        rlMarkerWindow.setOnClickListener(view -> goToTideAct());
        // The star in the marker window deletes the current saved point or saves the selected one
        // unchanged, without the naming dialog; login is required first.
        rlButton.setOnClickListener(view -> {
            if (!MyPreferences.isLogin()) {
                LoginNewAct.start(view.getContext());
                return;
            }
            if (this.isCollected) {
                doDeletePoint();// 删除收藏点
                ivMarkerWindowButton.setImageResource(R.drawable.star_gray);
            } else {
                collectExistPoint();// 选入收藏点
            }
        });
    }

    private void collectExistPoint() {
        // Passing false copies name, geohash and coordinates from mCurrentPoint. When the helper
        // returns null, the star and isCollected stay as they were.
        FishPointBean point = doAddPoint(false, null);
        if (point != null) {
            this.mCurrentPoint = point;
            isCollected = true;
            ivMarkerWindowButton.setImageResource(R.drawable.star_yellow);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch position is recorded before normal dispatch so the long-click listener can
        // place its view at the finger. On ACTION_UP, setting longclickfinish true makes a finish
        // callback that runs afterwards skip the vibration, marker and weather display.
        touchx = ev.getX();
        touchy = ev.getY();
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            longclickfinish = true;
            longclickview.setVisibility(View.GONE);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initFragment() {
        // The fragment receives the saved layer type and full gestures, plus every listener this
        // screen uses. All map interaction reaches this activity through those callbacks.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        mapFragment = new CombinationMapFragment();
        mapFragment.setEvent(mMapEvent);
        mapFragment.setMapClickListener(mMapClickListener);
        mapFragment.setMapLongClickListener(mMapLongClickListener);
        mapFragment.setMarkerClickListener(mMarkerClickListener);
        mapFragment.setInfoWindowGenerator(infoWindowGenerator);
        mapFragment.setOnInfoWindowClickListener();
        Bundle data = new Bundle();
        data.putInt("MAP_TYPE", MyPreferences.getMapLayerType());
        data.putBoolean("ALL_GESTURES_ENABLE", true);
        mapFragment.setArguments(data);

        ft.replace(R.id.flMap, mapFragment);
        ft.commit();
    }

    private final CombinationMapFragment.MapCombinationEvent mMapEvent = new CombinationMapFragment.MapCombinationEvent() {
        // The approval number is shown first. Without both location permissions a request is
        // launched, and its result callback continues into onMapLoadFinish whatever the answer.
        @Override
        public void onMapLoaded() {
            setGDMapContentApprovalNumber();
            if (hasLocationPermission())
                onMapLoadFinish();
            else {
                requestLocation();
            }
        }

        @Override
        public void onCameraChangeFinish(double[] position, float zoom) {
            Loger.i(TAG, "onCameraChangeFinish=" + position[0] + ":" + position[1]);
            if (centerGeohash == null) {
                mapZoom = zoom;
                centerGeohash = GeoHash.encode(position[0], position[1]);
                isCollected = false;
                updatePinPosition(position[0], position[1]);
            }
        }

        @Override
        public void onCameraMoveStart() {

        }
    };

    private final CombinationMapFragment.OnMapClickListener mMapClickListener = new CombinationMapFragment.OnMapClickListener() {
        // A plain click clears the selection: it hides the weather panel, removes the info and
        // own-location markers, dims the weather icon and restores any highlighted saved marker.
        @Override
        public void onMapClick(double lat, double lng) {
            setPinMarkAndInfoWindowVisible(false);
            mapFragment.removeInfoMarker();
            mapFragment.removeMyLocationMark();
            ivWeather.setAlpha(0.5f);
            if (clickGeohash != null) {
                mapFragment.changeMarkPicture(clickGeohash, false);
                clickGeohash = null;
            }
        }
    };

    private final CombinationMapFragment.OnMapLongClickListener mMapLongClickListener = new CombinationMapFragment.OnMapLongClickListener() {
        @Override
        public void onMapLongClick(double lat, double lng) {
            mapFragment.removeInfoMarker();
            ivWeather.setAlpha(1.0f);
            if (longclickview.getVisibility() == View.GONE) {
                longclickfinish = false;
                String geohash = GeoHash.encode(lat, lng);
                getWeather(geohash);
                // 长按结束
                longclickview.onFinish(() -> {
                    // Runs when the long-click animation completes. Everything is done under the
                    // shared lock so it cannot interleave with a search-result selection.
                    synchronized (object) {
                        if (clickGeohash != null) {
                            mapFragment.changeMarkPicture(clickGeohash, false);
                            clickGeohash = null;
                        }
                        setPinMarkAndInfoWindowVisible(true);
                        // The spinner only appears when no weather is cached yet; getWeather set
                        // infos to the cached list or to null on a miss.
                        if (loading != null && infos == null) {
                            loading.show();
                        }
                        updatePinPosition(lat, lng);
                        longclickview.setVisibility(View.GONE);
                        myGeohash = geohash;
                        Loger.i(TAG, "pinGeohash=" + pinGeohash);
                        // longclickfinish still false means the finger stayed down for the whole
                        // animation, so the pick is confirmed with a 500 ms vibration, a
                        // non-moving location mark and the place data.
                        if (!longclickfinish) {
                            Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                            vibrator.vibrate(500);
                            addMyLocationMark(false);
                            longclickfinish = true;
                            setPlaceData(myGeohash);
                            // Weather that arrived during the animation was cached but not drawn,
                            // because MyEmitStoreChange checks longclickfinish, so it is drawn
                            // here.
                            if (infos != null) {
                                initWeather(infos);
                            }
                        }
                    }
                });

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) longclickview.getLayoutParams();
                // Puts the view's top-left corner 62.5 dp above and to the left of the last
                // recorded touch point, converted to pixels for the screen density.
                layoutParams.leftMargin = (int) (touchx - DensityUtils.dip2px(InputLocationAct.this, 62.5f));
                layoutParams.topMargin = (int) (touchy - DensityUtils.dip2px(InputLocationAct.this, 62.5f));
                longclickview.setLayoutParams(layoutParams);
                longclickview.setVisibility(View.VISIBLE);
                longclickview.startDraw();
            }
        }
    };

    private final CombinationMapFragment.OnMarkerClickListener mMarkerClickListener = new CombinationMapFragment.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Object obj) {
            MarkerInfoBean marker = (MarkerInfoBean) obj;
            if (marker.getType() == 0) {// 收藏点
                markerClick2(marker);
                mapFragment.removeMyLocationMark();
            } else {//素材点
                markerClick(marker);
                setPinMarkAndInfoWindowVisible(true);

                hadname = true;
                if (loading != null) {
                    loading.show();
                }
                getWeather(marker.getGeohash());
                myGeohash = marker.getGeohash();
                addMyLocationMark(false);
            }
            return true;
        }
    };

    private final CombinationMapFragment.InfoWindowGenerator infoWindowGenerator = new CombinationMapFragment.InfoWindowGenerator() {
        @Override
        public View generateInfoWindow(Object o) {
            // The same inflated view is returned for every marker, so only one info window's
            // content exists at a time.
            return mInfoWindow;
        }
    };

    /**
     * Opens the tide screen for the current selection and consumes the click.
     */
    private final CombinationMapFragment.OnInfoWindowClickListener infoWindowClickListener = marker -> {
        goToTideAct();
        return true;
    };

    /**
     * Fills the centre info window from the pin: distance, formatted coordinates, and a yellow
     * star when collected or an add icon otherwise.
     */
    private void setCenterInfoWindowData() {
        Loger.i(TAG, "setCenterInfoWindowData");
        tvDistance.setText(LocationUtils.getFormatDistance(pinGeohash));
        tvLatLng.setText(UtilityConversion.getLatLngString(pinPosition[0], pinPosition[1]));
        if (this.isCollected) {
            ivWindowButton.setImageResource(R.drawable.star_yellow);
        } else {
            ivWindowButton.setImageResource(R.drawable.map_point_add);
        }
    }

    private double[] pinPosition;
    private String pinGeohash;// 大头针的位置

    /**
     * Keeps pinPosition and pinGeohash consistent. Callers that read pinGeohash, such as
     * setPlaceData and setMarkerWindowData, must run after this.
     */
    private void updatePinPosition(double lat, double lng) {
        pinPosition[0] = lat;
        pinPosition[1] = lng;
        pinGeohash = GeoHash.encode(lat, lng);
    }

    private void initSearch() {
        // The adapter starts empty. A tapped result is turned into a marker record and selected
        // much like a long press, but the camera moves, the name comes from the result and hadname
        // skips reverse geocoding.
        mSearchAdapter = new SearchAdapter(null);
        mSearchAdapter.setOnItemClickListener((adapter, view, position) -> {
            hideSearchPage();
            OfflinePackage op = mSearchAdapter.getData().get(position);
            MarkerInfoBean marker = new MarkerInfoBean();
            marker.setType(op.getType());
            marker.setLat(op.getLatitude());
            marker.setLng(op.getLongitude());
            marker.setGeohash(op.getGeohash());
            marker.setData(op);
            synchronized (object) {
                if (clickGeohash != null) {
                    mapFragment.changeMarkPicture(clickGeohash, false);
                    clickGeohash = null;
                }
                setPinMarkAndInfoWindowVisible(true);
                if (loading != null && infos == null) {
                    loading.show();
                }
                updatePinPosition(marker.getLat(), marker.getLng());
                longclickview.setVisibility(View.GONE);
                myGeohash = marker.getGeohash();
                Loger.i(TAG, "pinGeohash=" + pinGeohash);
                addMyLocationMark(true);
                hadname = true;
                locname.setText(op.getName());
                setPlaceData(myGeohash);
                getWeather(myGeohash);
                // Search results are OfflinePackage records of type 1 with tidal id -1, so saving
                // or opening the tide screen treats them as unsaved places unless the database
                // already holds their geohash.
                mCurrentPoint = op;
            }
        });
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(mSearchAdapter);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Clearing the field empties the result list. Typing alone does not search; only
                // the keyboard's search action does.
                mSearchText = text.toString();
                if (TextUtils.isEmpty(mSearchText)) {
                    mSearchAdapter.setNewData(null);
                }
            }
        });

        etSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // Only the search action is consumed; other editor actions return false and keep their
            // default handling. An empty query sends no request.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchText = etSearch.getText().toString();
                if (!TextUtils.isEmpty(mSearchText)) {
                    requestSearchData(mSearchText);
                }
                return true;
            }
            return false;
        });
    }

    private void requestSearchData(String name) {
        // Searches within the stored current city. Each hit has its distance refreshed before
        // sorting by SearchBeanNew's ordering, then is converted to a type 1 OfflinePackage. An
        // empty reply leaves the previous list on screen.
        final String mCityName = MyPreferences.getCurCity();
        mapFragment.requestSearchData(name, 0, mCityName, list -> {
            // 联网搜索结果处理
            if (list.size() > 0) {
                for (SearchBeanNew temp : list) {
                    temp.updateDistance();
                }
                Collections.sort(list);

                List<OfflinePackage> searchResult   = new ArrayList<>();
                for (SearchBeanNew s : list) {
                    String geoHash = GeoHash.encode(s.getLatitude(), s.getLongitude());
                    OfflinePackage op = new OfflinePackage();
                    op.setName(s.getName());
                    op.setLatitude(s.getLatitude());
                    op.setLongitude(s.getLongitude());
                    op.setGeohash(geoHash);
                    op.setHasc(s.getCityName());
                    op.setType(1);
                    op.setTidalId(-1L);
                    op.setDetail(s.getDetail());
                    op.setDistanceStr(s.getDistanceStr());
                    searchResult.add(op);
                }
                mSearchAdapter.setNewData(searchResult);
            }
        });
    }

    private List<FishPointBean> mScreenFishPointList;

    private void loadMyPointData() {
        // Saved points are read only when point type 0 is enabled in Global; otherwise the list is
        // null and handleMyPoint adds nothing.
        if (Global.getPointTypeIsShow(0)) {
            mScreenFishPointList = DBFishPointHelper.getInstance().loadDataFromDb();
        } else {
            mScreenFishPointList = null;
        }
    }

    private void handleMyPoint() {
        if (mScreenFishPointList != null && mScreenFishPointList.size() > 0) {
            for (FishPointBean point : mScreenFishPointList) {
                addMyPointMarker(point);
            }
        }
    }

    private void addMyPointMarker(FishPointBean point) {
        // The marker is placed at the decoded geohash, while the record carries the bean's own
        // latitude and longitude. Type 0 is what routes its taps to markerClick2.
        double[] latlng = GeoHash.decode(point.getGeohash());
        MarkerInfoBean marker = new MarkerInfoBean();
        marker.setType(0);
        marker.setLat(point.getLat());
        marker.setLng(point.getLng());
        marker.setGeohash(point.getGeohash());
        marker.setData(point);
        Loger.i(TAG, "addMyPointMarker hash=" + point.getGeohash() + " name=" + point.getName());
        mapFragment.addMarker(latlng[0], latlng[1], POINT_RES_ID_MY, marker);
    }

    private void onMapLoadFinish() {
        // 高德地图加载完后,开定位服务
        if (myGeohash == null) {
            LocationManage.startLocation(this, new LocationManage.CallBack() {
                @Override
                public void onLocationSuccess(double lat, double lng, String city) {
                    // 定位回调
                    if (myGeohash == null) {
                        myGeohash = MyPreferences.getMyLocation();
                        if (!StringUtils.isStringNull(myGeohash)) {
                            centerGeohash = myGeohash;
                            pinGeohash = myGeohash;
                            pinPosition = GeoHash.decode(myGeohash);
                            setPlaceData(myGeohash);
                            // The camera moves to the user's location only when the screen was not
                            // opened on a specific point.
                            addMyLocationMark(StringUtils.isStringNull(mPointGeohash));
                            if (loading != null) {
                                loading.show();
                            }
                            getWeather(myGeohash);

                            // The tide panel stays hidden until SEND_TIDEHC arrives and
                            // MyEmitStoreChange shows it again.
                            tide.setVisibility(View.GONE);
                            tideUtil.getGlobalTideData(myGeohash, null, true);
                        }
                    }
                    /*** 更新主界面天气预报数据          **/
                    Intent upIntent = new Intent("UPDATE_HOME_DATA");
                    LocalBroadcastManager.getInstance(InputLocationAct.this).sendBroadcast(upIntent);

                }

                @Override
                public void onLocationFail() {

                }
            });
        }
        // When a geohash is already known here, such as one from the intent, the own-location mark
        // is drawn and, for an intent point, the pin moves to that point.
        if (!StringUtils.isStringNull(myGeohash)) {
            myPosition = GeoHash.decode(myGeohash);
            if (StringUtils.isStringNull(mPointGeohash)) {
                addMyLocationMark(true);
            } else {
                addMyLocationMark(false);
                moveToSelectOfflinePoint();
            }
        }

        // Saved points and offline-package markers are loaded on every map load, after the
        // location handling above.
        loadMyPointData();
        handleMyPoint();
        addMapMarkerData();

        // Posted so it runs after this method returns; the notch tool reports back through
        // onNotchPropertyCallback.
        mHandler.post(() -> NotchTools.getFullScreenTools().fullScreenUseStatus(InputLocationAct.this, InputLocationAct.this));
    }


    /**
     * pin 到离线点
     */
    private void moveToSelectOfflinePoint() {
        // The saved-points table is tried first, so a point that is both saved and an offline
        // package opens as a saved point; otherwise the offline package row is used. Weather for
        // this geohash was already requested in init.
        boolean has = DBFishPointHelper.getInstance().isCollected(mPointGeohash);
        MarkerInfoBean marker = new MarkerInfoBean();
        if (has) {
            FishPointBean point = DBFishPointHelper.getInstance().findByGeohash(mPointGeohash);
            marker.setType(0);
            marker.setLat(point.getLat());
            marker.setLng(point.getLng());
            marker.setGeohash(point.getGeohash());
            marker.setData(point);
        } else {
            OfflinePackage offlinePackage = DBOfflinePackageHelper.getInstance().getOfflinePackage(mPointGeohash);
            marker.setType(offlinePackage.getType());
            marker.setLat(offlinePackage.getLatitude());
            marker.setLng(offlinePackage.getLongitude());
            marker.setGeohash(offlinePackage.getGeohash());
            marker.setData(offlinePackage);
        }
        markerClick(marker);

    }

    /**
     * 增加地图标记点
     */
    private void addMapMarkerData() {
        // The database read runs on a new thread and all markers are handed to the fragment in one
        // call. The spinner is dismissed whether or not any rows were found.
        loading.show();
        new Thread(() -> {
            List<OfflinePackage> list = DBOfflinePackageHelper.getInstance().loadAll();
            if (list != null && list.size() > 0) {
                List<MarkerInfoBean> markers = new ArrayList<>();
                for (OfflinePackage op : list) {
                    MarkerInfoBean marker = new MarkerInfoBean();
                    marker.setType(op.getType());
                    marker.setLat(op.getLatitude());
                    marker.setLng(op.getLongitude());
                    marker.setGeohash(op.getGeohash());
                    marker.setData(op);
                    markers.add(marker);
                }
                mapFragment.addMultiPointMarker(markers);
            }
            loading.dismiss();
        }).start();
    }

    private void addMyLocationMark(boolean move) {
        // Does nothing without a geohash. move is forwarded to the fragment; search results, the
        // my-location button and the first location pass true.
        if (!StringUtils.isStringNull(myGeohash)) {
            mapFragment.addMyLocationMark(myGeohash, move);
        }
    }

    private void getWeather(String geohash) {
        // Cache hit: draws now unless a long press is still running, then dismisses the spinner.
        // Cache miss: sets infos to null, records weather_geohash and requests data, and the reply
        // comes back as SEND_WEATHER.
        infos = weatherInfo.get(geohash);
        Loger.i(TAG, "getWeather=" + geohash);
        if (infos == null) {
            weather_geohash = geohash;
            tideUtil.getWeather(geohash, false);
        } else {
            if (longclickfinish) {
                initWeather(infos);
            }
            if (loading != null) {
                loading.dismiss();
            }
        }
    }

    private void setPlaceData(String geohash) {
        // The geohash argument is only logged. The text and the tide request use pinGeohash and
        // pinPosition, so the pin must already be updated.
        String locaString = LocationUtils.getFormatDistance(pinGeohash) + "  " + UtilityConversion.getLatLngString(pinPosition[0], pinPosition[1]);
        latlantext.setText(locaString);
        Loger.i("HascUtil", "setPlaceData=" + geohash + " city=" + cityname);
        tide.setVisibility(View.GONE);
        // Requested with no tidal id; the panel stays hidden until the tide result arrives.
        tideUtil.getGlobalTideData(pinGeohash, null, true);
        weathershow.setVisibility(View.VISIBLE);
    }

    /**
     * Either a FishPointBean or an OfflinePackage. doDeletePoint, doAddPoint and goToTideAct
     * branch on its runtime type.
     */
    private Object mCurrentPoint;

    /**
     * 收藏点 点击
     */
    private void markerClick2(MarkerInfoBean marker) {
        // Besides what markerClick does, this highlights the tapped marker after restoring the
        // previous one, chooses hadname from whether a name exists, and requests weather.
        if (marker == null) {
            return;
        }
        String name, geohash, tideId, hasc;
        double lat, lng;
        if (marker.getType() == 0) {
            FishPointBean point = (FishPointBean) marker.getData();
            mCurrentPoint = point;
            name = point.getName();
            geohash = point.getGeohash();
            lat = point.getLat();
            lng = point.getLng();
            hasc = point.getHasc();
            tideId = null;
        } else {
            OfflinePackage op = (OfflinePackage) marker.getData();
            mCurrentPoint = op;
            name = op.getName();
            geohash = op.getGeohash();
            lat = op.getLatitude();
            lng = op.getLongitude();
            hasc = op.getHasc();
            tideId = String.valueOf(op.getTidalId());
        }
        ivWeather.setAlpha(1.0f);

        // The pin must move before setMarkerWindowData, which reads pinGeohash and pinPosition for
        // the distance and coordinate text.
        updatePinPosition(lat, lng);
        setPinMarkAndInfoWindowVisible(true);
        Loger.i(TAG, "clickGeohash=" + clickGeohash);
        if (clickGeohash != null) {
            mapFragment.changeMarkPicture(clickGeohash, false);
        }
        clickGeohash = geohash;
        // pinGeohash takes the point's stored geohash rather than the re-encoded one, so
        // collection lookups use the exact database key.
        pinGeohash = clickGeohash;
        mapFragment.changeMarkPicture(geohash, true);
        mapFragment.addInfoMarker(lat, lng, marker);
        setMarkerWindowData(name, geohash, hasc, tideId);

        if (loading != null) {
            loading.show();
        }
        // An empty name leaves hadname false, so initWeather looks the district up instead.
        hadname = StringUtils.isStringNull(name) ? false : true;
        getWeather(geohash);
        locname.setText(name);// 名字瞬间设置成点击的地名称
        mapFragment.moveToPointCenterWithAnim(lat, lng, null, new CombinationMapFragment.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void markerClick(MarkerInfoBean marker) {
        // Shared selection routine: it records mCurrentPoint, moves the pin, fills the info window
        // and animates the camera to the point. It requests no weather; callers do that themselves
        // when they need it.
        if (marker == null) {
            return;
        }

        String name, geohash, tideId, hasc;
        double lat, lng;
        if (marker.getType() == 0) {
            FishPointBean point = (FishPointBean) marker.getData();
            mCurrentPoint = point;
            name = point.getName();
            geohash = point.getGeohash();
            lat = point.getLat();
            lng = point.getLng();
            hasc = point.getHasc();
            tideId = null;
        } else {
            OfflinePackage op = (OfflinePackage) marker.getData();
            mCurrentPoint = op;
            name = op.getName();
            geohash = op.getGeohash();
            lat = op.getLatitude();
            lng = op.getLongitude();
            hasc = op.getHasc();
            tideId = String.valueOf(op.getTidalId());
        }

        ivWeather.setAlpha(1.0f);
        updatePinPosition(lat, lng);
        Loger.i(TAG, "1lat=" + lat + " lng=" + lng + " geohash=" + geohash);
        setPinMarkAndInfoWindowVisible(true);
        mapFragment.addInfoMarker(lat, lng, marker);
        setMarkerWindowData(name, geohash, hasc, tideId);
        locname.setText(name);

        mapFragment.moveToPointCenterWithAnim(lat, lng, null, new CombinationMapFragment.CancelableCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void setMarkerWindowData(String name, String geohash, String hasc, String tidalId) {
        // isCollected is read from the database by the marker's geohash, so the star reflects
        // stored state. The distance uses pinGeohash, which callers update first.
        String distance = LocationUtils.getFormatDistance(pinGeohash) + "   ";
        isCollected = DBFishPointHelper.getInstance().isCollected(geohash);
        if (isCollected) {
            ivMarkerWindowButton.setImageResource(R.drawable.star_yellow);
        } else {
            ivMarkerWindowButton.setImageResource(R.drawable.star_gray);
        }
        tvWindowName.setText(name);
        tvAddress.setText(distance);

        tide.setVisibility(View.GONE);
        // Saved points pass a null tidal id; offline packages pass their id as text, such as "-1"
        // for none.
        tideUtil.getGlobalTideData(pinGeohash, tidalId, true);

        String str = distance + UtilityConversion.getLatLngString(pinPosition[0], pinPosition[1]);
        latlantext.setText(str);
    }


    public void setPinMarkAndInfoWindowVisible(boolean show) {
        // ivPinMark and rlInfoWindow are hidden in both branches; only the weather panel's
        // visibility depends on show.
        if (show) {
            ivPinMark.setVisibility(View.GONE);
            rlInfoWindow.setVisibility(View.GONE);
            weathershow.setVisibility(View.VISIBLE);
        } else {
            ivPinMark.setVisibility(View.GONE);
            rlInfoWindow.setVisibility(View.GONE);
            weathershow.setVisibility(View.GONE);
        }
    }

    private void showKeyboard(EditText et) {
        // Focus is requested before SystemTool shows the keyboard for this field.
        et.requestFocus();
        SystemTool.showKeyboard(this, et);
    }

    private void hideKeyboard(EditText et) {
        // Focus is requested before SystemTool hides the keyboard for this field.
        et.requestFocus();
        SystemTool.hideKeyboard(this, et);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The store registration from initDependencies is undone, then the three source bitmaps
        // from init are recycled and their fields cleared.
        dispatcher.unregister(this, fishPointStore);

        if (wind_dir != null) {
            wind_dir.recycle();
            wind_dir = null;
        }
        if (upbitmap != null) {
            upbitmap.recycle();
            upbitmap = null;
        }
        if (downbitmap != null) {
            downbitmap.recycle();
            downbitmap = null;
        }

    }

    private void doDeletePoint() {
        // No current point means nothing to delete. An OfflinePackage selection is resolved to its
        // saved row by geohash.
        if (mCurrentPoint == null)
            return;

        FishPointBean point;
        if (mCurrentPoint instanceof FishPointBean) {
            point = (FishPointBean) mCurrentPoint;
        } else {
            OfflinePackage op = (OfflinePackage) mCurrentPoint;
            point = DBFishPointHelper.getInstance().findByGeohash(op.getGeohash());
        }
        // Marks the row with status 2, collected 0 and a fresh update time, writes it, then starts
        // a sync.
        point.setStatus(2);
        point.setCollected(0);
        point.setUpdateTime(System.currentTimeMillis());
        DBFishPointHelper.getInstance().update(point);
        this.isCollected = false;
        setCenterInfoWindowData();

        FishPointModule.syncFishPoint(null, false);

        // Action 12 is the value onEventMainThread treats as removal, taking the marker off the
        // map and resetting the star.
        FishPointChangeEvent event = new FishPointChangeEvent(12);
        event.setFishPointBean(point);
        EventBus.getDefault().post(event);

        setPinMarkAndInfoWindowVisible(false);
    }

    private CreatePointDialog mCreatePointDialog;

    private void showCreatePointDialog() {
        // The dialog is prefilled with the shown place name. Confirming saves a point at the pin
        // under the entered name, then selects it through markerClick and hides the weather panel.
        mCreatePointDialog = new CreatePointDialog(this, locname.getText().toString());
        mCreatePointDialog.setConfirmListener(newName -> {
            mCreatePointDialog.dismiss();
            FishPointBean point = doAddPoint(true, newName);
            mCurrentPoint = point;
            if (point != null) {
                addMyPointMarker(point);
                this.isCollected = true;
                MarkerInfoBean marker = new MarkerInfoBean();
                marker.setType(0);
                marker.setLat(point.getLat());
                marker.setLng(point.getLng());
                marker.setGeohash(point.getGeohash());
                marker.setData(point);
                markerClick(marker);// 触发选中收藏点进行设置信息窗口
                locname.setText(newName);
                setPinMarkAndInfoWindowVisible(false);
            }
        });
        mCreatePointDialog.show();
        // The keyboard is opened 300 ms after show through the handler.
        mHandler.postDelayed(() -> mCreatePointDialog.showKeyboard(), 300);
    }

    private FishPointBean doAddPoint(boolean center, String newName) {
        // center true saves the pin position under the given name with no tidal id or hasc. center
        // false copies the current point, turning an OfflinePackage tidal id into text, for
        // example 1234 into "1234". The helper's result, possibly null, is returned as is.
        String name, geohash, tideId, hasc;
        double lat, lng;
        if (center) {
            geohash = pinGeohash;
            lat = pinPosition[0];
            lng = pinPosition[1];
            name = newName;
            tideId = null;
            hasc = null;
            Loger.i(TAG, "1 geohash:" + geohash);
            Loger.i(TAG, "2lat=" + lat + " lng=" + lng);
        } else {
            if (mCurrentPoint instanceof FishPointBean) {
                FishPointBean point = (FishPointBean) mCurrentPoint;
                name = point.getName();
                geohash = point.getGeohash();
                lat = point.getLat();
                lng = point.getLng();
                hasc = null;
                tideId = point.getTideId();
                Loger.i(TAG, "2 geohash:" + geohash + " id=" + tideId);
            } else {
                OfflinePackage op = (OfflinePackage) mCurrentPoint;
                name = op.getName();
                geohash = op.getGeohash();
                lat = op.getLatitude();
                lng = op.getLongitude();
                hasc = op.getHasc();
                tideId = op.getTidalId() + "";
                Loger.i(TAG, "3 geohash:" + geohash);
            }
        }
        return DBFishPointHelper.getInstance().doAddPoint(this, name, geohash, lat, lng, hasc, tideId);
    }

    private void showSearchPage() {
        // Clearing the text also empties the results through the text watcher.
        etSearch.setText("");
        flSearchRoot.setVisibility(View.VISIBLE);
        showKeyboard(etSearch);
    }

    private void hideSearchPage() {
        // The keyboard is hidden first and the overlay goes away 300 ms later.
        hideKeyboard(etSearch);
        mHandler.postDelayed(() -> flSearchRoot.setVisibility(View.GONE), 300);
    }

    private MapSettingDialog mMapSettingDialog;

    private void mapSettingClick() {
        // Created on first use and reused on later clicks.
        if (mMapSettingDialog == null) {
            mMapSettingDialog = new MapSettingDialog(this);
        }
        mMapSettingDialog.show();
    }

    private MapMoveDialog mMapMoveDialog;
    private float mapZoom;
    private String centerGeohash;

    private void moveClick() {
        // The dialog and its callback are created only once. A chosen position is treated as a new
        // pick: weather, pin, myGeohash, mark and place data, then the camera moves there at the
        // zoom recorded on the first camera settle.
        if (mMapMoveDialog == null) {
            mMapMoveDialog = new MapMoveDialog(this);
            mMapMoveDialog.setCallBack(position -> {
                if (loading != null) {
                    loading.show();
                }
                String hash = GeoHash.encode(position[0], position[1]);
                getWeather(hash);
                updatePinPosition(position[0], position[1]);
                myGeohash = GeoHash.encode(position[0], position[1]);
                addMyLocationMark(false);
                setPlaceData(myGeohash);
                mapFragment.moveToPointCenter2(GeoHash.encode(position[0], position[1]), mapZoom);
            });
        }
        mMapMoveDialog.show();
        // Receives the live pinPosition array after the dialog is shown.
        mMapMoveDialog.setData(pinPosition);
    }

    private void locationClick() {
        // Selects the stored own location. Unlike moveClick it does not call setPlaceData, and it
        // moves the camera through addMyLocationMark(true).
        myGeohash = MyPreferences.getMyLocation();
        // The position is decoded from the saved location on every use.
        myPosition = GeoHash.decode(myGeohash);
        updatePinPosition(myPosition[0], myPosition[1]);
        setPinMarkAndInfoWindowVisible(true);
        getWeather(myGeohash);
        addMyLocationMark(true);
    }

    // 天气预报 点击事件 前往天气界面
    private void goToTideAct() {
        // An unsaved selection opens as a new place, using the pin geohash and the shown name. A
        // saved one uses mCurrentPoint; an OfflinePackage gets a fresh FishPointBean built from
        // its name, geohash, decoded coordinates and hasc.
        String pointName, geohash;
        long tidalId = -1;
        boolean newCreate;
        FishPointBean fishPointBean = null;
        if (!isCollected) {
            pointName = locname.getText().toString();
            newCreate = true;
            geohash = pinGeohash;
            Loger.i(TAG, "11 geohash:" + geohash);
        } else {
            newCreate = false;
            if (mCurrentPoint instanceof FishPointBean) {
                FishPointBean bean = (FishPointBean) mCurrentPoint;
                pointName = bean.getName();
                geohash = bean.getGeohash();
                fishPointBean = (FishPointBean) mCurrentPoint;
                Loger.i(TAG, "22 geohash:" + geohash);
            } else {
                OfflinePackage op = (OfflinePackage) mCurrentPoint;
                // A null mCurrentPoint fails the instanceof test and lands here, so nothing opens.
                if (op == null) {
                    return;
                }
                pointName = op.getName();
                geohash = op.getGeohash();
                tidalId = op.getTidalId();
                double[] latLng = GeoHash.decode(geohash);
                fishPointBean = DBFishPointHelper.getInstance().newFishPointBean();
                fishPointBean.setName(pointName);
                fishPointBean.setGeohash(geohash);
                fishPointBean.setLat(latLng[0]);
                fishPointBean.setLng(latLng[1]);
                fishPointBean.setHasc(op.getHasc());
                Loger.i(TAG, "33 geohash:" + geohash);
            }
        }
        TideBean tideBean = new TideBean();
        tideBean.setName(pointName);
        tideBean.setGeohash(geohash);
        tideBean.setNewCreate(newCreate);
        if (fishPointBean != null) {
            tideBean.setFishPointBean(fishPointBean);
        }
        // The tidal id is attached only when it is not -1, the value given to search results.
        if (tidalId != -1) {
            tideBean.setTidalId(String.valueOf(tidalId));
        }
        Intent intent = new Intent(this, NewTideActV2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", tideBean);
        intent.putExtras(bundle);
        intent.putExtra("weather", true);
        startActivity(intent);
    }

    /**
     * 显示高德地图审图号，并据此调整高德 logo 位置
     */
    private void setGDMapContentApprovalNumber() {
        // Shows the approval-number row and lifts the map logo by the row height plus a dimension
        // margin. getHeight returns 0 until the row has been laid out, and then only the margin
        // applies.
        if (mapFragment != null) {

            llMapNum.setVisibility(View.VISIBLE);

            String num = mapFragment.getMapContentApprovalNumber();
            tvMapNum.setText(num);

            int bot2 = (int) getResources().getDimension(R.dimen.com_map_num_bot_margin_1);
            int map_height = llMapNum.getHeight();
            int bot = map_height + bot2;
            mapFragment.setGaoDeLogoPosition(bot);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes the search overlay; only when it is already closed does normal back
        // handling run.
        if (flSearchRoot.getVisibility() == View.VISIBLE) {
            flSearchRoot.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onEventMainThread(Object event) {
        Loger.i(TAG, "onEventMainThread : " + event);
        if (event instanceof MapSettingChangeEvent) {
            MapSettingChangeEvent _event = (MapSettingChangeEvent) event;
            if (_event.isMapLayerChange()) {
                int mapLayerType = MyPreferences.getMapLayerType();
                setMapLayerType(mapLayerType);
            }
            if (_event.isPointCheckChange()) {
                mapFragment.refreshMultiPointMarker();
            }
        } else if (event instanceof FishPointChangeEvent) {
            FishPointChangeEvent _event = (FishPointChangeEvent) event;
            int action = _event.getAction();
            // Action 11 selects the given saved point as if it had been tapped, marking it
            // collected.
            if (action == 11) {
                FishPointBean point = _event.getFishPointBean();
                mCurrentPoint = point;
                this.isCollected = true;
                MarkerInfoBean marker = new MarkerInfoBean();
                marker.setType(0);
                marker.setLat(point.getLat());
                marker.setLng(point.getLng());
                marker.setGeohash(point.getGeohash());
                marker.setData(point);
                markerClick(marker);// 触发选中收藏点进行设置信息窗口
                locname.setText(point.getName());
            } else if (action == 12) {
                FishPointBean point = _event.getFishPointBean();
                mapFragment.removeMarker(point.getGeohash());

                this.isCollected = false;
                if (ivPinMark.getVisibility() == View.VISIBLE) {
                    setCenterInfoWindowData(); // 如果是大头针显示的,设置数据
                } else {
                    ivMarkerWindowButton.setImageResource(R.drawable.star_gray);
                }
            }
        }
    }

    private void setMapLayerType(int type) {
        // Any non-zero type maps to layer 1; for example 2 becomes 1.
        if (type == 0) {
            mapFragment.setMapLayerType(0);
        } else {
            mapFragment.setMapLayerType(1);
        }
    }

    @Override
    public void MyEmitStoreChange(String eventName, Object message) {
        // valueOf throws IllegalArgumentException for a name that is not a TideUtil.Event
        // constant. SEND_TIDEHC computes the current tide and shows the panel; SEND_WEATHER caches
        // the list under weather_geohash.
        TideUtil.Event event = TideUtil.Event.valueOf(eventName);
        switch (event) {
            case SEND_TIDEHC:
                getNowTime((FishingSpots) message);
                tide.setVisibility(View.VISIBLE);
                setUI();
                break;
            case SEND_WEATHER:
                synchronized (message) {
                    if (loading != null) {
                        loading.dismiss();
                    }
                    infos = (List<WeatherInfo>) message;
                    weatherInfo.put(weather_geohash, infos);
                    // While a long press is running the list is only cached; the finish callback
                    // draws it.
                    if (longclickfinish) {
                        initWeather(infos);
                    }
                }
                break;
        }
    }

    private void initWeather(List<WeatherInfo> info) {
        Loger.i("initWeather", "hadname=" + hadname);
        if (info == null) {
            return;
        }
        // Reverse geocoding runs only when no name is known. hadname is then reset so the next
        // weather display looks the name up unless a caller sets it again.
        if (!hadname) {
            getAddressByLatlng(pinPosition);
        }
        hadname = false;
        Loger.i("initWeather", "1hadname=" + hadname);
        // Only the entry for today's date is used. When the converted data is null, an error
        // message replaces the temperature and nothing else is updated.
        WeatherInfo info2 = getWeatherInfo(info, UtilityDateTime.getInstance().getDate());
        WeatherData weatherBean = tideUtil.weathInfosToWeatherData(info2);
        if (weatherBean == null) {
            temperature.setText("天气数据异常，请稍后再试");
            return;
        }
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        // Picks the forecast slot that contains the current hour, meaning ttime[i] <= hour <
        // ttime[i+1]. For example, with ttime 0, 3, 6, 9 and hour 7, the slot is i = 2 and its
        // values are shown. An hour at or after the last entry uses the last slot. A ttime entry
        // that is not an integer makes parseInt throw.
        for (int i = 0; i < weatherBean.getTtime().length; i++) {
            int ttime1 = Integer.parseInt(weatherBean.getTtime()[i]);
            int ttime2 = i + 1 < weatherBean.getTtime().length ? Integer.parseInt(weatherBean.getTtime()[i + 1]) : 24;
            if (ttime1 <= hour && ttime2 > hour) {
                float precipitation = StringUtils.toFloat(weatherBean.getPrecipitation()[i]);
                float tcloudcover = StringUtils.toFloat(weatherBean.getTcloudcover()[i]);
                // Cloud-cover-high and snow arrays may be absent and then count as 0 for the
                // weather image choice.
                float hcloudcover = weatherBean.getHcloudcover() == null ? 0 : StringUtils.toFloat(weatherBean.getHcloudcover()[i]);
                float snow = weatherBean.getSnow() == null ? 0 : StringUtils.toFloat(weatherBean.getSnow()[i]);
                float windspeed = StringUtils.toFloat(weatherBean.getWindspeed()[i]);
                float winddirection = StringUtils.toFloat(weatherBean.getWinddirection()[i]);
                float airtemperature = StringUtils.toFloat(weatherBean.getAirtemperature()[i]);
                String weatherNewsImage = TideWeatherUtil.getWeatherImageDaily(precipitation, tcloudcover, hcloudcover, snow);
                DisplayImage.getInstance().showWeatherNewsRightTide(weather_img, weatherNewsImage);
                temperature.setText((int) airtemperature + "°");
                String windDirectionStr = TideWeatherUtil.getWindDirectionStr(winddirection);
                // The wind level shown is the ordinal of the enum constant that getWindSpeed
                // returns.
                int windlevel = TideWeatherUtil.getWindSpeed(windspeed).ordinal();
                windname.setText(windDirectionStr + "风");
                this.windlevel.setText(windlevel + "级");
                if (wind_dir != null) {
                    // The wind arrow is rotated by direction plus 180 in getRotateBitmap, so 90
                    // degrees gives a 270-degree turn.
                    winddir.setImageBitmap(getRotateBitmap((int) winddirection, wind_dir));
                }
                break;
            }
        }
        if (pinGeohash != null) {
            // The collection state is re-read for the pin, and a saved row becomes mCurrentPoint
            // so the delete button acts on it.
            isCollected = DBFishPointHelper.getInstance().isCollected(pinGeohash);
            if (isCollected) {
                this.mCurrentPoint = DBFishPointHelper.getInstance().findByGeohash(pinGeohash);
                place_save.setText("删除位置");
            } else {
                place_save.setText("保存位置");
            }
        }
    }

    private WeatherInfo getWeatherInfo(List<WeatherInfo> info, String date) {
        // Returns the first non-null entry whose day string equals date exactly. It returns null
        // for a null list, an empty date or no match.
        WeatherInfo info2 = null;
        if (info == null) {
            return info2;
        }
        for (int i = 0; i < info.size(); i++) {
            if (info.get(i) != null && !StringUtils.isStringNull(info.get(i).getTday()) && !StringUtils.isStringNull(date)) {
                if (date.equals(info.get(i).getTday())) {
                    info2 = info.get(i);
                    break;
                }
            }
        }
        return info2;
    }

    private Bitmap getRotateBitmap(int or, Bitmap bm1) {
        // Returns a new bitmap turned by or + 180 degrees with filtering and leaves the source
        // untouched; -45 gives 135 and -135 gives 45.
        Matrix m = new Matrix();
        or = 180 + or;
        m.preRotate(or);
        Bitmap bm2 = Bitmap.createBitmap(bm1, 0, 0, bm1.getWidth(), bm1.getHeight(), m, true);
        return bm2;
    }

    /**
     * Holds either a Tides.TidePoint or a Tides.TidePeakPoint, and setUI branches on which it is.
     * It keeps its previous value when neither assignment below happens.
     */
    private Object nowTidePeakPoint;


    public void getNowTime(FishingSpots lastTideResponse) {
        String currentDay = DateUtils.getDate();
        Time t = new Time();
        t.setToNow();
        int hour = t.hour;
        int minute = t.minute;
        // Minutes since midnight; 07:42 gives 462.
        int nowTideMinuts = hour * 60 + minute;//获取当前时间的分钟
        Loger.i(TAG, hour + ":" + minute + "--nowTideMinuts:" + nowTideMinuts);
        String yesterdayDate = com.brivanex.util.UtilityDateTime.getInstance().nDaysAfterOneDateString(currentDay, -1);
        String tomorrowDate = com.brivanex.util.UtilityDateTime.getInstance().nDaysAfterOneDateString(currentDay, 1);

        Tides.TideResult todayTideResult = getTide(currentDay, lastTideResponse);

        tidesViewData.setResult(todayTideResult);// 动态计算需要
        tidesViewData.setTodayResult(todayTideResult);
        tidesViewData.setYesterdayResult(getTide(yesterdayDate, lastTideResponse));
        tidesViewData.setTomorrowResult(getTide(tomorrowDate, lastTideResponse));

        // Tide points are indexed in five-minute steps, so 462 minutes reads index 92. A peak
        // whose minute equals the current minute exactly replaces that point.
        int nowTideIndex = nowTideMinuts / 5;
        //获取当前时间根据points的位置
        if (todayTideResult.getTidePoints().size() > nowTideIndex) {
            nowTidePeakPoint = todayTideResult.getTidePoints().get(nowTideIndex);//计算潮汐当前时间 高度
        }
        for (Tides.TidePeakPoint peakPoint : todayTideResult.peakPoints) {
            Loger.i(TAG, "peakPoint.getMinuts():" + peakPoint.getMinuts());
            if (peakPoint.getMinuts() == nowTideMinuts) {
                nowTidePeakPoint = peakPoint;
            }
        }
    }

    public Tides.TideResult getTide(String date, FishingSpots lastTideResponse) {
        // The date must be three dash-separated integers, read as year, month and day in that
        // order; the datum comes from the spot's text value and the time zone offset from Utility.
        String[] split = date.split("-");
        double datum = StringUtils.toDouble(lastTideResponse.getDatum());
        Tides.TideResult result = Tides.tideResultFor(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]), Utility.getTimeZoneD(), datum, lastTideResponse.getHc());
        return result;
    }

    private void setUI() {
        // A plain tide point shows an up arrow when its speed is above 0 and a down arrow
        // otherwise, labelled by ConstituentTides. A peak shows the low-tide label for type LOW
        // and the high-tide label for any other type. A null value leaves the views unchanged.
        Loger.i(TAG, "setUI");
        if (nowTidePeakPoint instanceof Tides.TidePoint) {
            Tides.TidePoint pp = (Tides.TidePoint) nowTidePeakPoint;
            String time = com.brivanex.util.UtilityDateTime.getInstance().minuteToHour(pp.getMinuts());
            Loger.i(TAG, pp.getMinuts() + "当前时间：" + time);
            String dateTTime = ConstituentTides.somewhatTides(tidesViewData, pp, 0).getConstituent();
            String tide = "" + pp.getHeight();
            String tideStr = UnitsUtil.getInstance().getHeight(tide) + UnitsUtil.getInstance().getLengthResStr();
            if (pp.getSpeed() > 0) {
                ivTideImage.setImageResource(R.drawable.obvation_tide_arrow_up);
                tidedir.setImageBitmap(upbitmap);
            } else {
                ivTideImage.setImageResource(R.drawable.obvation_tide_arrow_down);
                tidedir.setImageBitmap(downbitmap);
            }
            tvTideTime.setText(dateTTime);
            tvTideHigh.setText(tideStr);

            tidename.setText(dateTTime);
            tideheight.setText(tideStr);
        } else if (nowTidePeakPoint instanceof Tides.TidePeakPoint) {
            Tides.TidePeakPoint pp = (Tides.TidePeakPoint) nowTidePeakPoint;
            if (pp.getType().toString().equals("LOW")) {
                ivTideImage.setImageResource(R.drawable.tide_v2_low_tide);
                tvTideTime.setText(StringUtils.getString(R.string.Weather_Tide_DeadTide));
                tidedir.setImageBitmap(downbitmap);

                tidename.setText(StringUtils.getString(R.string.Weather_Tide_DeadTide));
            } else {
                ivTideImage.setImageResource(R.drawable.tide_v2_high_tide);
                tvTideTime.setText(StringUtils.getString(R.string.Weather_MonthTide_HighTide));

                tidename.setText(StringUtils.getString(R.string.Weather_MonthTide_HighTide));
                tidedir.setImageBitmap(upbitmap);
            }
            String tide = "" + pp.getHeight();
            String tideStr = UnitsUtil.getInstance().getHeight(tide) + UnitsUtil.getInstance().getLengthResStr();
            tvTideHigh.setText(tideStr);

            tideheight.setText(tideStr);
        }
    }

    private View notice_lay;

    @Override
    public void onNotchPropertyCallback(NotchProperty notchProperty) {
        // Only the notch height shifts the bars; marginTop is just logged.
        int marginTop = notchProperty.getMarginTop();
        int notchHeight = notchProperty.getNotchHeight();

        Loger.i(TAG, "marginTop : " + marginTop);
        Loger.i(TAG, "notchHeight : " + notchHeight);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) llTitleBar.getLayoutParams();
        // Both bars get 5 dp side margins and a top margin of 10 dp plus the notch height in
        // pixels.
        titleParams.setMargins(
                DensityUtils.dip2px(this, 5),
                DensityUtils.dip2px(this, 10) + notchHeight,
                DensityUtils.dip2px(this, 5),
                0);
        llTitleBar.setLayoutParams(titleParams);

        LinearLayout.LayoutParams rlSearchParams = (LinearLayout.LayoutParams) rlSearchBar.getLayoutParams();
        rlSearchParams.setMargins(
                DensityUtils.dip2px(this, 5),
                DensityUtils.dip2px(this, 10) + notchHeight,
                DensityUtils.dip2px(this, 5),
                0);
        rlSearchBar.setLayoutParams(rlSearchParams);
    }

    private LinearLayout llTitleBar;
    private View llMapNum;//地图批准文号 lay

    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. It hides the notice and calls onMapLoadFinish whether or not both
     * permissions were granted.
     */
    private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                notice_lay.setVisibility(View.GONE);
                Boolean l2 = result.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                Boolean l3 = result.get(Manifest.permission.ACCESS_FINE_LOCATION);
                if (l2 != null && l3 != null && l2.equals(true) && l3.equals(true)) {
                    onMapLoadFinish();
                } else {
                    onMapLoadFinish();
                }
            });


    private void requestLocation() {
        // The notice stays visible while the system permission dialog is up and is hidden in the
        // launcher callback.
        notice_lay.setVisibility(View.VISIBLE);
        mLauncher.launch(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    }

    private boolean hasLocationPermission() {
        // Both coarse and fine location must be granted; coarse is checked first and either
        // refusal returns false.
        int l1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (l1 != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int l2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (l2 != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

}
