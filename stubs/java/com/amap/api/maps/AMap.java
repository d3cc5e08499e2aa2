// Stand-in for the AMap SDK: the map model behind MapView. Keeps camera, markers, lines and point overlays, draws them as plain shapes (no tiles) and calls the app's listeners.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Shader;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MultiPointItem;
import com.amap.api.maps.model.MultiPointOverlay;
import com.amap.api.maps.model.MultiPointOverlayOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.OverlayHost;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final String STATE_CAMERA = "com.amap.api.maps.camera";
    /** Smallest side of the square that a tap on a marker or point may fall in, in pixels. */
    private static final int MIN_HIT_PX = 48;
    private static final long MY_LOCATION_INTERVAL_MS = 2000L;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(MultiPointItem item);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1 when the map had finished loading, else 0. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<MultiPointOverlay> pointOverlays = new ArrayList<>();
    private final Host host = new Host();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private int mapType = MAP_TYPE_NORMAL;
    private OnCameraChangeListener cameraChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMultiPointClickListener multiPointClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapLongClickListener mapLongClickListener;
    private OnMapLoadedListener mapLoadedListener;
    private InfoWindowAdapter infoWindowAdapter;
    private CancelableCallback pendingCallback;
    private Runnable pendingAnimation;
    private boolean loaded;
    private boolean loadPosted;
    private boolean resumed;

    private Marker infoWindowMarker;
    private View infoWindowView;

    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private AMapLocationClient locationClient;
    private AMapLocation myLocation;
    private boolean centredOnFix;

    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    AMap(MapView view) {
        this.view = view;
    }

    // ---- settings -------------------------------------------------------------------------

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        view.invalidate();
    }

    /** The stand-in draws no licensed map content, so there is no approval number. */
    public String getMapContentApprovalNumber() {
        return "";
    }

    // ---- camera ---------------------------------------------------------------------------

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public void moveCamera(CameraUpdate update) {
        cancelPendingAnimation();
        setCamera(update.apply(camera, width(), height()), true);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        animateCamera(update, 250L, callback);
    }

    /** The stand-in does not animate: the camera moves on the next pass of the main loop, then the callback finishes. */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        cancelPendingAnimation();
        pendingCallback = callback;
        pendingAnimation = new Runnable() {
            @Override
            public void run() {
                pendingAnimation = null;
                pendingCallback = null;
                setCamera(update.apply(camera, width(), height()), true);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        };
        handler.post(pendingAnimation);
    }

    private void cancelPendingAnimation() {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
            pendingAnimation = null;
            CancelableCallback callback = pendingCallback;
            pendingCallback = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
    }

    /** Sets the camera; when it changed, the camera listener hears of the change (and, if finished, its end). */
    private void setCamera(CameraPosition position, boolean finished) {
        boolean changed = !position.equals(camera);
        camera = position;
        if (changed) {
            positionInfoWindow();
            view.invalidate();
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
            }
        }
        if (finished && (changed || dragging)) {
            final CameraPosition finalPosition = position;
            handler.post(() -> {
                OnCameraChangeListener listener = cameraChangeListener;
                if (listener != null) {
                    listener.onCameraChangeFinish(finalPosition);
                }
            });
        }
    }

    // ---- overlays -------------------------------------------------------------------------

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(host, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(host, options);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public MultiPointOverlay addMultiPointOverlay(MultiPointOverlayOptions options) {
        MultiPointOverlay overlay = new MultiPointOverlay(host, options);
        pointOverlays.add(overlay);
        view.invalidate();
        return overlay;
    }

    /** Removes every marker, line and point overlay; the my-location dot stays. */
    public void clear() {
        hideInfoWindow();
        markers.clear();
        polylines.clear();
        pointOverlays.clear();
        view.invalidate();
    }

    // ---- listeners ------------------------------------------------------------------------

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMultiPointClickListener(OnMultiPointClickListener listener) {
        multiPointClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        mapLongClickListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** Draws the map view into a bitmap and hands it to the listener on the main thread. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width()), Math.max(1, height()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int status = loaded ? 1 : 0;
        handler.post(() -> {
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, status);
        });
    }

    // ---- my location ----------------------------------------------------------------------

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Starts or stops fixes from the device (the stand-in location client) while the view is resumed. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (enabled) {
            centredOnFix = false;
            if (resumed) {
                startLocating();
            }
        } else {
            stopLocating();
            view.invalidate();
        }
    }

    /** The last fix or failed attempt (see getErrorCode), or null before the first answer. */
    public Location getMyLocation() {
        return myLocation;
    }

    private void startLocating() {
        if (locationClient != null) {
            return;
        }
        locationClient = new AMapLocationClient(view.getContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(MY_LOCATION_INTERVAL_MS);
        option.setOnceLocation(false);
        option.setNeedAddress(false);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            myLocation = location;
            if (location.getErrorCode() == 0) {
                int type = myLocationStyle.getMyLocationType();
                // Types 1 to 4 centre the camera on the first fix only; in the AMap SDK the
                // following types keep moving the camera to each new fix.
                if (type >= 1 && type <= 4 && !centredOnFix) {
                    centredOnFix = true;
                    moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
                view.invalidate();
            }
        });
        locationClient.startLocation();
    }

    private void stopLocating() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    // ---- view lifecycle (called by MapView) -----------------------------------------------

    void onResume() {
        resumed = true;
        if (myLocationEnabled) {
            startLocating();
        }
        postLoaded();
    }

    void onPause() {
        resumed = false;
        stopLocating();
    }

    void onDestroy() {
        resumed = false;
        stopLocating();
        cancelPendingAnimation();
        handler.removeCallbacksAndMessages(null);
    }

    void onSizeChanged(int w, int h) {
        positionInfoWindow();
        if (w > 0 && h > 0) {
            postLoaded();
        }
    }

    /** The map counts as loaded once its view has resumed or been laid out; the listener hears of it once. */
    private void postLoaded() {
        if (loaded || loadPosted) {
            return;
        }
        loadPosted = true;
        handler.post(() -> {
            loaded = true;
            OnMapLoadedListener listener = mapLoadedListener;
            if (listener != null) {
                listener.onMapLoaded();
            }
        });
    }

    void saveState(Bundle bundle) {
        if (bundle != null) {
            bundle.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude,
                    camera.zoom, camera.tilt, camera.bearing});
        }
    }

    void restoreState(Bundle bundle) {
        double[] saved = bundle == null ? null : bundle.getDoubleArray(STATE_CAMERA);
        if (saved != null && saved.length == 5) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]);
        }
    }

    private int width() {
        return view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        return view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
    }

    // ---- touch (called by MapView) --------------------------------------------------------

    boolean onTouchEvent(MotionEvent event) {
        // Only the first pointer's coordinates are read, so a pinch pans the map instead of
        // zooming it; the AMap SDK zooms, rotates and tilts the map with multi-finger gestures,
        // and of the UiSettings this stub reads only the scroll switch.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                if (view.getParent() != null) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
                if (!dragging && uiSettings.isScrollGesturesEnabled()
                        && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                    cancelPendingAnimation();
                }
                if (dragging) {
                    Projection projection = getProjection();
                    Point centre = new Point(Math.round(width() / 2f + lastX - event.getX()),
                            Math.round(height() / 2f + lastY - event.getY()));
                    LatLng target = projection.fromScreenLocation(centre);
                    setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    setCamera(camera, true);
                    dragging = false;
                } else {
                    long pressed = event.getEventTime() - event.getDownTime();
                    if (pressed >= ViewConfiguration.getLongPressTimeout()) {
                        onLongTap(event.getX(), event.getY());
                    } else {
                        onTap(event.getX(), event.getY());
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    setCamera(camera, true);
                    dragging = false;
                }
                return true;
            default:
                return true;
        }
    }

    private void onLongTap(float x, float y) {
        OnMapLongClickListener listener = mapLongClickListener;
        if (listener != null) {
            listener.onMapLongClick(getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    /** Topmost clickable marker under the tap, then the points of enabled overlays, then the map itself. */
    private void onTap(float x, float y) {
        Projection projection = getProjection();
        List<Marker> ordered = sortedMarkers();
        for (int i = ordered.size() - 1; i >= 0; i--) {
            Marker marker = ordered.get(i);
            MarkerOptions o = marker.getOptions();
            if (!marker.isVisible() || !marker.isClickable() || o.getPosition() == null) {
                continue;
            }
            if (hit(projection.toScreenLocation(o.getPosition()), o.getIcon(), o.getAnchorU(), o.getAnchorV(), x, y)) {
                OnMarkerClickListener listener = markerClickListener;
                if (listener == null || !listener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        for (int i = pointOverlays.size() - 1; i >= 0; i--) {
            MultiPointOverlay overlay = pointOverlays.get(i);
            if (!overlay.isEnable()) {
                continue;
            }
            MultiPointOverlayOptions o = overlay.getOptions();
            for (MultiPointItem item : overlay.getItems()) {
                if (hit(projection.toScreenLocation(item.getLatLng()), o.getIcon(), o.getAnchorU(), o.getAnchorV(), x, y)) {
                    OnMultiPointClickListener listener = multiPointClickListener;
                    if (listener != null) {
                        listener.onPointClick(item);
                    }
                    return;
                }
            }
        }
        if (infoWindowMarker != null) {
            hideInfoWindow();
        }
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    private static boolean hit(Point p, BitmapDescriptor icon, float anchorU, float anchorV, float x, float y) {
        int w = icon == null ? 0 : icon.getWidth();
        int h = icon == null ? 0 : icon.getHeight();
        float left = p.x - w * anchorU;
        float top = p.y - h * anchorV;
        float cx = left + w / 2f;
        float cy = top + h / 2f;
        float halfW = Math.max(w, MIN_HIT_PX) / 2f;
        float halfH = Math.max(h, MIN_HIT_PX) / 2f;
        return Math.abs(x - cx) <= halfW && Math.abs(y - cy) <= halfH;
    }

    private List<Marker> sortedMarkers() {
        List<Marker> ordered = new ArrayList<>(markers);
        ordered.sort(Comparator.comparingDouble(m -> m.getOptions().getZIndex()));
        return ordered;
    }

    // ---- info window ----------------------------------------------------------------------

    private void showInfoWindow(Marker marker) {
        if (!marker.getOptions().isInfoWindowEnable() || !markers.contains(marker)) {
            return;
        }
        View window = null;
        InfoWindowAdapter adapter = infoWindowAdapter;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                View contents = adapter.getInfoContents(marker);
                if (contents != null) {
                    FrameLayout frame = new FrameLayout(view.getContext());
                    frame.setBackgroundColor(Color.WHITE);
                    frame.addView(contents);
                    window = frame;
                }
            }
        }
        if (window == null && marker.getTitle() != null && !marker.getTitle().isEmpty()) {
            TextView text = new TextView(view.getContext());
            String snippet = marker.getOptions().getSnippet();
            text.setText(snippet == null || snippet.isEmpty() ? marker.getTitle() : marker.getTitle() + "\n" + snippet);
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            text.setPadding(16, 8, 16, 8);
            window = text;
        }
        hideInfoWindow();
        if (window == null) {
            return;
        }
        if (window.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.getParent()).removeView(window);
        }
        infoWindowMarker = marker;
        infoWindowView = window;
        view.addView(window, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        positionInfoWindow();
    }

    private void hideInfoWindow() {
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
        }
        infoWindowView = null;
        infoWindowMarker = null;
    }

    /** Puts the window centred above the marker's icon, moved by the marker's info window offset. */
    private void positionInfoWindow() {
        if (infoWindowView == null || infoWindowMarker == null || infoWindowMarker.getPosition() == null) {
            return;
        }
        MarkerOptions o = infoWindowMarker.getOptions();
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        infoWindowView.measure(unspecified, unspecified);
        Point p = getProjection().toScreenLocation(o.getPosition());
        int iconH = o.getIcon() == null ? 0 : o.getIcon().getHeight();
        infoWindowView.setTranslationX(p.x - infoWindowView.getMeasuredWidth() / 2f + o.getInfoWindowOffsetX());
        infoWindowView.setTranslationY(p.y - iconH * o.getAnchorV() - infoWindowView.getMeasuredHeight()
                + o.getInfoWindowOffsetY());
    }

    // ---- drawing (called by MapView) ------------------------------------------------------

    void draw(Canvas canvas) {
        // A flat colour stands in for the map: unlike the AMap SDK, no tiles or satellite imagery
        // are drawn, so the map type changes only the background.
        canvas.drawColor(mapType == MAP_TYPE_SATELLITE ? 0xFF2E4A62 : 0xFFAAD3DF);
        Projection projection = getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : polylines) {
            PolylineOptions o = polyline.getOptions();
            Path path = new Path();
            boolean first = true;
            for (LatLng point : o.getPoints()) {
                Point p = projection.toScreenLocation(point);
                if (first) {
                    path.moveTo(p.x, p.y);
                    first = false;
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            BitmapDescriptor texture = o.getCustomTexture();
            Bitmap textureBitmap = texture == null ? null : texture.getBitmap();
            paint.setShader(textureBitmap == null ? null
                    : new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
            paint.setColor(o.getColor());
            paint.setStrokeWidth(o.getWidth());
            paint.setPathEffect(o.isDottedLine() ? new DashPathEffect(new float[]{o.getWidth() * 3, o.getWidth() * 2}, 0) : null);
            canvas.drawPath(path, paint);
        }
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (MultiPointOverlay overlay : pointOverlays) {
            if (!overlay.isEnable()) {
                continue;
            }
            MultiPointOverlayOptions o = overlay.getOptions();
            for (MultiPointItem item : overlay.getItems()) {
                drawIcon(canvas, projection.toScreenLocation(item.getLatLng()), o.getIcon(), o.getAnchorU(), o.getAnchorV());
            }
        }
        for (Marker marker : sortedMarkers()) {
            MarkerOptions o = marker.getOptions();
            if (marker.isVisible() && o.getPosition() != null) {
                drawIcon(canvas, projection.toScreenLocation(o.getPosition()), o.getIcon(), o.getAnchorU(), o.getAnchorV());
            }
        }
        // The dot ignores the style's icon, accuracy circle and colours, which the AMap SDK draws;
        // a fix with a non-zero error code draws nothing.
        if (myLocationEnabled && myLocation != null && myLocation.getErrorCode() == 0) {
            Point p = projection.toScreenLocation(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 14, paint);
            paint.setColor(0xFF1A73E8);
            canvas.drawCircle(p.x, p.y, 10, paint);
        }
    }

    /** The icon with its anchor on the point, or a red dot when the marker has no icon. */
    private void drawIcon(Canvas canvas, Point p, BitmapDescriptor icon, float anchorU, float anchorV) {
        Bitmap bitmap = icon == null ? null : icon.getBitmap();
        if (bitmap == null || bitmap.isRecycled()) {
            paint.setColor(0xFFE53935);
            canvas.drawCircle(p.x, p.y, 10, paint);
            return;
        }
        canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() * anchorU, p.y - bitmap.getHeight() * anchorV, paint);
    }

    /** Receives the changes markers and overlays report. */
    private final class Host implements OverlayHost {
        @Override
        public void onOverlayChanged(Object overlay) {
            if (overlay == infoWindowMarker) {
                positionInfoWindow();
            }
            view.invalidate();
        }

        @Override
        public void onOverlayRemoved(Object overlay) {
            markers.remove(overlay);
            polylines.remove(overlay);
            pointOverlays.remove(overlay);
            view.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            AMap.this.showInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            if (marker == infoWindowMarker) {
                AMap.this.hideInfoWindow();
            }
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return marker == infoWindowMarker;
        }
    }
}
