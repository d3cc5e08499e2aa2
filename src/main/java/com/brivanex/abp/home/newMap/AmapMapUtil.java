/*
 * Wraps one AMap instance for a map fragment. initMap stores the map and context, sets up gestures
 * and registers this object as the map's load, camera, click, long-click, marker, multi-point and
 * info-window handler, so it must run before the other methods that use mAMap, mContext or
 * mUiSettings. Map events are turned into plain latitude/longitude values and passed to the
 * fragment callbacks given through the setters. Markers live in fields: one own-location marker,
 * one pin, one info anchor, a geohash index of fish-point markers, and three multi-point overlays
 * split by point type. clear removes all of them together. Two marker icons are cached in static
 * fields that every instance shares, and reverse geocoding, POI search and screenshots report back
 * asynchronously.
 */
package com.brivanex.abp.home.newMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.Projection;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.geocoder.AoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.brivanex.R;
import com.brivanex.abp.home.bean.MarkerInfoBean;
import com.brivanex.abp.home.bean.SearchBeanNew;
import com.brivanex.abp.home.fragment.CombinationMapFragment;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import unnamed.GeoHash;
import com.brivanex.util.bitmap.BitmapUtils;
import com.brivanex.util.system.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地图类
 */

public class AmapMapUtil implements AMap.OnCameraChangeListener,
														  AMap.OnMarkerClickListener,
														  AMap.OnMapClickListener,
														  AMap.OnMapLoadedListener,
														  GeocodeSearch.OnGeocodeSearchListener,
														  AMap.InfoWindowAdapter,
														  AMap.OnMapLongClickListener,
														  AMap.OnMapScreenShotListener,
														  AMap.OnMultiPointClickListener{
	
	/**
	 * Log tag used by this class's log calls, except changeMarkPicture, which logs under its own
	 * tag.
	 */
	private String tag = "AmapMapUtil";
	private AMap mAMap;
	private Context mContext;
	private UiSettings mUiSettings;
	private CombinationMapFragment.MapCombinationEvent event;
	private CombinationMapFragment.OnMarkerClickListener markerClickListener;
	private CombinationMapFragment.OnMapClickListener mapClickListener;
	private CombinationMapFragment.OnMapLongClickListener mapLongClickListener;
	private CombinationMapFragment.OnGeocodeSearchListener geocodeSearchListener;
	private CombinationMapFragment.InfoWindowGenerator infoWindowGenerator;
	/**
	 * Created once by addMyLocationMark and afterwards moved, shown or hidden rather than added
	 * again; only clear sets it back to null.
	 */
	private Marker myMark;
	/**
	 * Last marker clicked while a marker listener was set; handleInfoWindow toggles its info
	 * window and onMapClick hides it.
	 */
	private Marker clickMarker;
	/**
	 * Last overlay point clicked while a marker listener was set.
	 */
	private MultiPointItem clickMultiPointItem;
	private LatLng myPosition;
	/**
	 * Single pin marker reused by addPinMark for every new position.
	 */
	private Marker pinMark;
	private LatLng pinPosition;
	/**
	 * Transparent marker whose only visible part is its info window; removeInfoMarker and clear
	 * drop it.
	 */
	private Marker infoMark;
	private LatLng infoPosition;
	/**
	 * Created lazily by getAddress and reused for later queries; results arrive in
	 * onRegeocodeSearched.
	 */
	private GeocodeSearch mGeocoderSearch;
	/**
	 * Filled asynchronously by onMapScreenShot after getMapScreenShot; it stays null until the
	 * first shot arrives.
	 */
	public Bitmap ScreenShotbitmap;
	/**
	 * Maps a geohash to the fish-point marker drawn there; changeMarkPicture and removeMarker can
	 * only reach markers listed here.
	 */
	private HashMap<String, Marker> mMarkersMap = new HashMap<>();
	/**
	 * The three overlays are created together and show monitoring points, islands and all other
	 * point types.
	 */
	private MultiPointOverlay mMultiPointOverlayMonitor;
	private MultiPointOverlay mMultiPointOverlayIsland;
	private MultiPointOverlay mMultiPointOverlayHarbor;
	/**
	 * Static, so every instance shares these icons; they are built on first use and released only
	 * by clearBitmap.
	 */
	private static BitmapDescriptor mapsave;
	private static BitmapDescriptor mapsaveclick;
	private PoiSearchV2 poiSearch;
	private PoiResultV2 poiResult;
	
	public void initMap(AMap mAMap, Context mContext){
		this.mAMap = mAMap;
		this.mContext = mContext;
		// With a null map only the fields are stored, and mUiSettings stays unset although
		// setAllGesturesEnable and onMapLoaded read it.
		if(null != mAMap){
			Loger.i(tag, "init null != mAMap");
			mUiSettings = mAMap.getUiSettings();
			mUiSettings.setScaleControlsEnabled(true);
			mUiSettings.setZoomControlsEnabled(false);//不显示缩放按钮
			// Both centre settings make button and pinch zooms keep the screen centre fixed
			// instead of the touch point.
			mUiSettings.setZoomInByScreenCenter(true);
			mUiSettings.setGestureScaleByMapCenter(true);
			mUiSettings.setTiltGesturesEnabled(false);
			mUiSettings.setRotateGesturesEnabled(false);
			mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
			// Every map event handled below is routed here; setInfoWindowAdapter makes
			// getInfoWindow supply the popup views.
			mAMap.setOnMapLoadedListener(this);
			mAMap.setOnCameraChangeListener(this);
			mAMap.setOnMapClickListener(this);
			mAMap.setOnMapLongClickListener(this);
			mAMap.setOnMarkerClickListener(this);
			mAMap.setOnMultiPointClickListener(this);
			mAMap.setInfoWindowAdapter(this);
        }else{
			Loger.i(tag, "init null == mAMap");
		}
	}

	public void onlyZoom() {
		// Limits the map to zooming: panning, rotation and tilt are off and the scale bar is
		// hidden. Settings are read from mAMap directly, so initMap's mUiSettings is not needed.
		UiSettings us = mAMap.getUiSettings();
		us.setZoomGesturesEnabled(true);
		us.setZoomInByScreenCenter(true);
		us.setScrollGesturesEnabled(false);
		us.setScaleControlsEnabled(false);
		us.setRotateGesturesEnabled(false);
		us.setTiltGesturesEnabled(false);
	}
	
	public void setEvent(CombinationMapFragment.MapCombinationEvent event) {
		this.event = event;
	}
	
	public void setMarkerClickListener(CombinationMapFragment.OnMarkerClickListener markerClickListener) {
		this.markerClickListener = markerClickListener;
	}
	
	public void setMapClickListener(CombinationMapFragment.OnMapClickListener mapClickListener) {
		this.mapClickListener = mapClickListener;
	}
	
	public void setMapLongClickListener(CombinationMapFragment.OnMapLongClickListener mapLongClickListener) {
		this.mapLongClickListener = mapLongClickListener;
	}
	
	public void setGeocodeSearchListener(CombinationMapFragment.OnGeocodeSearchListener geocodeSearchListener) {
		this.geocodeSearchListener = geocodeSearchListener;
	}
	
	public void setInfoWindowGenerator(CombinationMapFragment.InfoWindowGenerator infoWindowGenerator) {
		this.infoWindowGenerator = infoWindowGenerator;
	}
	
	public void setAllGesturesEnable(boolean flag){
		// Tilt and rotate are turned off again after the bulk switch, so enabling all gestures
		// still leaves the map flat and unrotated.
		mUiSettings.setAllGesturesEnabled(flag);
		mUiSettings.setTiltGesturesEnabled(false);
		mUiSettings.setRotateGesturesEnabled(false);
	}

	public void addChatLoc(String hash, Bitmap bitmap){
		// The geohash decodes to [latitude, longitude]. The camera jumps there at zoom 17 without
		// animation, then a centred marker with the given bitmap and no info window is added. No
		// field keeps that marker, so clear is the only method here that removes it.
		final double[] latlng = GeoHash.decode(hash);
		LatLng pos = new LatLng(latlng[0], latlng[1]);
		float newZoom = 17;
		moveToPointCenter(latlng[0], latlng[1], newZoom);
		mAMap.addMarker(new MarkerOptions()
				.anchor(0.5f, 0.5f)
				.title("")
				.snippet("")
				.position(pos)
				.infoWindowEnable(false)
				.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
				.draggable(false));
	}

	/**
	 * 普通地图和卫星地图切换
	 */
	
	public void setMapType(int type){
		// 1 selects satellite; any other value, including 0 or negative numbers, selects the
		// normal map.
		if(type == 1){
			mAMap.setMapType(AMap.MAP_TYPE_SATELLITE);
		}else{
			mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
		}
	}
	
	public float getZoom(){
		CameraPosition cameraPosition = mAMap.getCameraPosition();
		return cameraPosition.zoom;
	}

	public void moveToPointCenter(double x, double y, Float newZoom){

		// x is latitude and y is longitude. A null zoom keeps the current zoom, and the move
		// happens instantly.
		if(newZoom == null){
			newZoom = mAMap.getCameraPosition().zoom;
		}
		LatLng latLng = new LatLng(x, y);
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, newZoom);
		mAMap.moveCamera(cameraUpdate);
	}

	public void moveToPointCenterWithAnim(double x, double y, Float newZoom, final CombinationMapFragment.CancelableCallback callback){
		// Same target rules as moveToPointCenter, animated over 300 ms; callback may be null, and
		// the map's finish or cancel is relayed to it.
		if(newZoom == null){
			newZoom = mAMap.getCameraPosition().zoom;
		}
		LatLng latLng = new LatLng(x, y);
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, newZoom);
		mAMap.animateCamera(cameraUpdate, 300, new AMap.CancelableCallback() {
			@Override
			public void onFinish() {
				if(callback != null){
					callback.onFinish();
				}
			}

			@Override
			public void onCancel() {
				if(callback != null){
					callback.onCancel();
				}
			}
		});
	}
	
	/**
	 * 添加 Marker（一般为点）
	 */
	
	public Marker addMarker(double lat, double lng, int type, MarkerInfoBean info) {
		// This form never opens the info window.
		return addMarker(lat, lng, type, info, false);
	}
	
	public Marker addMarker(double lat, double lng, int type, MarkerInfoBean info, boolean isShow) {
		LatLng pos = new LatLng(lat, lng);
		// The icon always comes from getMapSaveBitmap and is centred on the point. A non-null bean
		// is attached so click and info-window handlers get it back through getObject.
		MarkerOptions op = new MarkerOptions()
				.anchor(0.5f, 0.5f)
				.position(pos)
				.icon(getMapSaveBitmap())
				.draggable(false);
		Marker marker = mAMap.addMarker(op);
		if (info != null) {
			marker.setObject(info);
		}
		if (isShow) {
			marker.showInfoWindow();
		}
		// 类型 0：钓点，按 geohash 记录
		if (info != null && info.getType() == 0) {
			// For type 0, getData must hold a FishPointBean, or the cast throws
			// ClassCastException. A second marker with the same geohash replaces the first in the
			// index while both stay on the map.
			FishPointBean point = (FishPointBean) info.getData();
			mMarkersMap.put(point.getGeohash(), marker);
		}

		return marker;
	}

	public void clearBitmap() {
		// Nulling the fields makes both icon getters rebuild their descriptors on the next call.
		if(mapsave != null){
			mapsave.recycle();
			mapsave = null;
		}
		if(mapsaveclick != null){
			mapsaveclick.recycle();
			mapsaveclick = null;
		}
	}

	public void changeMarkPicture(String geoHash, boolean isClick){
		// For an indexed geohash, the icon switches between the clicked and normal versions. For
		// an unknown geohash with isClick true, a new marker with the clicked icon is added at the
		// decoded position and indexed, so a later call with false restores the normal icon. An
		// unknown geohash with false does nothing.
		Marker marker = mMarkersMap.get(geoHash);

		Loger.i("clickGeohash", "marker==" + (marker == null) + " isclick="+isClick + " has=" + geoHash);
		if(marker != null){
			if(isClick){
				marker.setIcon(getMapSaveBitmapClick());
			}else{
				marker.setIcon(getMapSaveBitmap());
			}
		}else{
			if(isClick){
				double[] latlng = GeoHash.decode(geoHash);
				LatLng pos = new LatLng(latlng[0], latlng[1]);
				MarkerOptions op = new MarkerOptions()
						.anchor(0.5f, 0.5f)
						.position(pos)
						.icon(getMapSaveBitmapClick())
						.draggable(false);
				Marker temp = mAMap.addMarker(op);
				mMarkersMap.put(geoHash, temp);
			}
		}
	}

	public BitmapDescriptor getMapSaveBitmap(){
		if(mapsave == null){
			// Built once: the drawable, which must be a BitmapDrawable, is scaled to a square
			// whose side is the dp_20 dimension in pixels.
			int width = mContext.getResources().getDimensionPixelSize(R.dimen.dp_20);
			mapsave = BitmapDescriptorFactory.fromBitmap(BitmapUtils.scaleBitmap(((BitmapDrawable)mContext.getResources().getDrawable(R.drawable.savepicture, null)).getBitmap(), width, width));
		}
		return mapsave;
	}

	public BitmapDescriptor getMapSaveBitmapClick(){
		if(mapsaveclick == null){
			// The layout is drawn off screen. UNSPECIFIED measuring gives its natural size, layout
			// applies that size, and the drawing cache provides the bitmap.
			LayoutInflater inflater = LayoutInflater.from(mContext);
			View view = inflater.inflate(R.layout.layout_point_click, null, false);
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
			view.buildDrawingCache();
			mapsaveclick = BitmapDescriptorFactory.fromBitmap(view.getDrawingCache());
		}
		return mapsaveclick;
	}
	public Marker addMyLocationMark(double x, double y, boolean isMove) {
		// Defaults the camera zoom to 13 when isMove is true.
		return addMyLocationMark(x, y, isMove, 13f);
	}
	/**
	 *  地图添加自己定位标识
	 */
	public Marker addMyLocationMark(double x, double y, boolean isMove, Float newZoom) {
		LatLng latLng = new LatLng(x, y);
		// The layout is drawn into a bitmap on every call, but that bitmap is only used when the
		// marker is first created.
		LayoutInflater inflater = LayoutInflater.from(mContext);
		View view = inflater.inflate(R.layout.layout_myloc, null, false);
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0,0,view.getMeasuredWidth(),view.getMeasuredHeight());
		view.buildDrawingCache();
		Bitmap temp = view.getDrawingCache();
		if (myMark == null) {
			// zIndex 99 draws the own-location marker above markers with a lower z-index.
			MarkerOptions op = new MarkerOptions()
					.anchor(0.5f, 0.5f)
					.zIndex(99f)
					.position(latLng)
					.icon(BitmapDescriptorFactory.fromBitmap(temp))
					.draggable(false);
			myMark = mAMap.addMarker(op);
		}else{
			myMark.setVisible(true);
			myMark.setPosition(latLng);
		}
		// myPosition follows every reported location, so moveToMyPosition returns to the latest one.
		myPosition = latLng;
		if(isMove){
			// Here a null zoom means 13, whereas moveToPointCenterWithAnim keeps the current zoom
			// for null.
			if(newZoom == null){
				newZoom = 13.0f;
			}
			moveToPointCenterWithAnim(x, y, newZoom, null);
		}
		return myMark;
	}
	
	public void removeMyLocationMark() {
		if(null == myMark){
			return ;
		}
		// The marker is hidden, not removed, so the next addMyLocationMark shows it again at the
		// new position.
		myMark.setVisible(false);
	}
	
	/**
	 *  地图添加选择点
	 */
	public Marker addPinMark(double x, double y) {
		LatLng latLng = new LatLng(x, y);
		if (pinMark == null) {
			// Anchor (0.5, 1) puts the bottom centre of the pin icon on the chosen point.
			MarkerOptions op = new MarkerOptions()
					.anchor(0.5f, 1f)
					.position(latLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.weather_pin))
					.draggable(false);
			pinMark = mAMap.addMarker(op);
		}
		pinPosition = latLng;
		pinMark.setPosition(latLng);
		return pinMark;
	}

	public void removeMarker(String geoHash){
		// Only markers in the geohash index can be removed this way; the index entry goes with the
		// marker.
		Marker m = mMarkersMap.get(geoHash);
		if(m != null){
			m.remove();
			mMarkersMap.remove(geoHash);
		}
	}
	
	/**
	 *  地图添加信息框
	 */
	public Marker addInfoMarker(double x, double y, MarkerInfoBean info) {
		LatLng latLng = new LatLng(x, y);
		if (infoMark == null) {
			// The transparent icon leaves only the info window visible. The window does not open
			// until showInfoMarkerWindow is called.
			MarkerOptions op = new MarkerOptions()
					.anchor(0.5f, 1f)
					.position(latLng)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_transparent))
					.draggable(false);
			infoMark = mAMap.addMarker(op);
		}
		// A null bean keeps whatever bean was attached before.
		if (info != null) {
			infoMark.setObject(info);
		}
		infoPosition = latLng;
		infoMark.setPosition(latLng);
		return infoMark;
	}
	
	public void showInfoMarkerWindow() {
		if (infoMark != null) {
			infoMark.showInfoWindow();
		}
	}
	
	public void removeInfoMarker() {
		// The window is hidden before removal, and the field is cleared so the next addInfoMarker
		// creates a new marker.
		if (infoMark != null) {
			infoMark.hideInfoWindow();
			infoMark.remove();
			infoMark = null;
		}
	}
	
	/**
	 *  回到我的位置
	 */
	public void moveToMyPosition() {
		// Does nothing before the first addMyLocationMark; the animation keeps the current zoom.
		if (myPosition != null) {
			moveToPointCenterWithAnim(myPosition.latitude, myPosition.longitude, null, null);
		}
	}
	
	/**
	 *  屏幕位置转经纬度
	 */
	public double[] fromScreenLocation(Point point) {
		// Converts a screen pixel into [latitude, longitude] through the current projection, so
		// the result depends on where the camera is at call time.
		Projection p = mAMap.getProjection();
		LatLng pos = p.fromScreenLocation(point);
		return new double[]{pos.latitude, pos.longitude};
	}

	/**
	 * 将全部点显示出来
	 * @param locs
	 */
	public void scaleByPositions(List<double[]> locs) {
		scaleByPositions(locs, null);
	}

	public void scaleByPositions(List<double[]> locs, final CombinationMapFragment.CancelableCallback callback) {
		// The bounds grow to cover every point; the camera then animates so they fit inside an 80
		// dp padding. callback may be null.
		LatLngBounds.Builder builder = LatLngBounds.builder();
		double[] latlng;
		for(int i = 0; i < locs.size(); i++){
			latlng = locs.get(i);
			builder.include(new LatLng(latlng[0], latlng[1]));
		}
		AMap.CancelableCallback c = new AMap.CancelableCallback() {
			@Override
			public void onFinish() {
				if(callback != null){
					callback.onFinish();
				}
			}

			@Override
			public void onCancel() {
				if(callback != null){
					callback.onCancel();
				}
			}
		};
		CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtils.dip2px(mContext, 80));
		mAMap.animateCamera(cameraUpdate, c);
	}

	/**
	 * 每有一个点在可视范围外就缩小一级地图
	 * @param locs 待显示点的集合
	 * @param center 中心点（未使用）
	 */
	public void scaleByPositionsWithCenter(List<double[]> locs, double[] center){
		// The visible bounds are read once, and each point outside them adds one level to a single
		// zoom-out. For example, three points off-screen zoom out three levels. center is not read.
		Projection p = mAMap.getProjection();
		// The bounds come from the camera at call time; if no point lies outside them, the camera
		// is left unchanged.
		VisibleRegion region = p.getVisibleRegion();
		LatLngBounds bounds = region.latLngBounds;
		double[] rawLatlng;
		int outside = 0;
		for(int i = 0; i < locs.size(); i++){
			rawLatlng = locs.get(i);
			if(!bounds.contains(new LatLng(rawLatlng[0], rawLatlng[1]))){
				outside++;
			}
		}
		if(outside > 0){
			mAMap.animateCamera(CameraUpdateFactory.zoomBy(-outside));
		}
	}
	
	/**
	 *  经纬度转换成详细地址
	 */
	public void getAddress(double x, double y) {
		// x is latitude and y is longitude. The query uses a 200 radius and the AMAP coordinate
		// type. The result arrives later in onRegeocodeSearched. An AMapException is swallowed,
		// and then no address callback follows.
		LatLonPoint pos = new LatLonPoint(x, y);
		RegeocodeQuery query = new RegeocodeQuery(pos, 200,GeocodeSearch.AMAP);
		try {
			if (mGeocoderSearch == null) {
				mGeocoderSearch = new GeocodeSearch(mContext);
				mGeocoderSearch.setOnGeocodeSearchListener(this);
			}
			mGeocoderSearch.getFromLocationAsyn(query);
		} catch (AMapException e) {}
	}
	
	/**
	 *  匹配地址名称
	 */
	public void requestSearchData(String title, int page,String city,
			final CombinationMapFragment.OnPoiSearchListener listener) {
		// Searches the keyword in the given city with an empty category, 100 results per page, and
		// the page number the caller passes. Each call creates its own search object.
		PoiSearchV2.Query query = new PoiSearchV2.Query(title, "", city);
		query.setPageSize(100);
		query.setPageNum(page);
		try {
			final PoiSearchV2 poiSearch = new PoiSearchV2(mContext,query);
			poiSearch.setOnPoiSearchListener(new PoiSearchV2.OnPoiSearchListener() {
				@Override
				public void onPoiSearched(PoiResultV2 result, int rCode) {
					// Three outcomes reach the listener: a success with POIs gives the converted
					// list, a success without POIs gives an empty list, and a failure code or
					// missing result or query gives null.
					if (rCode == AMapException.CODE_AMAP_SUCCESS) {
						if (result != null && result.getQuery() != null) {
							List<PoiItemV2> poiItems = result.getPois();
							// A successful search with no POIs passes an empty list to the listener.
							if (poiItems != null && !poiItems.isEmpty()) {
								List<SearchBeanNew> beans = new ArrayList<>();
								for (PoiItemV2 item : poiItems) {
									beans.add(getSearchBeanNew(item));
								}
								if (listener != null) {
									listener.onPoiSearched(beans);
								}
							} else if (listener != null) {
								listener.onPoiSearched(new ArrayList<SearchBeanNew>());
							}
						}else{
							listener.onPoiSearched(null);
						}
					}else{
						listener.onPoiSearched(null);
					}
				}
				
				@Override
				public void onPoiItemSearched(PoiItemV2 poiItemV2, int i) {
				
				}
				
				private SearchBeanNew getSearchBeanNew(PoiItemV2 item) {
					String name = item.getTitle();// 名字
					String pr = item.getProvinceName();// 省
					String cr = item.getCityName();// 地市
					String ad = item.getAdName();// 区县
					String snippet = item.getSnippet();// 具体地址
					String type = item.getTypeDes();// 类型
					LatLonPoint point = item.getLatLonPoint();// 经纬度
					SearchBeanNew bean = new SearchBeanNew();
					bean.setName(name);
					bean.setType(type);
					// Province, city, district and snippet are joined with no separator; any null
					// part appears as the text "null" through string concatenation.
					bean.setDetail(pr + cr + ad + snippet);
					bean.setLatitude(point.getLatitude());
					bean.setLongitude(point.getLongitude());
					bean.setCityName(item.getCityName());
					return bean;
				}
				
			});
			poiSearch.searchPOIAsyn();// 异步搜索
		} catch (AMapException e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	/**
	 *  坐标系转换
	 */
	public static double[] convertLatLng(Context context, CoordinateConverter.CoordType type, double[] source) {
		// Converts a [latitude, longitude] pair from the given coordinate system to the map's own
		// system and returns a new array.
		CoordinateConverter converter  = new CoordinateConverter(context);
		converter.from(type);
		converter.coord(new LatLng(source[0], source[1]));
		LatLng latLng = converter.convert();
		return new double[]{latLng.latitude, latLng.longitude};
	}
	
	/**
	 *  批量添加点标记
	 * @param infos
	 */
	public void addMultiPointMarker(List<MarkerInfoBean> infos) {
		// The three overlays are created together when any is missing, for example after clear.
		if (mMultiPointOverlayMonitor == null || mMultiPointOverlayIsland == null || mMultiPointOverlayHarbor == null) {
			mMultiPointOverlayMonitor = mAMap.addMultiPointOverlay(getMultiPointOverlayOptions(R.drawable.public_point_map_monitor));
			mMultiPointOverlayIsland = mAMap.addMultiPointOverlay(getMultiPointOverlayOptions(R.drawable.public_point_map_island));
			mMultiPointOverlayHarbor = mAMap.addMultiPointOverlay(getMultiPointOverlayOptions(R.drawable.public_point_map_harbor));
		}
		
		List<MultiPointItem> monitorItems = new ArrayList<>();
		List<MultiPointItem> islandItems = new ArrayList<>();
		List<MultiPointItem> harborItems = new ArrayList<>();
		
		for(int i = 0; i < infos.size(); i++){
			MarkerInfoBean info = infos.get(i);
			int type = info.getType();
			LatLng point = new LatLng(info.getLat(), info.getLng());
			MultiPointItem item = new MultiPointItem(point);
			item.setObject(info);
			// 类型 15：监测点，2：海岛，其余：港口
			if (type == 15) {
				monitorItems.add(item);
			}else if (type == 2) {
				islandItems.add(item);
			}else {
				harborItems.add(item);
			}
		}
		
		// setItems replaces each overlay's whole item set, so only this call's points are shown.
		// For types 15, 2, 4 and 7, monitor gets 1 item, island 1 and harbor 2.
		mMultiPointOverlayMonitor.setItems(monitorItems);
		mMultiPointOverlayIsland.setItems(islandItems);
		mMultiPointOverlayHarbor.setItems(harborItems);

		// Visibility flags are applied after the new items are set.
		refreshMultiPointMarker();
	}
	
	public void refreshMultiPointMarker() {

		// Each overlay's visibility comes from Global per type; the harbor overlay follows type
		// 4's flag even though it holds every type other than 15 and 2. The overlays must exist
		// first, as addMultiPointMarker ensures.
		boolean monitor = Global.getPointTypeIsShow(15);
		boolean island = Global.getPointTypeIsShow(2);
		boolean harbor = Global.getPointTypeIsShow(4);
		
		mMultiPointOverlayMonitor.setEnable(monitor);
		mMultiPointOverlayIsland.setEnable(island);
		mMultiPointOverlayHarbor.setEnable(harbor);
	}
	
	private MultiPointOverlayOptions getMultiPointOverlayOptions(int id) {
		// Every point in an overlay shares this one icon, centred on its position.
		BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(id);
		MultiPointOverlayOptions options = new MultiPointOverlayOptions();
		options.icon(icon);
		options.anchor(0.5f, 0.5f);
		return options;
	}
	
	/**
	 * 清屏
	 */
	public void clear(){
		// Clearing removes every marker and overlay from the map. myMark, pinMark, infoMark, the
		// geohash index and the overlays are reset so the next add creates them again.
		if(mAMap != null){
			mAMap.clear();
			myMark = null;
			pinMark = null;
			infoMark = null;
			mMarkersMap.clear();
			mMultiPointOverlayMonitor = null;
			mMultiPointOverlayIsland = null;
			mMultiPointOverlayHarbor = null;
		}
	}
	
	/**
	 * 地址响应
	 * @param result
	 * @param rCode
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// Prefers the first AOI's name, then the formatted address, then an empty string. The
		// listener is called even when the search fails, but only if it is set.
		if(geocodeSearchListener != null){
			String detailAddress = "";
			if (rCode == AMapException.CODE_AMAP_SUCCESS) {
				if(result != null && result.getRegeocodeAddress() != null){
					RegeocodeAddress address = result.getRegeocodeAddress();
					List<AoiItem> aois = address.getAois();
					if (aois != null && aois.size() > 0) {
						detailAddress = aois.get(0).getAoiName();
						if (StringUtils.isStringNull(detailAddress)) {
							detailAddress = "";
						}
					}
					if (StringUtils.isStringNull(detailAddress)) {
						detailAddress = address.getFormatAddress();
						if (StringUtils.isStringNull(detailAddress)) {
							detailAddress = "";
						}
					}
				}
			}
			geocodeSearchListener.onRegeocodeSearched(detailAddress);
		}
	}
	
	@Override
	public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
	
	}
	
	/**
	 * 地图事件响应
	 */
	@Override
	public void onCameraChange(CameraPosition cameraPosition) {
		Loger.i(tag, "-----onCameraChange-----");
		// Fires repeatedly while the camera moves; only a start signal is passed on.
		if(event != null){
			event.onCameraMoveStart();
		}
	}
	
	@Override
	public void onCameraChangeFinish(CameraPosition cameraPosition) {
		Loger.i(tag, "-----onCameraChangeFinish-----");
		if(event != null){
			// The final centre is passed on as [latitude, longitude] together with the zoom.
			LatLng latlng = cameraPosition.target;
			double[] latlng2 = {latlng.latitude, latlng.longitude};
			event.onCameraChangeFinish(latlng2, cameraPosition.zoom);
		}
	}
	
	@Override
	public boolean onMarkerClick(Marker marker) {
		// The listener's return value tells the map whether the click is consumed. With no
		// listener, false is returned and clickMarker is left unchanged.
		if(markerClickListener != null){
			clickMarker = marker;
			return markerClickListener.onMarkerClick(marker.getObject());
		}
		
		return false;
	}
	@Override
	public boolean onPointClick(MultiPointItem point) {
		// Overlay points go to the same listener as markers, with the bean stored on the item.
		Loger.i(tag, "-----onPointClick-----" + (point.getObject() == null));
		if(markerClickListener != null){
			clickMultiPointItem = point;
			return markerClickListener.onMarkerClick(point.getObject());
		}
		return false;
	}
	
	public void handleInfoWindow(){
		// Toggles the info window of the last clicked marker; nothing happens before any marker
		// click.
		if(clickMarker != null){
			if(clickMarker.isInfoWindowShown()){
				clickMarker.hideInfoWindow();
			}else{
				clickMarker.showInfoWindow();
			}
		}
	}
	
	@Override
	public View getInfoWindow(Marker marker) {
		// The whole popup view is built from the bean attached to the marker.
		if(infoWindowGenerator != null){
			return infoWindowGenerator.generateInfoWindow(marker.getObject());
		}
		return null;
	}
	
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}
	
	@Override
	public void onMapClick(LatLng latLng) {
		// A tap on the map first closes an open info window of the last clicked marker, then
		// passes latitude and longitude on.
		if(clickMarker != null && clickMarker.isInfoWindowShown()){
			clickMarker.hideInfoWindow();
		}
		if(mapClickListener != null){
			mapClickListener.onMapClick(latLng.latitude, latLng.longitude);
		}
	}
	
	@Override
	public void onMapLongClick(LatLng latLng) {
		if(mapLongClickListener != null){
			mapLongClickListener.onMapLongClick(latLng.latitude, latLng.longitude);
		}
	}
	
	@Override
	public void onMapLoaded() {
		Loger.i(tag, "-----onMapLoaded-----");
		// Tilt and rotate are switched off again once the map has loaded, repeating initMap's
		// setting.
		mUiSettings.setTiltGesturesEnabled(false);
		mUiSettings.setRotateGesturesEnabled(false);

		if(event != null){
			event.onMapLoaded();
		}
	}
	
	/**
	 * 地图截屏
	 */
	
	public void getMapScreenShot(){
		// The request is asynchronous. ScreenShotbitmap only changes when onMapScreenShot runs, so
		// reading it right after this call may give the previous shot or null.
		mAMap.getMapScreenShot(this);
	}
	
	@Override
	public void onMapScreenShot(Bitmap bitmap) {
		ScreenShotbitmap=bitmap;
	}
	
	@Override
	public void onMapScreenShot(Bitmap bitmap, int status) {
	
	}
}
