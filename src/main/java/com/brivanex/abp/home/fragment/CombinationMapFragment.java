/*
 * Hosts one map in a fragment and gives screens one API for it. Each call is forwarded to either
 * the AMap helper or the Google helper, chosen by Global.MAP_SERVICE, which is read again on every
 * call (0 is AMap, 1 is Google). onCreate reads the start-up options from the arguments, and
 * onCreateView applies them after inflating the chosen map layout; for AMap it also creates the
 * map view and hands its AMap to the helper. The AMap view's lifecycle follows the fragment's
 * callbacks. Most methods act only for AMap and do nothing or return defaults otherwise, so the
 * flag must not change while the fragment lives.
 */
package com.brivanex.abp.home.fragment;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.brivanex.R;
import com.brivanex.abp.home.bean.MarkerInfoBean;
import com.brivanex.abp.home.bean.SearchBeanNew;
import com.brivanex.abp.home.newMap.AmapMapUtil;
import com.brivanex.abp.home.newMap.GoogleMapUtil;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import unnamed.GeoHash;

import java.util.List;

public class CombinationMapFragment extends Fragment {
    private final String tag = "CombinationMapFragment";
    //高德地图
    public AMap aMap;
    /**
     * Stays null until initAMap runs, which happens only when MAP_SERVICE is 0. Every lifecycle
     * forward and onMyPause checks it for null first.
     */
    public TextureMapView amapMapView;
    /**
     * Inflated once and then reused. initAMap inflates it only while it is null, so a later
     * onCreateView on the same instance returns the same view.
     */
    public View amapView;

    //谷歌地图
    private View googleView;

    /**
     * Starts from the MAP_TYPE argument, default 0. setMapLayerType overwrites it even when Google
     * is selected, and onCreateView reapplies the stored value to AMap.
     */
    private int mapType = 0;

    /*
     * 搜索相关参数
     */
    public static final int SEARCH_PAGE_SIZE = 100;

    /*
     * 地图工具类
     */
    private final AmapMapUtil amapMapUtil = new AmapMapUtil();
    /**
     * Both helpers are created with the fragment, before any view exists. The AMap helper receives
     * its map only through initMap in initAMap.
     */
    private final GoogleMapUtil googleMapUtil = new GoogleMapUtil();

    // 开启所有手势操作。true开启，false关闭
    private boolean allGesturesEnable = true;

    /**
     * The true default applies only when the fragment has no arguments at all. Once arguments
     * exist, onCreate replaces it with the onlyZoom argument, which defaults to false.
     */
    private boolean onlyZoom = true;

    // 地图事件
    public interface MapCombinationEvent {
        // 地图加载完成
        void onMapLoaded();

        // 地图中心位置/缩放发生变化时
        void onCameraChangeFinish(double[] position, float zoom);

        //地图移到开始
        void onCameraMoveStart();
    }

    /**
     * 标点点击事件监听
     */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Object marker);
    }

    //点击事件
    public interface OnMapClickListener {
        void onMapClick(double lat, double lng);
    }

    /**
     * 长按地图事件监听
     */
    public interface OnMapLongClickListener {
        void onMapLongClick(double lat, double lng);
    }

    /**
     * 反向地址解析监听
     */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(String address);
    }

    public interface OnInfoWindowClickListener {
        boolean OnInfoWindowClick(MarkerInfoBean iw);
    }

    public interface InfoWindowGenerator {
        View generateInfoWindow(Object marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    /**
     * 搜索地址监听
     */
    public interface OnPoiSearchListener {
        void onPoiSearched(List<SearchBeanNew> data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Loger.i(tag, "-------onCreate-----------");
        Loger.i(tag, "onCreate Global.MAP_SERVICE : " + Global.MAP_SERVICE);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing keys read as false and 0. For example, a bundle holding only MAP_TYPE=1
            // turns off all gestures and zoom-only mode, even though both fields start as true.
            allGesturesEnable = arguments.getBoolean("ALL_GESTURES_ENABLE");
            mapType = arguments.getInt("MAP_TYPE", 0);
            onlyZoom = arguments.getBoolean("onlyZoom", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Loger.i(tag, "-------onCreateView-----------");
        View view;
        // Only 0 builds the AMap view. Any other value, not just 1, inflates the Google layout,
        // and no gesture, zoom or layer options are applied to that layout here.
        if (Global.MAP_SERVICE == 0) {
            view = initAMap(inflater, savedInstanceState);
            // These run after initAMap, so initMap has already handed the helper its map when the
            // options arrive.
            setAllGesturesEnable(allGesturesEnable);
            onlyZoom(onlyZoom);
            setMapLayerType(mapType);
        } else{
            view = initGoogleMap(inflater);
        }
        return view;
    }

    private View initAMap(LayoutInflater inflater, Bundle savedInstanceState) {
        // On a later onCreateView the existing view is reused. MapView.onCreate therefore runs
        // once, and only the first savedInstanceState reaches it.
        if (amapView == null) {
            amapView = inflater.inflate(R.layout.map_amap, null);
            amapMapView = amapView.findViewById(R.id.amap);
            amapMapView.onCreate(savedInstanceState);
            if (aMap == null) {
                aMap = amapMapView.getMap();
            } else {
                if (amapView.getParent() != null)
                    ((ViewGroup) amapView.getParent()).removeView(amapView);
            }
        }
        // initMap runs on every onCreateView once aMap exists, not only on the first one.
        if (aMap != null) {
            Loger.i(tag, "aMap != null");
            amapMapUtil.initMap(aMap, getActivity());
        } else {
            Loger.i(tag, "aMap == null");
        }
        return amapView;
    }

    /**
     * Only the layout is inflated. No map object is obtained or passed to googleMapUtil here.
     */
    private View initGoogleMap(LayoutInflater inflater) {
        if (googleView == null) {
            googleView = inflater.inflate(R.layout.map_google, null);
        }
        return googleView;
    }

    //只显示缩放按钮
    public void onlyZoom(boolean onlyZoom) {
        // Passing false does nothing, so this can switch zoom-only mode on but never off.
        if (onlyZoom) {
            if (Global.MAP_SERVICE == 0) {
                amapMapUtil.onlyZoom();
            } else if (Global.MAP_SERVICE == 1) {
                googleMapUtil.onlyZoom();
            }
        }
    }

    @Override
    public void onResume() {
        // The MapView is resumed before super.onResume and paused after super.onPause, so it stays
        // inside the fragment's resumed window.
        if (Global.MAP_SERVICE == 0 && amapMapView != null) {
            amapMapView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Global.MAP_SERVICE == 0 && amapMapView != null) {
            amapMapView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (Global.MAP_SERVICE == 0 && amapMapView != null) {
            amapMapView.onDestroy();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        Loger.i(tag, "--------onSaveInstanceState-----------");
        // The map view writes its state into the same bundle that a recreated fragment later
        // passes to amapMapView.onCreate in initAMap.
        if (Global.MAP_SERVICE == 0 && amapMapView != null) {
            amapMapView.onSaveInstanceState(outState);
        }
    }

    // 设置地图事件
    public void setEvent(final MapCombinationEvent event) {
        Loger.i(tag, "setEvent Global.MAP_SERVICE : " + Global.MAP_SERVICE);
        if (Global.MAP_SERVICE == 0) {
            Loger.i(tag, "amapMapUtil.setEvent(event);");
            amapMapUtil.setEvent(event);
        } else if (Global.MAP_SERVICE == 1) {
            Loger.i(tag, "googleMapUtil.setEvent(event);");
            googleMapUtil.setEvent();
        }
    }

    /**
     * For AMap this asks the helper for a capture and then returns whatever its ScreenShotbitmap
     * field holds right after that call. For Google it returns the helper's field without asking
     * for a capture. Any other service value returns null.
     */
    public Bitmap getMapScreenShot() {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.getMapScreenShot();
            return amapMapUtil.ScreenShotbitmap;
        } else if (Global.MAP_SERVICE == 1) {
            return googleMapUtil.ScreenShotBitmap;
        }
        return null;
    }

    /**
     * 标点点击事件监听。
     *
     * @param markerClickListener 标点点击事件监听
     */
    public void setMarkerClickListener(final OnMarkerClickListener markerClickListener) {
        if (Global.MAP_SERVICE == 0) {
            Loger.i(tag, "amapMapUtil.setMarkerClickListener(markerClickListener);");
            amapMapUtil.setMarkerClickListener(markerClickListener);
        } else if (Global.MAP_SERVICE == 1) {
            Loger.i(tag, "googleMapUtil.setMarkerClickListener(markerClickListener);");
            googleMapUtil.setMarkerClickListener();
        }
    }

    public void setMapClickListener(final OnMapClickListener mapClickListener) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.setMapClickListener(mapClickListener);
        } else if (Global.MAP_SERVICE == 1) {
            googleMapUtil.setMapClickListener();
        }
    }

    public void setMapLongClickListener(final OnMapLongClickListener longClickListener) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.setMapLongClickListener(longClickListener);
        } else if (Global.MAP_SERVICE == 1) {
            googleMapUtil.setMapLongClickListener();
        }
    }

    /**
     * 反向地址解析监听
     *
     * @param geocodeSearchListener 反向地址解析监听
     */
    public void setGeocodeSearchListener(final OnGeocodeSearchListener geocodeSearchListener) {
        if (Global.MAP_SERVICE == 0) {
            Loger.i(tag, "amapMapUtil.setGeocodeSearchListener(geocodeSearchListener);");
            amapMapUtil.setGeocodeSearchListener(geocodeSearchListener);
        } else if (Global.MAP_SERVICE == 1) {
            Loger.i(tag, "googleMapUtil.setGeocodeSearchListener(geocodeSearchListener);");
            googleMapUtil.setGeocodeSearchListener();
        }
    }

    public void setInfoWindowGenerator(final InfoWindowGenerator infoWindowGenerator) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.setInfoWindowGenerator(infoWindowGenerator);
        } else if (Global.MAP_SERVICE == 1) {
            googleMapUtil.setInfoWindowGenerator();
        }
    }

    public void setOnInfoWindowClickListener() {
        if (Global.MAP_SERVICE == 0) {
        } else if (Global.MAP_SERVICE == 1) {
            googleMapUtil.setOnInfoWindowClickListener();
        }
    }

    /**
     * infowindow的处理
     */
    public void handleInfoWindow() {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.handleInfoWindow();
        } else if (Global.MAP_SERVICE == 1) {
            googleMapUtil.handleInfoWindow();
        }
    }

    /**
     * 设置是否开启所有手势操作
     *
     * @param allGesturesEnable true表示所有手势操作都开启， false表示所有手势操作都关闭
     */
    public void setAllGesturesEnable(boolean allGesturesEnable) {
        // Any non-zero service goes to the Google helper here, while most other methods require
        // exactly 1.
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.setAllGesturesEnable(allGesturesEnable);
        } else {
            googleMapUtil.setAllGesturesEnable();
        }
    }

    public void addChatLoc(String content, Bitmap bitmap) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.addChatLoc(content, bitmap);
        } else {
            googleMapUtil.addChatLoc();
        }
    }

    /**
     * 设置当前地图的类型
     *
     * @param mapType mapType
     */
    public void setMapLayerType(int mapType) {
        // The value is stored for every service but sent to the map only when MAP_SERVICE is 0.
        this.mapType = mapType;
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.setMapType(mapType);
        }
    }

    /**
     * 获取缩放等级
     */
    public float getZoom() {
        // Returns 0 whenever AMap is not the selected service, so callers cannot tell that apart
        // from a real zoom of 0.
        return Global.MAP_SERVICE == 0 ? amapMapUtil.getZoom() : 0;
    }

    /**
     * 移动至指定点的中心
     *
     * @param geoString geoString
     */
    public void moveToPointCenter(String geoString) {
        // The geohash is decoded before the service check, so decoding happens even when nothing
        // moves. The zoom is fixed at 13.
        double[] location = GeoHash.decode(geoString);
        if (Global.MAP_SERVICE == 0 && aMap != null) {
            amapMapUtil.moveToPointCenter(location[0], location[1], 13f);
        }
    }

    /**
     * The same as moveToPointCenter, except that spot is passed on as the zoom in place of 13.
     */
    public void moveToPointCenter2(String geoString, float spot) {
        double[] location = GeoHash.decode(geoString);
        if (Global.MAP_SERVICE == 0 && aMap != null) {
            amapMapUtil.moveToPointCenter(location[0], location[1], spot);
        }
    }

    public void moveToPointCenterWithAnim(double lat, double lng) {
        // Passes null for both the zoom and the callback, and the helper receives them as they
        // are.
        moveToPointCenterWithAnim(lat, lng, null, null);
    }

    /**
     * 移动至指定点的中心
     *
     * @param lat lat
     * @param lng lng
     */
    public void moveToPointCenterWithAnim(double lat, double lng, Float spot, final CancelableCallback cancelableCallback) {
        if (Global.MAP_SERVICE == 0 && aMap != null) {
            amapMapUtil.moveToPointCenterWithAnim(lat, lng, spot, cancelableCallback);
        }
    }

    public void addMyLocationMark(String geoString, boolean isReCenter) {
        addMyLocationMark(geoString, isReCenter, null, null);
    }

    /**
     * 添加我的坐标提示
     *
     * @param geoString    定位坐标点
     * @param isReCenter   是否设置为地图焦点
     * @param bearingDeg   地图旋转角度
     * @param tiltDeg      地图俯仰角度
     */
    public void addMyLocationMark(String geoString, boolean isReCenter, Float bearingDeg, Float tiltDeg) {
        // Decodes first and then forwards the point, isReCenter and bearingDeg to the AMap helper.
        // Nothing is drawn when Google is selected.
        double[] location = GeoHash.decode(geoString);
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.addMyLocationMark(location[0], location[1], isReCenter, bearingDeg);
        }
    }

    public void removeMyLocationMark() {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.removeMyLocationMark();
        }
    }

    /**
     * 添加infoMarker标点
     */
    public void addInfoMarker(double lat, double lng, MarkerInfoBean desc) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.addInfoMarker(lat, lng, desc);
        }
    }

    /**
     * 移除infoMarker标点
     */
    public void removeInfoMarker() {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.removeInfoMarker();
        }
    }

    public void moveToMyPosition() {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.moveToMyPosition();
        }
    }

    /**
     * 添加Marker标点
     *
     * @param lat    lat
     * @param lng    lng
     * @param pindex pindex
     * @param desc   desc
     */
    public void addMarker(double lat, double lng, int pindex, MarkerInfoBean desc) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.addMarker(lat, lng, pindex, desc);
        }
    }

    /**
     * 添加Marker标点
     *
     * @param lat          lat
     * @param lng          lng
     * @param pindex       pindex
     * @param desc         desc
     * @param isShowWindow isShowWindow
     */
    public void addMarker(double lat, double lng, int pindex, MarkerInfoBean desc, boolean isShowWindow) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.addMarker(lat, lng, pindex, desc, isShowWindow);
        }
    }

    /**
     * 更改标点图片
     */
    public void changeMarkPicture(String markId, boolean isSelect) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.changeMarkPicture(markId, isSelect);
        }
    }

    /**
     * 取消Marker标点
     *
     * @param markId markId
     */
    public void removeMarker(String markId) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.removeMarker(markId);
        }
    }

    /**
     * 把屏幕上的坐标转化为地图上的经纬度坐标
     *
     * @param point point
     * @return 经纬度坐标数组
     */
    public double[] fromScreenLocation(final Point point) {
        // Starts as a new {0.0, 0.0} array. When AMap is not selected that array is returned
        // unchanged, which looks the same as a real point at latitude 0, longitude 0.
        double[] location = new double[2];
        if (Global.MAP_SERVICE == 0) {
            location = amapMapUtil.fromScreenLocation(point);
        }
        return location;
    }

    /**
     * 获取该指定点的地址
     *
     * @param lat lat
     * @param lng lng
     */
    public void getAddress(double lat, double lng) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.getAddress(lat, lng);
        }
    }

    /**
     * 搜索地址数据
     *
     * @param strKey       strKey
     * @param page         page
     * @param cityCode     cityCode
     * @param mPoiSearched mPoiSearched
     */
    public void requestSearchData(String strKey, int page, String cityCode, OnPoiSearchListener mPoiSearched) {
        // The listener goes only to the AMap helper. With Google selected, this call produces no
        // results and the listener is not handed on.
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.requestSearchData(strKey, page, cityCode, mPoiSearched);
        }
    }

    public void addMultiPointMarker(List<MarkerInfoBean> markList) {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.addMultiPointMarker(markList);
        }
    }

    public void refreshMultiPointMarker(){
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.refreshMultiPointMarker();
        }
    }

    public void clear() {
        if (Global.MAP_SERVICE == 0) {
            amapMapUtil.clear();
        }
    }

    /**
     * Unlike the lifecycle overrides, this does not check MAP_SERVICE. It pauses the AMap view
     * whenever one exists, and the host has to call it explicitly.
     */
    public void onMyPause() {
        if (amapMapView != null) {
            amapMapView.onPause();
        }
    }

    /**
     * Like onMyPause, it saves into the caller's bundle whenever the AMap view exists, whatever
     * the service flag says.
     */
    public void onMySaveInstanceState(Bundle bundle) {
        Loger.i(tag, "--------onSaveInstanceState-----------");
        if (amapMapView != null) {
            amapMapView.onSaveInstanceState(bundle);
        }
    }

    /**
     * Returns an empty string when AMap is not selected or its map was never obtained.
     */
    public String getMapContentApprovalNumber() {
        if (Global.MAP_SERVICE == 0 && aMap != null) {
            return aMap.getMapContentApprovalNumber();
        } else {
            return "";
        }
    }

    /**
     * Sets the bottom margin of the AMap logo. Nothing happens when Google is selected or the map
     * is missing.
     */
    public void setGaoDeLogoPosition(int i) {
        if (Global.MAP_SERVICE == 0 && aMap != null) {
            aMap.getUiSettings().setLogoBottomMargin(i);
        }
    }
}
