/*
 * Builds the home screen's single list with two sections: the user's own fishing points from the
 * local database, and nearby harbours from offline packages, sorted by distance from a geohash. An
 * ad pager sits in the list header. Each own point is matched to a FishingSpots record, first
 * locally and otherwise through TideUtil, whose answers come back through MyEmitStoreChange. Once
 * matched, each point gets a TidesViewData, cached in mTidesDataMap by fid for the adapter. The
 * location flow checks service and permission and decides between starting a fix and showing a
 * prompt, then loads harbours around the stored or fixed default geohash.
 */
package com.brivanex.abp.home.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.brivanex.R;
import com.brivanex.abp.home.activity.InputLocationAct;
import com.brivanex.abp.home.adapter.AdTopAdapter;
import com.brivanex.abp.home.adapter.HomeAdapter;
import com.brivanex.abp.home.util.StickyHeaderHelper;
import com.brivanex.abp.home.view.CreatePointDialog;
import com.brivanex.abp.payment.dialog.TipsVipDialpg;
import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.arithmetic.FishActive;
import com.brivanex.abp.tideweather.tidev2.arithmetic.FishActiveness;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.fragment.TideUtil;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;
import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.androidFlux.stores.LocationStore;
import com.brivanex.db.DBHelper.DBAddressHelper;
import com.brivanex.db.DBHelper.DBFishPointHelper;
import com.brivanex.db.DBHelper.DBOfflinePackageHelper;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.event.LoginEvent;
import com.brivanex.main.act.HomeActivity;
import com.brivanex.module.AdModule;
import com.brivanex.module.FishPointModule;
import com.brivanex.module.bean.AdBean;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.ClickUtil;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import unnamed.GeoHash;
import com.brivanex.util.dateTime.UtilityDateTime;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.system.ToastHelper;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenvirio.dialog.LocationConfirmDialog;
import com.fenvirio.loc.LocationManage;
import com.fenvirio.utils.AppUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the TideUtil event receiver. The list is driven by item-type codes set on FishPointBean:
 * 0 and 1 are section headers, 4 and 5 are own points (5 when isPublic is 0), 6 is the empty
 * own-section row, 8 to 10 are harbour rows and 11 is the empty nearby row.
 */
public class HomeFragment extends Fragment implements TideUtil.TideFragmentUtilEvent {

    public static final String TAG = "HomeFragment";

    /**
     * Request code checked in onActivityResult; the result's POINT_NAME extra is applied to the
     * last point picked from the swipe menu.
     */
    public static final int ACTION_FISH_POINT_EDIT = 102;

    /**
     * Swipe-menu item types, set on each SwipeMenuItem and switched on in mMenuItemClickListener
     * to choose publish, rename or delete.
     */
    public static final int MENU_PUBLIC = 0;

    public static final int MENU_EDIT = 1;

    public static final int MENU_DELETE = 2;

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; it runs the ad autoplay and the delayed keyboard.
     */
    private final Handler mHandler = new Handler();
    /**
     * Backing list handed to HomeAdapter. It is cleared and refilled in place by loadLocalData and
     * refreshData rather than replaced.
     */
    private final List<FishPointBean> mTotalList = new ArrayList<>();
    private HomeAdapter mHomeAdapter;
    private List<FishPointBean> mMyCreateList;
    private List<FishPointBean> mNearbyList;
    /**
     * Shared marker rows made once in init and reused on every rebuild; HomeAdapter can reach the
     * empty-row bean through getNullBean.
     */
    private FishPointBean mNullBean;
    private FishPointBean mMyCreateHeaderBean;
    private FishPointBean mNearbyHeaderBean;
    /**
     * Point chosen by the most recent swipe-menu tap; the delete dialog and onActivityResult act
     * on it later.
     */
    private FishPointBean mMenuFishPointBean;

    private Dispatcher dispatcher;
    private LocationStore locationStore;
    private TideUtil tideUtil;
    /**
     * Tide view data per FishingSpots fid. Entries are only added, never recomputed, for the life
     * of the view, because init creates a fresh map in each onViewCreated.
     */
    private HashMap<String, TidesViewData> mTidesDataMap;

    private LinearLayout notice_lay;

    /**
     * Returns the live map itself, so the adapter sees entries added after this call.
     */
    public HashMap<String, TidesViewData> getTidesDataMap() {
        return mTidesDataMap;
    }

    /**
     * 广告相关
     */
    private int adTopCurrentPage = 0;
    /**
     * Lives in the list header inflated by initRecyclerView, so refreshAdTop must not run before
     * that method.
     */
    ViewPager vpAdTop;

    private List<AdBean> mListTopAd;

    private AdTopAdapter adTopAdapter;

    /**
     * Location prompt. It is visible while location is off or not permitted, and tapping it opens
     * LocationConfirmDialog.
     */
    private View cdView;

    private SwipeMenuRecyclerView rvHome;

    private View ivMap;

    private ShapeableImageView ivUserIcon;

    private ImageView ivDiamonds2;

    /**
     * FishingSpots resolved for own points; loadTideData compares its size with mMyCreateList to
     * tell whether every point is resolved.
     */
    private List<FishingSpots> fishingSpotsList;

    /**
     * Set the first time requestTideData runs and not reset when the view is recreated, so
     * harbours load from a location fix only once per fragment instance.
     */
    private boolean isInit;

    /**
     * True while the user has been sent to system or app settings; onResume uses it to retry
     * location after returning.
     */
    private boolean mIsStartSetting;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    /**
     * The call order matters. init creates the header beans and TideUtil that loadLocalData and
     * loadTideData use, and loadLocalData must fill mTotalList before initRecyclerView hands it to
     * the adapter. initRecyclerView must also run before loadTideData, whose getAllTidesViewData
     * notifies the adapter, and before requestAdData, whose refresh uses the header pager.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initDependencies();
        initView(view);
        initListener();
        init();
        loadLocalData();
        initRecyclerView();
        loadTideData();
        requestAdData();

        updateUserIcon();
        // Location is started only when both the permissions and the system location service are
        // on. Otherwise, harbours load from the last saved location, or from a fixed default
        // geohash when none is stored.
        if (hasLocationPermission() && AppUtil.isLocServiceEnable(requireContext())) {
            // 已打开
            cdView.setVisibility(View.GONE);
            MyPreferences.setBanLocation(false); // 可以请求定位了
            startLocationManage();
        } else {
            // 未打开
            cdView.setVisibility(View.VISIBLE);
            String myLocation = MyPreferences.getMyLocation();
            if (!StringUtils.isStringNull(myLocation)) {
                getHarborData(myLocation);
            } else {
                // 默认位置
                getHarborData("wssu0eyck");
            }
        }
    }

    /**
     * Looks up the views used later and wires the settings button, which casts the host to
     * HomeActivity and opens its drawer.
     */
    private void initView(View view) {
        ivMap = view.findViewById(R.id.ivMap);
        cdView = view.findViewById(R.id.cdView);
        ivUserIcon = view.findViewById(R.id.ivUserIcon);
        ivDiamonds2 = view.findViewById(R.id.ivDiamonds2);
        rvHome = view.findViewById(R.id.rvHome);
        notice_lay = view.findViewById(R.id.notice_lay);

        view.findViewById(R.id.rlSetting).setOnClickListener(v -> {
            HomeActivity activity = (HomeActivity) requireActivity();
            activity.openDrawer();
        });
    }

    private void initListener() {
        ivMap.setOnClickListener(v -> goToFishPointAct());
        // The dialog's confirm callback runs clickLocation, which picks between the settings pages
        // and the runtime permission request.
        cdView.setOnClickListener(v -> {
            LocationConfirmDialog dialog = new LocationConfirmDialog(requireActivity());
            dialog.setCallBack(() -> clickLocation());
            dialog.show();
        });
    }

    /**
     * Decision order: if the location service is off, open the system location page. If permission
     * is already held, start locating. If an earlier denial set the ban flag, open the app detail
     * page, since a new request would not be shown. Otherwise ask for permissions. Each settings
     * jump sets mIsStartSetting so onResume can retry.
     */
    private void clickLocation() {
        if (!AppUtil.isLocServiceEnable(requireContext())) {
            // 未打开系统定位功能，先请求打开
            mIsStartSetting = true;
            AppUtil.jumpToLocationPage(requireContext());
        } else {
            // 系统定位功能已打开
            if (hasLocationPermission()) {
                // 已获取权限，可以直接请求定位
                startLocationManage();
            } else {
                // 未获取权限，请先请求权限
                if (MyPreferences.isBanLocation()) {
                    // 禁止再弹权限了，必须跳转去应用设置页开启
                    mIsStartSetting = true;
                    AppUtil.jumpToAppDetailPage(requireContext());
                } else {
                    // 请求定位权限
                    requestLocation();
                }
            }
        }
    }

    /**
     * Shows the notice bar before launching the permission request; the result callback in
     * mLauncher hides it again.
     */
    private void requestLocation() {
        notice_lay.setVisibility(View.VISIBLE);// 提示
        mLauncher.launch(new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        });
    }

    /**
     * Resets to the logged-out look first (no diamond, generic icon), so a null profile leaves
     * that state. Otherwise it loads the avatar or the default avatar, then adds a diamond badge,
     * checking super VIP before plain VIP so the higher tier's icon wins.
     */
    public void updateUserIcon() {
        if (!isAdded()) {
            return;
        }
        ivDiamonds2.setVisibility(View.GONE);
        ivUserIcon.setImageResource(R.drawable.ic_home_username);
        MyInformation.DataBean myInformationData = MyPreferences.getMyInformationData();
        if (myInformationData == null) {
            return;
        }

        if (!TextUtils.isEmpty(myInformationData.getAvatar())) {
            String avatar = myInformationData.getAvatar();
            Glide.with(this)
                    .load(avatar)
                    .placeholder(R.drawable.ic_default_avatar)
                    .into(ivUserIcon);
        } else {
            ivUserIcon.setImageResource(R.drawable.ic_default_avatar);
        }
        if (MyPreferences.isSuperVip()) {
            ivDiamonds2.setImageResource(R.drawable.ic_diamonds);
            ivDiamonds2.setVisibility(View.VISIBLE);

        } else if (MyPreferences.isVip()) {
            ivDiamonds2.setImageResource(R.drawable.ic_diamonds_2);
            ivDiamonds2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers this fragment with a new LocationStore on the shared Dispatcher; onDestroyView
     * unregisters the same pair.
     */
    private void initDependencies() {
        dispatcher = Dispatcher.get();
        locationStore = new LocationStore();
        dispatcher.register(this, locationStore);
    }


    /**
     * Rebuilds the whole list: own section and tide lookups, then the nearby section. The nearby
     * list already starts with its header bean, and a single type-11 row stands in when it is null
     * or empty. The ad pager is refreshed last.
     */
    private void refreshData() {
        loadLocalData();
        loadTideData();
        if (mNearbyList != null && mNearbyList.size() > 0) {
            mTotalList.addAll(mNearbyList);
            mHomeAdapter.setNewData(mTotalList, mMyCreateList);
        } else {
            List<FishPointBean> list = new ArrayList<>();
            FishPointBean bean = new FishPointBean();
            bean.setItemType(11);
            list.add(bean);
            mTotalList.addAll(list);
            mHomeAdapter.setNewData(mTotalList, mMyCreateList);
            Log.i(TAG, "refreshData");
        }

        refreshAdTop();
    }

    /**
     * Creates per-view state. The marker beans only carry an item type: 0 for the own-points
     * header, 1 for the nearby header and 6 for the empty own-section row.
     */
    private void init() {
        mTidesDataMap = new HashMap<String, TidesViewData>();

        tideUtil = new TideUtil(this);

        mMyCreateHeaderBean = new FishPointBean();
        mMyCreateHeaderBean.setItemType(0);

        mNearbyHeaderBean = new FishPointBean();
        mNearbyHeaderBean.setItemType(1);

        mNullBean = new FishPointBean();
        mNullBean.setItemType(6);
    }

    /**
     * Clears mTotalList and starts it with the own-points header. Each stored point is typed 5
     * when isPublic is exactly 0 and 4 otherwise, including when isPublic is null.
     */
    private void loadLocalData() {
        mTotalList.clear();

        mMyCreateList = DBFishPointHelper.getInstance().loadDataFromDb();
        if (mMyCreateList != null && mMyCreateList.size() > 0) {
            for (FishPointBean fishPointBean : mMyCreateList) {
                Integer isPublic = fishPointBean.getIsPublic();
                if (isPublic != null && isPublic == 0) {
                    fishPointBean.setItemType(5);
                } else {
                    fishPointBean.setItemType(4);
                }
            }
        }

        mTotalList.add(mMyCreateHeaderBean);
        // On the first load, before the adapter exists, the own points are always listed. Later
        // they are listed only while the adapter reports the section expanded, so a collapsed
        // section shows just its header. An empty or null section shows the type-6 row.
        if (null == mHomeAdapter) {
            if (null != mMyCreateList && mMyCreateList.size() > 0) {
                mTotalList.addAll(mMyCreateList);
            } else {
                mTotalList.add(mNullBean);
            }
        } else if (mHomeAdapter.isMyCreateExpand()) {
            if (null != mMyCreateList && mMyCreateList.size() > 0) {
                mTotalList.addAll(mMyCreateList);
            } else {
                mTotalList.add(mNullBean);
            }
        }
    }

    /**
     * Resolves a FishingSpots record for each own point in three steps: by stored tide id, then by
     * geohash in the local address database, and finally by asking TideUtil to fetch it. Tide
     * views are built here only if every point resolved locally. For example, with 3 points of
     * which 2 resolve locally, the sizes are 2 and 3, so building waits for MyEmitStoreChange.
     */
    private void loadTideData() {
        Loger.i(TAG, "loadTideData");
        if (fishingSpotsList == null) {
            fishingSpotsList = new ArrayList<>();
        } else {
            fishingSpotsList.clear();
        }

        for (FishPointBean fishPoint : mMyCreateList) {
            String tideId = fishPoint.getTideId();
            String geohash = fishPoint.getGeohash();

            Loger.i(TAG, "geohash : " + geohash);
            if (!StringUtils.isStringNull(tideId)) {
                FishingSpots fishingSpots = DBAddressHelper.getInstance().queryFishingSpotsByTidalId(
                        tideId);
                if (fishingSpots != null) {
                    Loger.i(TAG, "find by tideId : " + geohash);
                    fishingSpotsList.add(fishingSpots);
                    continue;
                }
            }

            // A geohash match stores the spot's fid as the point's tide id and saves it, so the
            // next load finds it through the faster tide-id lookup.
            if (!StringUtils.isStringNull(geohash)) {
                FishingSpots fishingSpots = DBAddressHelper.getInstance().queryFishingSpotsByGeohash(
                        geohash);
                if (fishingSpots != null) {
                    Loger.i(TAG, "find by geohash : " + geohash);
                    fishPoint.setTideId(fishingSpots.getFid());
                    DBFishPointHelper.getInstance().update(fishPoint);// 保存到数据库
                    fishingSpotsList.add(fishingSpots);
                    continue;
                }

            }
            // Remote fallback; the reply arrives asynchronously as SEND_TIDEHC or SEND_TIDEHC_FAIL
            // in MyEmitStoreChange.
            tideUtil.getGlobalTideData(fishPoint.getGeohash(), null, true);
        }

        if (fishingSpotsList.size() == mMyCreateList.size()) {
            getAllTidesViewData();
        }
    }

    /**
     * Builds TidesViewData only for fids not yet in the map, so repeated calls after each remote
     * reply compute just the new spots. It then redraws the list so rows can read the map.
     */
    private void getAllTidesViewData() {
        Loger.i(TAG, "getAllTidesViewData");
        for (FishingSpots fishingSpots : fishingSpotsList) {
            Loger.i(TAG, fishingSpots.toString());

            if (!mTidesDataMap.containsKey(fishingSpots.getFid())) {
                TidesViewData tidesViewData = getTideData(fishingSpots);
                Loger.i(TAG, "fishingSpots：" + fishingSpots.getFid() + " null=" + (fishingSpots == null));
                mTidesDataMap.put(fishingSpots.getFid(), tidesViewData);
            }
        }

        mHomeAdapter.notifyDataSetChanged();
    }

    /**
     * Callback from TideUtil. The key is turned into the enum with valueOf, so a key that matches
     * no constant throws IllegalArgumentException.
     */
    @Override
    public void MyEmitStoreChange(String key, Object value) {
        Loger.i(TAG, "-------key:" + key);
        switch (TideUtil.Event.valueOf(key)) {
            case SEND_TIDEHC:
                if (!isAdded()) {
                    return;
                }
                // A found spot is matched to the own point whose geohash equals the spot's latlng.
                // Its fid is saved as that point's tide id, and the spot is added to the resolved
                // list.
                FishingSpots fishingSpots = (FishingSpots) value;
                String geohash = fishingSpots.getLatlng();
                String fid = fishingSpots.getFid();

                for (FishPointBean fishPoint : mMyCreateList) {
                    if (fishPoint.getGeohash().equals(geohash)) {
                        fishPoint.setTideId(fid);
                        DBFishPointHelper.getInstance().update(fishPoint);
                        break;
                    }
                }
                Loger.i(TAG, "find by server : " + geohash);
                fishingSpotsList.add(fishingSpots);

                Loger.i(TAG, "fishingSpotsList.size() : " + fishingSpotsList.size());
                Loger.i(TAG, "mMyCreateList.size() : " + mMyCreateList.size());

                // Unlike loadTideData, this rebuilds views on every reply without waiting for all
                // points, so rows fill in as answers arrive.
                getAllTidesViewData();

                break;
            case SEND_TIDEHC_FAIL:
                if (!isAdded()) {
                    return;
                }
                // On failure, views are still built for whatever spots are already resolved.
                getAllTidesViewData();
                break;
        }

    }

    /**
     * Handles row taps. Header type 0 toggles the own section, point and harbour rows open the
     * tide screen, and the empty row opens location input.
     */
    SwipeItemClickListener mItemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Goes on only when ClickUtil.isFastClick returns true for this view id.
            if (!ClickUtil.isFastClick(itemView.getId())) {
                return;
            }
            int itemViewType = mHomeAdapter.getItemViewType(position);
            switch (itemViewType) {
                case 0:
                    mHomeAdapter.expandOrClose();
                    break;
                case 4:
                case 5:
                case 8:
                case 9:
                case 10:
                    // Reads the bean at the same position and checks its item type again before
                    // navigating, passing the bean itself along.
                    FishPointBean fishPointBean = mHomeAdapter.getData().get(position);
                    if (fishPointBean.getItemType() == 4
                            || fishPointBean.getItemType() == 5
                            || fishPointBean.getItemType() == 8
                            || fishPointBean.getItemType() == 9
                            || fishPointBean.getItemType() == 10) {
                        goToTideAct(fishPointBean.getName(), fishPointBean.getGeohash(),
                                fishPointBean);
                    }
                    break;
                case 6:
                    goToFishPointAct();
                    break;
            }
        }
    };

    /**
     * Only own-point rows (types 4 and 5) get a right swipe menu, and each button is 70dp wide.
     * Private points (type 5) get a publish button added ahead of edit and delete, so public
     * points show just two buttons.
     */
    private final SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        if (viewType == 4 || viewType == 5) {
            if (viewType == 5) {
                SwipeMenuItem publicItem = new SwipeMenuItem(Global.CONTEXT)
                        .setType(MENU_PUBLIC)
                        .setBackgroundColor(
                                ContextCompat.getColor(Global.CONTEXT, R.color.swipe_menu_green))
                        .setText(R.string.Home_Settings_Open)
                        .setTextColor(Color.WHITE)
                        .setTextSize(14)
                        .setWidth(DensityUtils.dip2px(Global.CONTEXT, 70.0F))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(publicItem);
            }

            SwipeMenuItem editItem = new SwipeMenuItem(Global.CONTEXT)
                    .setType(MENU_EDIT)
                    .setBackgroundColor(
                            ContextCompat.getColor(Global.CONTEXT, R.color.swipe_menu_gray))
                    .setText(R.string.Home_LocationList_Edit)
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(DensityUtils.dip2px(Global.CONTEXT, 70.0F))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(editItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(Global.CONTEXT)
                    .setType(MENU_DELETE)
                    .setBackgroundColor(ContextCompat.getColor(Global.CONTEXT, R.color.swipe_menu_red))
                    .setText(R.string.Home_LocationList_Delete)
                    .setTextColor(Color.WHITE)
                    .setTextSize(14)
                    .setWidth(DensityUtils.dip2px(Global.CONTEXT, 70.0F))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * Maps a swipe-menu tap to an own point and acts on it by menu type.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            int adapterPosition = menuBridge.getAdapterPosition() - 1; // 减去列表头部
            // Indexes mMyCreateList directly with the shifted position, and keeps the bean in
            // mMenuFishPointBean for the delete dialog and onActivityResult.
            mMenuFishPointBean = mMyCreateList.get(adapterPosition);
            int type = menuBridge.getType();
            switch (type) {
                case MENU_PUBLIC:
                    Map<String, Object> map = new HashMap<>();
                    map.put("geohash", mMenuFishPointBean.getGeohash());
                    map.put("isPublic", 1);
                    // Captured in a final local because mMenuFishPointBean can be replaced by
                    // another swipe before the network callback returns.
                    final FishPointBean publicBean = mMenuFishPointBean;
                    FishPointModule.getInstance().addEditPublicSpots(map, new FishPointModule.AddEditPublicSpotsCallback() {
                        @Override
                        public void onSuccess() {
                            // Only after the server accepts is the point marked public and moved
                            // to type 4, which removes the publish button from its menu. On
                            // failure, only a toast is shown and nothing local changes.
                            publicBean.setIsPublic(1);
                            publicBean.setItemType(4);
                            DBFishPointHelper.getInstance().update(publicBean);
                            mHomeAdapter.notifyDataSetChanged();
                            menuBridge.closeMenu();
                        }

                        @Override
                        public void onFail() {
                            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_SetFail));
                        }
                    });
                    break;
                case MENU_EDIT:
                    showCreatePointDialog(mMenuFishPointBean, adapterPosition);
                    menuBridge.closeMenu();
                    break;
                case MENU_DELETE:
                    showDeleteConfirmDialog(menuBridge);
                    menuBridge.closeMenu();
                    break;
            }
        }
    };

    /**
     * 显示删除确认对话框
     */
    private void showDeleteConfirmDialog(SwipeMenuBridge menuBridge) {
        // Deleting is soft. The point gets status 2, its collected flag cleared and a fresh update
        // time, and it is saved, dropped from the adapter and synced, so the sync carries the
        // deletion.
        new AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.Home_LocationList_DeleteConfirm))
                .setPositiveButton(getString(R.string.Home_General_Confirm), (dialog1, which) -> {
                    menuBridge.closeMenu();
                    // Harbour rows sharing the deleted point's geohash have their collected flag
                    // cleared, but only the first match (types 8 to 10) is changed.
                    if (mNearbyList != null) {
                        for (FishPointBean nearbyBean : mNearbyList) {
                            if ((nearbyBean.getItemType() == 8
                                    || nearbyBean.getItemType() == 9
                                    || nearbyBean.getItemType() == 10)
                                    && nearbyBean.getGeohash().equals(
                                    mMenuFishPointBean.getGeohash())) {
                                nearbyBean.setCollected(0);
                                break;
                            }
                        }
                    }

                    mMenuFishPointBean.setStatus(2); // 2代表已删除
                    mMenuFishPointBean.setCollected(0);
                    mMenuFishPointBean.setUpdateTime(System.currentTimeMillis());
                    DBFishPointHelper.getInstance().update(mMenuFishPointBean);

                    mHomeAdapter.removeData(mMenuFishPointBean);
                    FishPointModule.syncFishPoint(null, false);
                    // Refreshes the ad pager after the list changes.
                    refreshAdTop();
                })
                .setNegativeButton(getString(R.string.Home_General_Cancel), null)
                .show();
    }

    /**
     * Removes pending autoplay posts so the runnable does not move a pager whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        dispatcher.unregister(this, locationStore);
        mHandler.removeCallbacks(adTopAutoPlayRunnable);
    }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. If either permission is missing or denied, the ban flag is set so
     * the next prompt tap goes to app settings, and the list is rebuilt without location. Only
     * when both are granted does locating start.
     */
    private final ActivityResultLauncher<String[]> mLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), r -> {
                notice_lay.setVisibility(View.GONE);
                Boolean coarseLocation = r.get(Manifest.permission.ACCESS_COARSE_LOCATION);
                Boolean fineLocation = r.get(Manifest.permission.ACCESS_FINE_LOCATION);
                if (coarseLocation == null || fineLocation == null
                        || !coarseLocation.equals(true) || !fineLocation.equals(true)) {
                    MyPreferences.setBanLocation(true);
                    // 不同意定位权限直接
                    refreshData();
                } else {
                    // 标识可以定位了
                    startLocationManage();
                }
            });

    /**
     * The adapter receives mTotalList and mMyCreateList by reference. The ad header is added
     * before setAdapter, and sticky section headers are attached with the same layout manager and
     * adapter.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvHome.setLayoutManager(manager);
        rvHome.setSwipeItemClickListener(mItemClickListener);
        rvHome.setSwipeMenuCreator(mSwipeMenuCreator);
        rvHome.setSwipeMenuItemClickListener(mMenuItemClickListener);

        mHomeAdapter = new HomeAdapter(mTotalList, mMyCreateList, this);
        View headerView = View.inflate(requireActivity(), R.layout.home_list_header, null);
        vpAdTop = headerView.findViewById(R.id.vpAdTop);
        rvHome.addHeaderView(headerView);
        rvHome.setAdapter(mHomeAdapter);

        new StickyHeaderHelper().attachToRecyclerView(rvHome, manager, mHomeAdapter);
    }

    /**
     * Loads harbours for a geohash from offline packages. The nearby list is cleared first, and
     * when nothing is found it stays empty without a list rebuild.
     */
    private void getHarborData(String geoHash) {
        Loger.i(TAG, "geohash : " + geoHash);
        if (mNearbyList != null) {
            mNearbyList.clear();
        }
        List<OfflinePackage> list = DBOfflinePackageHelper.getInstance()
                .getDataListByGeohash(geoHash);
        if (list != null && list.size() > 0) {
            Loger.i(TAG, "list.size : " + list.size());
            List<FishPointBean> fishPointList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                OfflinePackage harbor = list.get(i);
                FishPointBean harbor2FishPointBean = new FishPointBean();
                // Row types follow the position in the queried list: first is 8, last is 10 and
                // the rest are 9. For example, 3 harbours get 8, 9, 10, and a single harbour gets
                // 8.
                if (i == 0) {
                    harbor2FishPointBean.setItemType(8);
                } else if (i == list.size() - 1) {
                    harbor2FishPointBean.setItemType(10);
                } else {
                    harbor2FishPointBean.setItemType(9);
                }
                harbor2FishPointBean.setName(harbor.getName());
                harbor2FishPointBean.setGeohash(harbor.getGeohash());
                harbor2FishPointBean.setHasc(harbor.getHasc());
                harbor2FishPointBean.setLat(harbor.getLatitude());
                harbor2FishPointBean.setLng(harbor.getLongitude());
                harbor2FishPointBean.setType(harbor.getType());
                fishPointList.add(harbor2FishPointBean);
            }

            // The decoded array is read as latitude then longitude, matching getTideData. The list
            // is sorted around that point and capped at the first 50 before the nearby header is
            // put at its front.
            double[] point = GeoHash.decode(geoHash);
            FishPointModule.getInstance().sortList(point[0], point[1], fishPointList);
            if (fishPointList.size() > 50) {
                fishPointList = fishPointList.subList(0, 50);
            }
            fishPointList.add(0, mNearbyHeaderBean);
            mNearbyList = fishPointList;
            refreshData();
        } else {
            Loger.i(TAG, "list.size : 0");
        }
    }

    /**
     * Fetches home-page ads; on success it caches the list and refreshes the pager, and a failure
     * leaves the pager as it was.
     */
    private void requestAdData() {
        AdModule.getInstance().getAdData(AdModule.AdType.home_page, new AdModule.AdEventListener() {
            @Override
            public void onAdSuccess(AdModule.AdType adType) {
                mListTopAd = AdModule.getInstance().getHomePageAd();
                refreshAdTop();
            }

            @Override
            public void onAdFailed(AdModule.AdType adType) {

            }
        });
    }

    /**
     * Hides the pager for VIP users or when no ads are loaded. The adapter and page listener are
     * created only on the first visible refresh, and later calls just notify the adapter. Autoplay
     * starts only with more than one ad.
     */
    private void refreshAdTop() {
        // 说明是vip
        if (MyPreferences.isVip() || mListTopAd == null || mListTopAd.isEmpty()) {
            vpAdTop.setVisibility(View.GONE);
            return;
        }
        vpAdTop.setVisibility(View.VISIBLE);
        if (null == adTopAdapter) {
            adTopAdapter = new AdTopAdapter(mListTopAd, getActivity());
            vpAdTop.setAdapter(adTopAdapter);
            vpAdTop.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                    // Each page change, manual or automatic, cancels the pending advance and
                    // schedules a new one with the new page's delay.
                    adTopCurrentPage = position;
                    mHandler.removeCallbacks(adTopAutoPlayRunnable);
                    postAdTopAutoPlayRunnable();
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {
                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            });
        } else {
            adTopAdapter.notifyDataSetChanged();
        }
        if (mListTopAd.size() > 1) {
            postAdTopAutoPlayRunnable();
        }
    }

    /**
     * Builds one spot's tide view. Sun and moon times are computed for yesterday, today, tomorrow
     * and the day after, from the spot's decoded geohash and the device time zone offset. Tide
     * results and fish activity are added only when the spot's isTrue flag is set.
     */
    private TidesViewData getTideData(FishingSpots fishingSpots) {

        TidesViewData tidesViewData = new TidesViewData();
        tidesViewData.setFishingSpots(fishingSpots);

        String date = UtilityDateTime.getInstance().getDate();
        tidesViewData.setTideDate(date);

        // The date string is split on '-' and read as year, month and day in that order; any other
        // layout makes parseInt or the index access throw.
        String[] arr = date.split("-");
        int todayYear = Integer.parseInt(arr[0]);
        int todayMonth = Integer.parseInt(arr[1]);
        int todayDay = Integer.parseInt(arr[2]);

        double[] latLng = GeoHash.decode(fishingSpots.getGeohash());
        double lat = latLng[0];
        double lng = latLng[1];
        SunMoonTime sunMoonTime = SunMoonTime.getSunMoonTime(lng, lat, todayYear, todayMonth,
                todayDay, Utility.getTimeZoneD());
        String yesDate = UtilityDateTime.getInstance().nDaysAfterOneDateString(
                tidesViewData.getTideDate(), -1);
        String tommorrowDate = UtilityDateTime.getInstance().nDaysAfterOneDateString(
                tidesViewData.getTideDate(), 1);
        Loger.i(TAG, "-----------tomorrow:" + tommorrowDate);
        String tomDate = UtilityDateTime.getInstance().nDaysAfterOneDateString(
                tidesViewData.getTideDate(), 2);

        String[] yesArr = yesDate.split("-");
        String[] tommArr = tommorrowDate.split("-");
        String[] tomArr = tomDate.split("-");
        SunMoonTime yesSunMoonTime = SunMoonTime.getSunMoonTime(lng, lat,
                Integer.parseInt(yesArr[0]),
                Integer.parseInt(yesArr[1]),
                Integer.parseInt(yesArr[2]),
                Utility.getTimeZoneD());
        SunMoonTime tommSunMoonTime = SunMoonTime.getSunMoonTime(lng, lat,
                Integer.parseInt(tommArr[0]),
                Integer.parseInt(tommArr[1]),
                Integer.parseInt(tommArr[2]),
                Utility.getTimeZoneD());
        SunMoonTime tomSunMoonTime = SunMoonTime.getSunMoonTime(lng, lat,
                Integer.parseInt(tomArr[0]),
                Integer.parseInt(tomArr[1]),
                Integer.parseInt(tomArr[2]),
                Utility.getTimeZoneD());

        tidesViewData.setSunMoonTime(sunMoonTime);
        tidesViewData.setYesterdaySunMoonTime(yesSunMoonTime);
        tidesViewData.setTomorrowSunMoonTime(tommSunMoonTime);
        tidesViewData.setAfterTomorrowSunMoonTime(tomSunMoonTime);
        tidesViewData.setTomorrowDate(tommorrowDate);
        Tides.TideResult result = null;
        // The result is fetched by a call separate from todayResult. When the view data reports
        // is48h, tomorrow's tide points are appended after today's in that result, for a two-day
        // curve.
        if (fishingSpots.isTrue()) {
            result = tideUtil.getResult(date, fishingSpots);
            Tides.TideResult todayResult = tideUtil.getResult(date, fishingSpots);
            tidesViewData.setTodayResult(todayResult);
            Tides.TideResult yesResult = tideUtil.getResult(yesDate, fishingSpots);
            tidesViewData.setYesterdayResult(yesResult);
            // 明天
            Tides.TideResult tommResult = tideUtil.getResult(tommorrowDate, fishingSpots);
            tidesViewData.setTomorrowResult(tommResult);
            // 后天
            Tides.TideResult tomResult = tideUtil.getResult(tomDate, fishingSpots);
            tidesViewData.setAfterTomorrowResult(tomResult);
            if (tidesViewData.is48h()) {
                List listTid = new ArrayList<>();
                listTid.addAll(result.getTidePoints());
                listTid.addAll(tidesViewData.getTomorrowResult().getTidePoints());
                result.setTidePoints(listTid);
                Loger.i(TAG, "########--点数--listTid-:" + listTid.size());
            }
            tidesViewData.setResult(result);
            tidesViewData.setResultAll(result);
            Loger.i(TAG, "#######--点数---esult:" + tidesViewData.getResult().getTidePoints().size());
        }

        // Fish activity and the activeness level need a tide result, so spots without the flag
        // keep only dates and sun and moon times.
        if (fishingSpots.isTrue() && (result != null)) {
            tidesViewData.setListFishActive(FishActive.getFishActive(sunMoonTime, yesSunMoonTime,
                    tommSunMoonTime, result));
            tidesViewData.setFishLevel(new FishActiveness().getFishActiveness(tidesViewData, getActivity()));
        }

        return tidesViewData;
    }

    /**
     * Advances the page counter, which grows without wrapping, then schedules the next advance.
     */
    private final Runnable adTopAutoPlayRunnable = new Runnable() {

        @Override
        public void run() {
            adTopCurrentPage++;
            vpAdTop.setCurrentItem(adTopCurrentPage);
            postAdTopAutoPlayRunnable();
        }
    };

    /**
     * The counter is wrapped onto the ad list to read that ad's display time in seconds. For
     * example, with 3 ads and counter 4, index 1 is used, and a remain of 5 gives a 5000 ms delay.
     */
    private void postAdTopAutoPlayRunnable() {
        int position = adTopCurrentPage % mListTopAd.size();
        int remain = mListTopAd.get(position).getRemain();
        mHandler.postDelayed(adTopAutoPlayRunnable, remain * 1000L);
    }

    /**
     * When the stored spot count has reached the preference limit, shows the VIP purchase dialog
     * instead of saving. Otherwise it inserts the point and starts a sync.
     */
    public void doAddPoint(FishPointBean bean) {
        if (DBFishPointHelper.getInstance().spotCount() >= MyPreferences.getMaxSpotCount()) {
            new TipsVipDialpg(requireActivity()).showBuyVipDialog();
            return;
        }

        // 保存到数据库
        DBFishPointHelper.getInstance().insert(bean);
        // 自动同步
        FishPointModule.syncFishPoint(null, false);
    }

    private void showCreatePointDialog(FishPointBean bean, int index) {
        CreatePointDialog dialog = new CreatePointDialog(requireActivity(), bean.getName());
        dialog.setConfirmListener(newName -> {
            dialog.dismiss();
            // Nothing is saved unless the name changed. The rename updates the stored point and
            // syncs it.
            if (newName != null && !newName.equals(bean.getName())) {
                bean.setName(newName);
                bean.setUpdateTime(System.currentTimeMillis());
                DBFishPointHelper.getInstance().update(bean);
                FishPointModule.syncFishPoint(null, false);
                mHomeAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
        // The keyboard is requested 300 ms after show, giving the dialog's input time to appear.
        mHandler.postDelayed(dialog::showKeyboard, 300L);
    }

    /**
     * Passes the name, geohash and source bean to the tide screen inside a Serializable TideBean
     * under the extras key "object".
     */
    private void goToTideAct(String name, String geohash, FishPointBean harbor) {
        TideBean bean = new TideBean();
        bean.setName(name);
        bean.setGeohash(geohash);
        bean.setFishPointBean(harbor);
        Intent intend = new Intent(requireActivity(),
                NewTideActV2.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("object", bean);
        intend.putExtras(bundle);
        startActivity(intend);
    }

    public void goToFishPointAct() {
        startActivity(new Intent(requireActivity(), InputLocationAct.class));
    }

    public FishPointBean getNullBean() {
        return mNullBean;
    }

    /**
     * Results without data are ignored. For the edit request code, the returned name is applied to
     * the last swipe-selected point and the list is redrawn, but it is not written to the database
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == ACTION_FISH_POINT_EDIT) {
            String pointName = data.getStringExtra("POINT_NAME");
            mMenuFishPointBean.setName(pointName);
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Safe to call before the list is built; it does nothing until the adapter exists.
     */
    public void notifyDataSetChanged() {
        if (mHomeAdapter != null) {
            mHomeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * FishPointChangeEvent actions 10 to 13 rebuild the whole list; other action values are
     * ignored. A LoginEvent only refreshes the avatar and VIP badge.
     */
    @Subscribe()
    public void onEventMainThread(Object event) {
        if (event instanceof FishPointChangeEvent) {
            int flag = ((FishPointChangeEvent) event).getAction();
            switch (flag) {
                case 10:
                case 11:
                case 12:
                case 13:
                    refreshData();
                    break;
            }
        } else if (event instanceof LoginEvent) {
            // 退出或者登陆的话，所以要刷新界面
            updateUserIcon();
        }
    }

    /**
     * Both coarse and fine location must be granted; coarse alone counts as no permission.
     */
    private boolean hasLocationPermission() {
        int coarseResult = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
        if (coarseResult != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        int fineResult = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION);
        return fineResult == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * After returning from a settings page, locating starts only if the service and both
     * permissions are now on. Otherwise the flag stays set and the check repeats on the next
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mIsStartSetting) {
            // 开启了设置，看是否成功开启
            if (AppUtil.isLocServiceEnable(requireContext()) && hasLocationPermission()) {
                mIsStartSetting = false;
                startLocationManage();
            }
        }
    }

    /**
     * A successful fix goes to requestTideData. A failure rebuilds the list from what is already
     * loaded.
     */
    private void startLocationManage() {
        LocationManage.startLocation(requireActivity(), new LocationManage.CallBack() {
            @Override
            public void onLocationSuccess(double latitude, double longitude, String address) {
                requestTideData();
            }

            @Override
            public void onLocationFail() {
                refreshData();
                Loger.i(TAG, "LOCATION_FAIL");
            }
        });
    }

    /**
     * Ignores calls after the fragment is detached. It hides the location prompt and, the first
     * time only, loads harbours around the stored location; nothing is loaded if no location has
     * been saved.
     */
    public void requestTideData() {
        if (!isAdded()) {
            return;
        }
        cdView.setVisibility(View.GONE);
        Loger.i(TAG, "LOCATION_SUCCESS");
        // 定位成功直接请求海港
        if (!isInit) {
            isInit = true;
            String myLocation = MyPreferences.getMyLocation();
            if (!StringUtils.isStringNull(myLocation)) {
                getHarborData(myLocation);
            }
        }
    }

}
