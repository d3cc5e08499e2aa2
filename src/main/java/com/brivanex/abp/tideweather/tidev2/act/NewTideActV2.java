/*
 * Shows a pager of tide, weather, today and map fragments for one spot passed in the intent as a
 * TideBean, and lets the user save or remove that spot as a favourite, navigate to it or share a
 * screenshot of the current page. onCreate reads the intent and checks the local fish-point
 * database for the favourite state. The first onResume asks tideUtil, which was built with this
 * activity as its listener, for tide data, and MyEmitStoreChange handles the TideUtil.Event keys.
 * A tide result, success or failure, builds the pager with or without tide pages and then requests
 * weather; the weather result fills the pages and closes the loading dialog. Page indices shift by
 * one depending on whether tide pages exist, and static fragment references are cleared in
 * onDestroy.
 */
package com.brivanex.abp.tideweather.tidev2.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.onekeyshare.SelectSharePopupWindow;
import cn.sharesdk.onekeyshare.Share;

import com.amap.api.maps.CoordinateConverter;
import com.brivanex.R;
import com.brivanex.abp.home.newMap.AmapMapUtil;
import com.brivanex.abp.home.view.CreatePointDialog;
import com.brivanex.abp.payment.dialog.TipsVipDialpg;
import com.brivanex.abp.tideweather.tidev2.adapter.TideFragmentFactory;
import com.brivanex.abp.tideweather.tidev2.adapter.TideFragmentV2PageAdapter;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.fragment.TideUtil;
import com.brivanex.abp.tideweather.tidev2.fragment.V2MapFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2MonthsAgeFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2TideFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2TodayFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2TodayFragmentNew;
import com.brivanex.abp.tideweather.tidev2.fragment.V2WeatherFragment;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;
import com.brivanex.abp.tideweather.tidev2.view.TideViewPage;
import com.brivanex.db.DBHelper.DBFishPointHelper;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.module.FishPointModule;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import unnamed.GeoHash;
import com.brivanex.util.bitmap.BitmapUtils;
import com.brivanex.util.map.LocationUtils;
import com.brivanex.util.map.NaviUtil;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.system.ToastHelper;
import com.brivanex.widget.LoadingDialog;
import com.brivanex.ylh.InsertScreenAdTools;
import com.fenvirio.act.LoginNewAct;
import com.fenvirio.dialog.NavMapDialog;
import com.fenvirio.dialog.ShareAndNavDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 逻辑:
 * 1.判断是否收藏
 * 2.取消和添加收藏
 * 3.获取潮汐列表为空的时候显示天气（今日无潮汐）
 */
public class NewTideActV2 extends FragmentActivity implements TideUtil.TideFragmentUtilEvent {
    private static final String TAG = "NewTideActV2";
    private Context mContext;
    private Activity mActivity;
    private CreatePointDialog mCreatePointDialog;
    /**
     * Posts the delayed keyboard call in showCreatePointDialog on the main thread.
     */
    private final Handler mHandler = new Handler();
    private RelativeLayout rlCollect, rlMore;
    private LinearLayout circleLay;
    /**
     * Dot indicator currently shown as selected; onPageScrolled resets it before marking the new
     * one.
     */
    ImageView mPreSelectedBt;
    private ImageView ivCollect;
    public TideViewPage viewPagerTide;
    private InsertScreenAdTools mInsertScreenAdTools;
    public TideBean tideBean;
    public TidesViewData tidesData;
    public TideUtil tideUtil;
    public FishingSpots userFishingSpots;
    /**
     * Mirrors whether the spot's geohash is saved in the fish-point database; refreshCollectImage
     * and the collect button's click handler both read it.
     */
    boolean isCollect;
    private TextView tvTitle, tvLatLng;
    List<WeatherInfo> weatherInfoList;
    /**
     * True only when the tide result reported a spot whose isTrue() holds; it decides which page
     * indices the today-fragment callbacks jump to.
     */
    boolean isShowTide;
    LoadingDialog loadingDialog;
    TideFragmentV2PageAdapter adapter;
    String myGeohash;
    /**
     * Decoded from the stored user location in navigateClick and used as the Baidu route origin.
     */
    double[] myPosition;
    /**
     * Makes onResume fetch tide data once, on the first resume only, not every time the activity
     * returns to the front.
     */
    boolean isOne = true;
    private boolean weather = false;//直接显示天气

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dropping the saved fragment state stops FragmentActivity from restoring stale fragments;
        // the pager builds fresh ones once tide data arrives.
        if (null != savedInstanceState) {
            savedInstanceState.remove("android:support:fragments");
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v2_tide_act);
        // initView must run before init, because init writes the title, coordinates and favourite
        // icon into the views it looks up.
        initbar();
        initView();
        mContext = this;
        mActivity = this;
        loadingDialog = new LoadingDialog(this);
        // The dialog stays up through the tide request and is dismissed only in the weather
        // branches of MyEmitStoreChange.
        loadingDialog.show();
        userFishingSpots = new FishingSpots();
        tidesData = new TidesViewData();
        // An empty hc is the same value the tide-failure branch sets, so the spot starts in its
        // no-tide state until a result replaces it.
        userFishingSpots.setHc("");
        init();

        initAd();
    }

    private void initView() {
        viewPagerTide = (TideViewPage) findViewById(R.id.viewPagerTide);
        circleLay = (LinearLayout) findViewById(R.id.circleLay);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvLatLng = (TextView) findViewById(R.id.tvLatLng);
        rlCollect = (RelativeLayout) findViewById(R.id.rlCollect);
        ivCollect = (ImageView) findViewById(R.id.ivCollect);
        rlMore = (RelativeLayout) findViewById(R.id.rlMore);

        rlCollect.setOnClickListener(view -> {
            // Logged-out users are sent to login; logged-in users may add a favourite only while
            // their saved spot count is below the maximum stored in MyPreferences, otherwise the
            // VIP purchase dialog opens.
            if (!MyPreferences.isLogin()) {
                LoginNewAct.start(view.getContext());
            } else {
                if (!isCollect) {
                    if (DBFishPointHelper.getInstance().spotCount() < MyPreferences.getMaxSpotCount()) {
                        collect();
                    } else {
                        new TipsVipDialpg(this).showBuyVipDialog();
                    }
                } else {
                    deleteCollect();
                }
            }
        });
        rlMore.setOnClickListener(view -> {
            // One dialog offers both share and navigation; each callback dismisses it before
            // acting.
            ShareAndNavDialog dialog = new ShareAndNavDialog(NewTideActV2.this);
            dialog.setCallBack(new ShareAndNavDialog.CallBack() {
                @Override
                public void shareBack() {
                    dialog.dismiss();
                    share();
                }

                @Override
                public void navBack() {
                    dialog.dismiss();
                    navigateClick();
                }
            });
            dialog.show();

        });
        findViewById(R.id.rlBack).setOnClickListener(view -> finish());
    }
    private void initbar() {
        // Clearing the translucent flag and drawing behind a transparent status bar lets the
        // layout extend to the top of the screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // tideBean is checked because onDestroy nulls it; the tide id falls back to the one on the
        // attached FishPointBean when the bean has none.
        if (isOne && tideBean != null) {
            isOne = false;
            String tidalId = tideBean.getTidalId();
            if (tidalId == null && tideBean.getFishPointBean() != null) {
                tidalId = tideBean.getFishPointBean().getTideId();
            }
            tideUtil.getGlobalTideData(tideBean.getGeohash(), tidalId, true);
        }
    }

    private void init() {
        // The weather flag is passed on unchanged to tideUtil.getWeather once the pager exists.
        weather = getIntent().getBooleanExtra("weather", false);
        // Expects the intent extras to hold a TideBean under "object"; without extras the
        // getSerializable call throws.
        tideBean = (TideBean) getIntent().getExtras().getSerializable("object");
        Loger.i(TAG, "---init-tideBean:" + tideBean.toString());
        tideUtil = new TideUtil(this);
        String geohash = tideBean.getGeohash();
        userFishingSpots.setLatlng(geohash);
        userFishingSpots.setGeohash(geohash);
        setTitleName(tideBean.getName());
        // A null or empty geohash cannot match a saved point, so the spot is treated as not
        // collected.
        if (!StringUtils.isStringNull(geohash)) {
            isCollect = DBFishPointHelper.getInstance().isCollected(geohash);
        } else {
            isCollect = false;
        }
        refreshCollectImage();

        String latLngDFM2 = LocationUtils.getLatLngDFM2(geohash);
        tvLatLng.setText(latLngDFM2);
    }

    private void setTitleName(String title) {
        tvTitle.setText(title);
    }

    private void refreshCollectImage() {
        if (isCollect) {
            ivCollect.clearColorFilter();
            ivCollect.setImageResource(R.drawable.tide_collect);
        } else {
            // The not-collected icon is tinted white; clearColorFilter removes that tint when the
            // spot is collected.
            ivCollect.setColorFilter(0xFFFFFFFF);
            ivCollect.setImageResource(R.drawable.tide_not_collect);
        }
    }

    /**
     * 保存数据
     */
    public void collect() {
        Loger.i(TAG, "---------添加收藏");
        // Spots created on the map have no name yet, so they go through the naming dialog; others
        // are saved at once with the bean's name, the fish point's hasc if present and the tide
        // id.
        if (tideBean.isNewCreate()) {
            showCreatePointDialog();
        } else {
            String fisingCir = null;
            if (tideBean.getFishPointBean() != null)
                fisingCir = tideBean.getFishPointBean().getHasc();
            FishPointBean fishPointBean = DBFishPointHelper.getInstance().doAddPoint(mActivity, tideBean.getName(), tideBean.getGeohash(),
                    null, null, fisingCir, tideBean.getTidalId());
            // The favourite state only changes when doAddPoint returns a saved point.
            if (fishPointBean != null) {
                isCollect = true;
                refreshCollectImage();
            }
        }
    }

    private void showCreatePointDialog() {
        mCreatePointDialog = new CreatePointDialog(mContext, tideBean.getName());
        // Saves under the name typed in the dialog and shows it as the new title; unlike collect,
        // no hasc is stored.
        mCreatePointDialog.setConfirmListener(name -> {
            mCreatePointDialog.dismiss();
            FishPointBean pointBean = DBFishPointHelper.getInstance().doAddPoint(mActivity, name, tideBean.getGeohash(),
                    null, null, null, tideBean.getTidalId());
            if (pointBean != null) {
                isCollect = true;
                setTitleName(name);
                refreshCollectImage();
            }
        });
        mCreatePointDialog.show();
        // The keyboard is requested 300 ms after show so the dialog's input field is on screen
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mCreatePointDialog.showKeyboard();
            }
        }, 300);
    }

    private void deleteCollect() {
        // Removal marks the record rather than deleting it: status 2, collected 0 and a fresh
        // update time, then a sync and an EventBus event with code 12 so other screens can react.
        FishPointBean fishPointBean = DBFishPointHelper.getInstance().findByGeohash(tideBean.getGeohash());
        fishPointBean.setStatus(2);
        fishPointBean.setCollected(0);
        fishPointBean.setUpdateTime(System.currentTimeMillis());
        DBFishPointHelper.getInstance().update(fishPointBean);

        FishPointModule.syncFishPoint(null, false);
        FishPointChangeEvent event = new FishPointChangeEvent(12);
        event.setFishPointBean(fishPointBean);
        EventBus.getDefault().post(event);

        isCollect = false;
        // A newly created spot loses its custom name and goes back to the generic marked-location
        // title.
        if (tideBean.isNewCreate()) {
            setTitleName(StringUtils.getString(R.string.New_Homepage_MarkedLocation));
        }
        refreshCollectImage();
    }

    private void navigateClick() {
        Loger.i(TAG, "--------navigateClick------");
        myGeohash = MyPreferences.getMyLocation();
        // Without a stored user location, or if the spot's geohash does not decode to two values,
        // the tap does nothing.
        if (StringUtils.isStringNull(myGeohash))
            return;
        myPosition = GeoHash.decode(myGeohash);
        final double[] pinPosition = GeoHash.decode(tideBean.getGeohash());
        if (pinPosition.length != 2) {
            return;
        }
        NavMapDialog dialog = new NavMapDialog(NewTideActV2.this);
        dialog.setCallBack(new NavMapDialog.CallBack() {
            @Override
            public void gdBack() {
                dialog.dismiss();
                // With MAP_SERVICE 0 the pin is passed to Gaode as decoded; otherwise it is first
                // converted with AmapMapUtil from the GOOGLE coordinate type.
                double[] location = Global.MAP_SERVICE == 0 ? pinPosition
                        : AmapMapUtil.convertLatLng(mContext, CoordinateConverter.CoordType.GOOGLE, pinPosition);
                NaviUtil.naviByGaode(mActivity, location[0], location[1], "0");
            }

            @Override
            public void bdBack() {
                dialog.dismiss();
                // Baidu receives the pin converted from GCJ-02 to BD-09, with the decoded user
                // position as the start point.
                double[] bd = NaviUtil.gcj02_To_Bd09(pinPosition[0], pinPosition[1]);
                NaviUtil.naviByBaidu(mActivity, myPosition[0], myPosition[1], bd[0], bd[1]);
            }
        });
        dialog.show();
    }

    private void share() {
        // adapter is null until a tide result has built the pager, so sharing before then is
        // ignored.
        if (adapter == null) {
            return;
        }
        // The share route depends on the fragment type under the current page: tide, weather and
        // months-age pages share a window capture, the map shares its own screenshot plus its
        // button strip, and the today page uses shareToday; other types share nothing.
        Fragment currentFragment = adapter.getItem(viewPagerTide.getCurrentItem());
        if (currentFragment instanceof V2TideFragment) {
            shareMonthAge();
        } else if (currentFragment instanceof V2WeatherFragment) {
            shareMonthAge();
        } else if (currentFragment instanceof V2MonthsAgeFragment) {
            shareMonthAge();
        } else if (currentFragment instanceof V2MapFragment) {
            V2MapFragment v2MapFragment = ((V2MapFragment) currentFragment);
            Bitmap bitmap = v2MapFragment.getMapScreenShot();
            Bitmap btnlay = v2MapFragment.getbtnLay();
            if (bitmap != null)
                shareMap(bitmap, btnlay);
        } else if (currentFragment instanceof V2TodayFragmentNew) {
            shareToday();
        }
    }

    private void shareMap(Bitmap bitmap, Bitmap bitmapBottom) {
        if (bitmap != null) {
            // The map screenshot is passed with a 0 px offset and a 20 dp value, then combined
            // with the bottom button bitmap into one image.
            Bitmap resize = BitmapUtils.getShareBitmap(bitmap, DensityUtils.dip2px(this, 0),
                    DensityUtils.dip2px(this, 20), this);
            Bitmap shareBitmap = BitmapUtils.getShareBitmap(resize, bitmapBottom, 0);
            Loger.i(TAG, "-----bitmap !=null-------");
            // The composite is recycled only after it has been written to the path handed to the
            // share popup.
            String path = BitmapUtils.saveExifBitmap(shareBitmap, this);
            Loger.i(TAG, "-----bitmap path-------:" + path);
            getWindow().getDecorView().setDrawingCacheEnabled(false);
            if (!shareBitmap.isRecycled()) {
                shareBitmap.recycle();
            }
            Share share = new Share();
            share.setFilePath(path);
            SelectSharePopupWindow selectSharePopupWindow = new SelectSharePopupWindow(this, share);
            selectSharePopupWindow.showAtLocation(rlMore, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    private void shareToday() {
        Loger.i(TAG, "-----shareToday-------");
        // The drawing cache is switched on for the capture and off again once the image is saved.
        getWindow().getDecorView().setDrawingCacheEnabled(true);
        Bitmap bitmap = this.captureScreen(this);
        if (bitmap != null) {
            // getStartH supplies the top of the visible window frame as the start offset; for
            // example, a frame whose top is 72 px passes 72.
            Bitmap resize = BitmapUtils.getShareBitmap(bitmap, this.getStartH(),
                    DensityUtils.dip2px(this, 20), this);
            Loger.i(TAG, "-----bitmap != null-------");
            String path = BitmapUtils.saveExifBitmap(resize, this);
            Loger.i(TAG, "-----bitmap path-------:" + path);
            getWindow().getDecorView().setDrawingCacheEnabled(false);
            if (!resize.isRecycled()) {
                resize.recycle();
            }
            if (bitmap.isRecycled()) {
                bitmap.recycle();
            }
            Share share = new Share();
            share.setFilePath(path);
            SelectSharePopupWindow selectSharePopupWindow = new SelectSharePopupWindow(this, share);
            selectSharePopupWindow.showAtLocation(rlMore, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            Loger.i(TAG, "-----bitmap ==null-------");
        }
    }

    private void shareMonthAge() {
        Bitmap bitmap = this.captureScreen(this);
        // If the capture is null nothing is shared.
        if (bitmap != null) {
            Bitmap resize = BitmapUtils.getShareBitmap(bitmap, this.getStartH(),
                    DensityUtils.dip2px(this, 20),
                    this);
            Loger.i(TAG, "-----bitmap != null-------");
            String path = BitmapUtils.saveExifBitmap(resize, this);
            Loger.i(TAG, "-----bitmap path-------:" + path);
            getWindow().getDecorView().setDrawingCacheEnabled(false);
            if (!resize.isRecycled()) {
                resize.recycle();
            }
            Share share = new Share();
            share.setFilePath(path);
            SelectSharePopupWindow selectSharePopupWindow = new SelectSharePopupWindow(this, share);
            selectSharePopupWindow.showAtLocation(rlMore, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    /**
     * Returns how many pixels lie above the visible part of the window, such as the status bar.
     */
    public int getStartH() {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.top;
    }

    /**
     * Enables the decor view's drawing cache and returns its bitmap; each share method switches
     * the cache off after saving its image.
     */
    public Bitmap captureScreen(Activity activity) {
        activity.getWindow().getDecorView().setDrawingCacheEnabled(true);
        return activity.getWindow().getDecorView().getDrawingCache();
    }

    /**
     * Handed to today fragments so they can switch the pager to the weather or months-age page.
     */
    public V2TodayFragment.V2TodayFragmentEvent v2TodayFragmentEvent = new V2TodayFragment.V2TodayFragmentEvent() {
        @Override
        public void gotoV2WeatherFragment() {
            // Weather is page 1 with tide pages and page 0 without them.
            if (isShowTide) {
                viewPagerTide.setCurrentItem(1);
            } else {
                viewPagerTide.setCurrentItem(0);
            }
        }

        @Override
        public void gotoV2MoonAgeFragment() {
            // Months-age is page 3 with tide pages and page 2 without them.
            if (isShowTide) {
                viewPagerTide.setCurrentItem(3);
            } else {
                viewPagerTide.setCurrentItem(2);
            }
        }
    };

    private void addTideViewPage() {
        // The adapter gets the spot's isTrue flag, so the page set depends on whether tide data
        // was found.
        TideFragmentV2PageAdapter adapter = new TideFragmentV2PageAdapter(getSupportFragmentManager(), userFishingSpots.isTrue(), this, tideBean);
        this.adapter = adapter;
        viewPagerTide.setAdapter(adapter);
        // One dot per page with half the spacing on each side; at density 2, 8 dp is 16 px, giving
        // 8 px of padding left and right.
        int space = DensityUtils.dip2px(getApplication(), 8);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView imageView = new ImageView(this);
            ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(p);
            imageView.setPadding(space / 2, 0, space / 2, 0);
            if (i == 0) {
                mPreSelectedBt = imageView;
                imageView.setImageResource(R.drawable.icon_dot_select);
            } else {
                imageView.setImageResource(R.drawable.icon_dot_normal);
            }
            circleLay.addView(imageView);
        }
        // The fragments at these indices are initialised right after the pager is built, before
        // the user visits them.
        if (userFishingSpots.isTrue()) {
            ((V2MapFragment) adapter.getItem(4)).initGeoHash();
        } else {
            ((V2TideFragment) adapter.getItem(4)).getTideData("", false);
            ((V2MapFragment) adapter.getItem(3)).initGeoHash();
        }

        viewPagerTide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
                if (null != mPreSelectedBt) {
                    mPreSelectedBt.setImageResource(R.drawable.icon_dot_normal);
                }
                ImageView currentImageView = (ImageView) circleLay.getChildAt(position);
                currentImageView.setImageResource(R.drawable.icon_dot_select);
                mPreSelectedBt = currentImageView;
                // The title and coordinates are hidden on the today page, which is index 2 with
                // tide pages and index 1 without, matching updateWeatherInfo.
                if (userFishingSpots.isTrue()) {
                    if (position == 2) {
                        tvTitle.setVisibility(View.INVISIBLE);
                        tvLatLng.setVisibility(View.INVISIBLE);
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvLatLng.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (position == 1) {
                        tvTitle.setVisibility(View.INVISIBLE);
                        tvLatLng.setVisibility(View.INVISIBLE);
                    } else {
                        tvTitle.setVisibility(View.VISIBLE);
                        tvLatLng.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    @Override
    public void MyEmitStoreChange(String key, Object data) {
        Loger.i(TAG, "-------key:" + key);
        // valueOf throws IllegalArgumentException for a key that is not a TideUtil.Event name.
        switch (TideUtil.Event.valueOf(key)) {
            case SEND_TIDEHC:
                // Each branch stops if the activity is finishing, so no pager or fragment work
                // happens on a closing screen.
                if (isFinishing())
                    return;
                this.userFishingSpots = (FishingSpots) data;
                Loger.i(TAG, "-SEND_TIDEHC----userFishingSpots:" + userFishingSpots.toString());
                this.tidesData.setFishingSpots(userFishingSpots);
                // A null spot or one whose isTrue() is false counts as having no tide pages.
                isShowTide = userFishingSpots != null && userFishingSpots.isTrue();
                // The pager is built before weather is requested, so updateWeatherInfo has an
                // adapter when the weather result arrives.
                addTideViewPage();
                tideUtil.getWeather(tideBean.getGeohash(), weather);
                break;
            case SEND_TIDEHC_FAIL:
                if (isFinishing())
                    return;
                // On tide failure the spot from onCreate is kept with hc cleared, and the pager is
                // still built so weather can be shown without tide pages.
                isShowTide = false;
                userFishingSpots.setHc("");
                this.tidesData.setFishingSpots(userFishingSpots);
                addTideViewPage();
                Loger.i(TAG, userFishingSpots.isTrue() + "---SEND_TIDEHC_FAIL--userFishingSpots:" + userFishingSpots.toString());
                tideUtil.getWeather(tideBean.getGeohash(), weather);
                break;

            case SEND_WEATHER:
                if (isFinishing())
                    return;
                List<WeatherInfo> list = (List<WeatherInfo>) data;
                // A null or empty weather list falls back to the cached data that tideUtil.addCach
                // returns for the spot's geohash.
                if (list != null && list.size() > 0) {
                    weatherInfoList = list;
                    Loger.i(TAG, "-------加载回来天气---------");
                } else {
                    weatherInfoList = tideUtil.addCach(tideBean.getGeohash());
                }
                updateWeatherInfo(weatherInfoList);
                Loger.i(TAG, "--SEND_WEATHER：" + tideBean.getGeohash());
                loadingDialog.dismiss();
                break;

            case SEND_WEATHER_FAIL:
                if (isFinishing())
                    return;
                // Cached weather is loaded only when the spot has a geohash; the loading dialog is
                // dismissed either way.
                if (tideBean != null && !TextUtils.isEmpty(tideBean.getGeohash())) {
                    Loger.i(TAG, "--SEND_WEATHER_FAIL：" + tideBean.getGeohash());
                    weatherInfoList = tideUtil.addCach(tideBean.getGeohash());
                    updateWeatherInfo(weatherInfoList);
                }
                loadingDialog.dismiss();
                break;
        }
    }

    private void updateWeatherInfo(List<WeatherInfo> list) {
        // With tide pages the weather and today fragments sit at indices 1 and 2; without them, at
        // 0 and 1.
        if (userFishingSpots.isTrue()) {
            ((V2WeatherFragment) adapter.getItem(1)).updataWeatherInfoList(list);
            ((V2TodayFragmentNew) adapter.getItem(2)).updataWeatherInfoList(list);
        } else {
            ((V2WeatherFragment) adapter.getItem(0)).updataWeatherInfoList(list);
            ((V2TodayFragmentNew) adapter.getItem(1)).updataWeatherInfoList(list);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an intent is ignored for every request code.
        if (data == null) return;
        switch (requestCode) {
            case 0:
                Loger.i(TAG, "-----REQUEST_CODE_MAP_SETTING:");
                // A changed map service re-initialises the map fragment with flag set; only when
                // the service is unchanged is a changed layer type applied.
                if (resultCode == Activity.RESULT_OK) {
                    int intExtra = data.getIntExtra("MAP_SERVICE", 0);
                    int intExtra1 = data.getIntExtra("MAP_LAYER_TYPE", 0);
                    if (V2MapFragment.fragment.mCurrentMapService != intExtra) {
                        //地图类型已改变
                        V2MapFragment.fragment.flag = true;
                        V2MapFragment.fragment.init();
                    } else if (V2MapFragment.fragment.mCurrentMapLayerType != intExtra1) {
                        Loger.i(TAG, "-----setMapLayerType:" + intExtra1);
                        V2MapFragment.fragment.setMapType(intExtra1);
                    }
                }
                break;
            case 1003:
                // Request 1003 returns the selected pictures under "request_data".
                List<com.brivanex.util.imagelocal.model.ImageModel> selList =
                        (ArrayList<com.brivanex.util.imagelocal.model.ImageModel>) data.getSerializableExtra("request_data");
                if (selList != null && selList.size() > 0) {
                    // The toast is shown after the pictures are handed to the map fragment.
                    V2MapFragment.fragment.setImage(selList);
                    ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_UploadingPicture));
                    Loger.i(TAG, "-----selList:" + selList.size());
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad helper is created in onCreate, but the null check also covers a destroy before it
        // existed.
        if (mInsertScreenAdTools != null) {
            mInsertScreenAdTools.destroy();
        }
        weatherInfoList = null;
        tideBean = null;
        // These static references outlive the activity, so clearing them keeps the next instance
        // from reaching this one's fragments.
        TideFragmentFactory.instance = null;
        V2TideFragment.fragment = null;
        V2WeatherFragment.fragment = null;
        V2TodayFragment.fragment = null;
        V2MonthsAgeFragment.fragment = null;
        V2MapFragment.fragment = null;
    }

    private void initAd() {
        // The ad is preloaded as the screen opens, and the helper is destroyed in onDestroy.
        mInsertScreenAdTools = new InsertScreenAdTools(this);
        mInsertScreenAdTools.preLoadAD();
    }

}
