/*
 * Embeds an AMap MapView in a caller's FrameLayout and draws typhoon tracks on it. It draws solid
 * and textured lines, a dot marker per track point, a spinning marker for the current position,
 * and two fixed markers that show or hide with zoom. Lines and markers added for a user/typhoon
 * pair are stored in maps under a key built from both ids, so removeMarkers and removePolyline can
 * take exactly that pair off the map. The listener and adapter setters must be called before
 * clicks open info windows or zoom hides markers, and the lifecycle methods must be driven from
 * the host activity's matching callbacks.
 */
package com.fenvirio.map;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.RotateAnimation;
import com.autonavi.amap.mapcore.IPoint;
import com.brivanex.R;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.algorithm.UtilityConversion;
import com.fenvirio.model.TFTyphoonTrackDataModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class TFGDMapManage {
    private static final String TAG = TFGDMapManage.class.getSimpleName();
    private final Activity mContext;
    private final MapView mMapView;
    /**
     * Key is "tag1:" + userId + "tag2:" + typhoonId, the same string every add and remove method
     * builds. Adding the same pair again overwrites the entry, so removeMarkers only takes off the
     * list stored last.
     */
    private final HashMap<String, ArrayList<Marker>> mCacheMarkers = new HashMap<>();
    /**
     * Solid track lines from addTyPolyline, using the same key format. removePolyline clears this
     * map and mCachePolyDottedLine together for one pair.
     */
    private final HashMap<String, Polyline> mCachePolyLines = new HashMap<>();
    private final HashMap<String, Polyline> mCachePolyDottedLine = new HashMap<>();
    /**
     * Set only by add24Marker and add48Marker and read only by the camera listener. While either
     * is null, the zoom-based hiding does nothing.
     */
    private Marker mMarker24, mMarker48;

    /**
     * The MapView is created in code rather than from a layout, and zoom buttons and all gestures
     * are turned off. The map stays static until setScrollGesturesEnabled or
     * setZoomGesturesEnabled switch gestures back on.
     */
    public TFGDMapManage(Activity activity, FrameLayout frameLayout) {
        this.mContext = activity;
        this.mMapView = new MapView(activity);
        frameLayout.addView(mMapView);
        mMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
        mMapView.getMap().getUiSettings().setAllGesturesEnabled(false);

    }

    public void setScrollGesturesEnabled(boolean enabled) {
        mMapView.getMap().getUiSettings().setScrollGesturesEnabled(enabled);
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        mMapView.getMap().getUiSettings().setZoomGesturesEnabled(enabled);
    }

    public void moveCamera(double lat, double lng, int zoom) {
        CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), zoom);
        mMapView.getMap().moveCamera(update);
    }

    /**
     * Fits the camera to the box given by the two corners, leaving 150 pixels of padding on each
     * side.
     */
    public void moveCamera(double northLat, double northLng, double southLat, double southLng) {
        LatLng northeast = new LatLng(northLat, northLng);
        LatLng southwest = new LatLng(southLat, southLng);
        CameraUpdate update = CameraUpdateFactory.newLatLngBounds(new LatLngBounds(northeast, southwest), 150);
        mMapView.getMap().moveCamera(update);
    }

    /**
     * Made non-clickable, and it carries no track model, so the marker click listener never opens
     * an info window for it.
     */
    public void add24Marker(double[] lastPast24, int resId) {
        mMarker24 = addMarker(lastPast24, resId);
        mMarker24.setClickable(false);
    }

    public void add48Marker(double[] lastPast48, int resId) {
        mMarker48 = addMarker(lastPast48, resId);
        mMarker48.setClickable(false);
    }

    /**
     * Element 0 is latitude and element 1 is longitude, so the array needs at least two entries.
     * The anchor 0.5/0.5 centres the icon on the point.
     */
    private Marker addMarker(double[] latLng, int resId) {
        LatLng latLngSrc = new LatLng(latLng[0], latLng[1]);
        MarkerOptions options = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(resId))
                .position(latLngSrc)
                .anchor(0.5f, 0.5f);
        return mMapView.getMap().addMarker(options);
    }

    public void addPolyline(List<double[]> latLngs, int color) {
        List<LatLng> points = new ArrayList<>();
        for (double[] latLng : latLngs) {
            // The false third argument is AMap's check flag, so the constructor does not adjust
            // the coordinates and they are used as given.
            LatLng point = new LatLng(latLng[0], latLng[1], false);
            points.add(point);
        }
        PolylineOptions options = new PolylineOptions().addAll(points).width(5);
        options.setDottedLine(false)
                .setDottedLineType(0)
                .color(color);
        // The line is not cached under any key, so only clearMap takes it off the map again.
        mMapView.getMap().addPolyline(options);
    }

    public void addPolyDottedLine(List<double[]> latLngs, int color) {
        List<LatLng> points = new ArrayList<>();
        for (double[] latLng : latLngs) {
            LatLng point = new LatLng(latLng[0], latLng[1], false);
            points.add(point);
        }
        PolylineOptions options = new PolylineOptions().addAll(points).width(5);
        // The dashed look comes from a layout: it is inflated, its inner view is coloured, and it
        // is rendered to a bitmap used as the line texture, not the SDK's own dotted-line mode.
        // Like addPolyline, the result is not cached.
        View viewLine = LayoutInflater.from(mContext).inflate(R.layout.tf_view_typhoon_dotted_line, null);
        viewLine.findViewById(R.id.viewLine).setBackgroundColor(color);
        BitmapDescriptor customTexture = BitmapDescriptorFactory.fromView(viewLine);
        options.setCustomTexture(customTexture);
        mMapView.getMap().addPolyline(options);
    }

    public void addTyPolyline(String userId, String typhoonId, int color, ArrayList<TFTyphoonTrackDataModel> tracks) {
        List<LatLng> points = new ArrayList<>();
        for (TFTyphoonTrackDataModel track : tracks) {
            // Lines take longitude from getLngFormat, while createTFMarker places markers with
            // getLng, so lines and dots read longitude through different getters.
            LatLng point = new LatLng(track.getLat(), track.getLngFormat(), false);
            points.add(point);
        }
        PolylineOptions options = new PolylineOptions().addAll(points).width(5);
        options.setDottedLine(false)
                .setDottedLineType(0)
                .color(color);
        Polyline polyline = mMapView.getMap().addPolyline(options);
        String tag = "tag1:" + userId + "tag2:" + typhoonId;
        mCachePolyLines.put(tag, polyline);

    }

    /**
     * Same texture technique as addPolyDottedLine, but the line is stored in mCachePolyDottedLine
     * so removePolyline can remove it for this pair.
     */
    public void addTyPolyDottedLine(String userId, String typhoonId, int color, ArrayList<TFTyphoonTrackDataModel> tracksAll) {
        List<LatLng> points = new ArrayList<>();
        for (TFTyphoonTrackDataModel track : tracksAll) {
            LatLng point = new LatLng(track.getLat(), track.getLngFormat(), false);
            points.add(point);
        }
        PolylineOptions options = new PolylineOptions().addAll(points).width(5);
        View viewLine = LayoutInflater.from(mContext).inflate(R.layout.tf_view_typhoon_dotted_line, null);
        viewLine.findViewById(R.id.viewLine).setBackgroundColor(color);
        BitmapDescriptor customTexture = BitmapDescriptorFactory.fromView(viewLine);
        options.setCustomTexture(customTexture);
        Polyline polyline = mMapView.getMap().addPolyline(options);
        String tag = "tag1:" + userId + "tag2:" + typhoonId;
        mCachePolyDottedLine.put(tag, polyline);
    }

    @SuppressLint("InflateParams")
    public void addTyphoonMarkers(String userId, String typhoonId, boolean isAll, String htag, String ztag, List<TFTyphoonTrackDataModel> tracks) {
        ArrayList<Marker> markers = new ArrayList<>();
        TFTyphoonTrackDataModel currentModel = null;
        for (int i = 0; i < tracks.size(); i++) {
            TFTyphoonTrackDataModel model = tracks.get(i);
            if (model.isCurPosition() && isAll) {
                currentModel = model;
            } else {
                View view = mContext.getLayoutInflater().inflate(R.layout.tf_view_typhoon_dot, null);
                View viewDot = view.findViewById(R.id.viewDot);
                // The dot's colour comes from the point's strength level through the static helper
                // in TFMapManage.
                TFMapManage.setDotBg(viewDot, model);
                Marker marker = createTFMarker(view, htag, ztag, model);
                markers.add(marker);
            }
        }
        // The current-position marker is added after all dots, so it is last in the cached list.
        // It opens its info window at once and keeps spinning until removed.
        if (currentModel != null) {
            View view = mContext.getLayoutInflater().inflate(R.layout.tf_view_typhoon_center, null);
            Marker currentMarker = createTFMarker(view, htag, ztag, currentModel);
            // The custom window appears only if setInfoWindowAdapter was called before this.
            currentMarker.showInfoWindow();
            startTFMarkerRotateAnim(currentMarker);
            markers.add(currentMarker);
        }
        String tag = "tag1:" + userId + "tag2:" + typhoonId;
        mCacheMarkers.put(tag, markers);
    }

    /**
     * The title joins htag and ztag with a space. For example, "A" and "B" give "A B", and an
     * empty htag with "B" gives " B". With both empty no title is set, and the info window then
     * shows the strength level instead.
     */
    private Marker createTFMarker(View view, String htag, String ztag, TFTyphoonTrackDataModel model) {
        LatLng latLng = new LatLng(model.getLat(), model.getLng());
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(bitmapDescriptor);
        markerOptions.position(latLng);
        markerOptions.anchor(0.5f, 0.5f);

        // Moves the info window 12 dp, converted to pixels for this device, relative to the
        // marker.
        markerOptions.setInfoWindowOffset(0, DensityUtils.dip2px(mContext, 12));
        Marker TFMarker = mMapView.getMap().addMarker(markerOptions);
        String htagTitle = "";
        if (!TextUtils.isEmpty(htag)) {
            htagTitle += htag;
        }
        if (!TextUtils.isEmpty(ztag)) {
            htagTitle += " " + ztag;
        }
        if (!TextUtils.isEmpty(htagTitle)) {
            TFMarker.setTitle(htagTitle);
        }
        // The attached model is how the click listener and the info-window adapter tell track
        // markers apart from other markers.
        TFMarker.setObject(model);
        return TFMarker;

    }

    private void startTFMarkerRotateAnim(Marker marker) {
        // Repeat count -1 repeats forever and mode 1 restarts from 0 each cycle. With a 1500 ms
        // duration and a linear interpolator, the marker makes one turn every 1.5 s at constant
        // speed.
        Animation animation = new RotateAnimation(0, 359);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(1);
        animation.setDuration(1500);
        animation.setInterpolator(new LinearInterpolator());
        marker.setAnimation(animation);
        marker.startAnimation();
    }

    public void removeMarkers(String userId, String typhoonId) {
        String tag = "tag1:" + userId + "tag2:" + typhoonId;
        // The entry leaves the map before its markers are removed. An unknown pair returns null
        // and nothing happens.
        ArrayList<Marker> markers = mCacheMarkers.remove(tag);
        if (markers != null && markers.size() > 0) {
            for (Marker marker : markers) {
                marker.remove();
            }
        }
    }

    public void removePolyline(String userId, String typhoonId) {
        String tag = "tag1:" + userId + "tag2:" + typhoonId;
        Polyline polyline = mCachePolyLines.remove(tag);
        if (polyline != null) polyline.remove();
        // Solid and dashed lines share the key, so each is looked up and removed independently.
        // Either may be absent.
        polyline = mCachePolyDottedLine.remove(tag);
        if (polyline != null) polyline.remove();
    }

    public void clearMap() {
        // Removes every overlay from the map. The three cache maps and the 24/48 marker fields are
        // left as they are and still refer to the removed objects.
        mMapView.getMap().clear();
    }

    public void setOnCameraChangeListener() {
        mMapView.getMap().setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                //得到现在地图缩放等级
                float zoom = cameraPosition.zoom;
                // Both markers must exist. Below zoom 4 both are hidden, so zoom 3.9 hides them
                // and 4.0 shows them again. This runs on every camera change, not only when a
                // change finishes.
                if (mMarker24 != null && mMarker48 != null) {
                    if (zoom < 4) {
                        mMarker24.setVisible(false);
                        mMarker48.setVisible(false);
                    } else {
                        mMarker24.setVisible(true);
                        mMarker48.setVisible(true);
                    }
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
            }
        });
    }

    public void setOnMarkerClickListener() {
        // Returning true consumes every click, so the SDK's default marker behaviour never runs.
        // Only markers carrying a track model open their window.
        mMapView.getMap().setOnMarkerClickListener((Marker marker) -> {
            Object object = marker.getObject();
            if (object != null && object instanceof TFTyphoonTrackDataModel) {
                marker.showInfoWindow();
            }
            return true;
        });
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    public void setInfoWindowAdapter() {
        // Because getInfoWindow returns the whole window, the SDK uses it as is and
        // getInfoContents is not consulted.
        mMapView.getMap().setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                View view = mContext.getLayoutInflater().inflate(R.layout.tf_view_marker_typhoon_info, null);
                IPoint iPoint = marker.getGeoPoint();
                // Logs the marker's internal map coordinates at error level each time a window is
                // built.
                Log.e(TAG,"iPoint.x: "+ iPoint.x+"iPoint.y: "+iPoint.y);
                TextView tvTimeTitle = view.findViewById(R.id.tvTimeTitle);         //标题：预报或者实况
                TextView tvName = view.findViewById(R.id.tvName);                   // 台风本省名称
                TextView tvTime = view.findViewById(R.id.tvTime);                   // 台风到此位置的时间
                TextView tvLatLng = view.findViewById(R.id.tvLatLng);               // 台风到达地点经纬度
                TextView tvWindSpeed = view.findViewById(R.id.tvWindSpeed);         // 最大风速（台风强度）
                TextView tvPressure = view.findViewById(R.id.tvPressure);           // 台风中心气压
                TextView tvMoveSpeed = view.findViewById(R.id.tvMoveSpeed);         // 移动速度
                TextView tvMoveDir = view.findViewById(R.id.tvMoveDir);             // 台风移动方向
                TextView tvStation = view.findViewById(R.id.tvStation);             // 台风来源机构

                LinearLayout llClose = view.findViewById(R.id.llClose);             // 点击关闭（提示文字）

                Object object = marker.getObject();
                // Markers without a track model get the inflated layout with its default texts.
                if (object instanceof TFTyphoonTrackDataModel) {
                    TFTyphoonTrackDataModel model = (TFTyphoonTrackDataModel) object;

                    long gmt;
                    gmt = model.getTimeFormat();

                    Calendar calendar = Calendar.getInstance();
                    // The Calendar uses the device's default time zone. MONTH is zero-based, hence
                    // the +1.
                    calendar.setTimeInMillis(gmt);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    int date = calendar.get(Calendar.DATE);
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // Times after the current clock choose string 17 and all others string 18, so
                    // the same point changes title once its time has passed.
                    if (gmt > System.currentTimeMillis()) {
                        tvTimeTitle.setText(mContext.getString(R.string.text_tf_typhoon_17));
                    } else {
                        tvTimeTitle.setText(mContext.getString(R.string.text_tf_typhoon_18));
                    }
                    if (TextUtils.isEmpty(marker.getTitle())) {
                        tvName.setText(model.getStrlevel());
                    } else {
                        tvName.setText(marker.getTitle());
                    }
                    // Simplified and Traditional Chinese each get their own hour character. Other
                    // languages get, for example, month 9, day 3, hour 14 as "9-3 14:00:00".
                    tvTime.setText(LanguageUtil.isZhHans(tvTime.getContext()) ? month + "月" + date + "日" + hour + "时" :
                            LanguageUtil.isZhHanT(tvTime.getContext()) ? month + "月" + date + "日" + hour + "時" :
                                    month + "-" + date + " " + hour + ":00:00");
                    tvLatLng.setText(UtilityConversion.getLngString(model.getLng()) + "/" + UtilityConversion.getLatString(model.getLat()));
                    String windspeed = model.getWindspeed() + mContext.getString(R.string.Home_Settings_MS);
                    // Levels above 17 are capped. Level 19 shows "(17" followed by strings 15 and
                    // 16 and ")", and level 12 shows "(12" followed by string 15 and ")".
                    if (model.getLevel() > 17) {
                        windspeed += "(" + 17 + mContext.getString(R.string.text_tf_typhoon_15) + mContext.getString(R.string.text_tf_typhoon_16) + ")";
                    } else if (model.getLevel() <= 0) {
                        // No level is known, so no level suffix is shown.
                    } else {
                        windspeed += "(" + model.getLevel() + mContext.getString(R.string.text_tf_typhoon_15) + ")";
                    }
                    tvWindSpeed.setText(windspeed);
                    tvPressure.setText(model.getPressure() + mContext.getString(R.string.text_tf_typhoon_14));
                    tvMoveSpeed.setText(model.getTyphoonspeed() + mContext.getString(R.string.Home_Settings_KmH));
                    tvMoveDir.setText(model.getMovementDirectionStr(mContext));
                    tvStation.setText(model.getStation());
                    // The listener captures this marker, so each window's close area hides only
                    // its own marker's window.
                    llClose.setOnClickListener((View v) -> marker.hideInfoWindow());
                }
                return view;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    public void setOnMapLoadedListener(TFMapManage.OnMapLoadedCallBack onMapLoadedCallBack) {
        // The method reference adapts the project's callback interface to the SDK's map-loaded
        // listener.
        mMapView.getMap().setOnMapLoadedListener(onMapLoadedCallBack::onMapLoaded);
    }

    /**
     * Forwards to the MapView, which needs onCreate before it can display. The other lifecycle
     * methods must follow the host's matching callbacks.
     */
    public void onCreate(Bundle bundle) {
        mMapView.onCreate(bundle);
    }

    public void onResume() {
        mMapView.onResume();
    }

    public void onPause() {
        mMapView.onPause();
    }

    public void onSaveInstanceState(Bundle bundle) {
        mMapView.onSaveInstanceState(bundle);
    }

    public void onDestroy() {
        mMapView.onDestroy();
    }
}
