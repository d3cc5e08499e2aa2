/*
 * Forwards every map call to a TFGDMapManage instance. Each forward sits behind a MAP_TYPE check,
 * and since MAP_TYPE is the constant 0, every check passes. It also holds setDotBg, the static
 * helper TFGDMapManage uses to colour track dots by strength level, and the callback interface
 * taken by setOnMapLoadedListener. Callers create it with the host activity and a FrameLayout,
 * then drive its lifecycle methods from the activity's own callbacks.
 */
package com.fenvirio.map;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import com.brivanex.R;
import com.fenvirio.model.TFTyphoonTrackDataModel;

import java.util.ArrayList;
import java.util.List;

public class TFMapManage {
    // 0 selects the AMap implementation (TFGDMapManage)
    private static final int MAP_TYPE = 0;


    /**
     * Created once in the constructor. It owns the MapView and all cached lines and markers.
     */
    private final TFGDMapManage mGDMapManage;

    /**
     * The delegate is created without checking MAP_TYPE, and doing so adds the MapView to the
     * given layout at once.
     */
    public TFMapManage(Activity activity, FrameLayout frameLayout) {
            mGDMapManage = new TFGDMapManage(activity, frameLayout);
    }



    /**
     * Every public method below follows this same shape. It checks MAP_TYPE and passes its
     * arguments through unchanged, returning nothing.
     */
    public void setScrollGesturesEnabled(boolean enabled) {
        if (MAP_TYPE == 0) {
            mGDMapManage.setScrollGesturesEnabled(enabled);
        }
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        if (MAP_TYPE == 0) {
            mGDMapManage.setZoomGesturesEnabled(enabled);
        }
    }

    public void moveCamera(double lat, double lng, int zoom) {
        if (MAP_TYPE == 0) {
            mGDMapManage.moveCamera(lat, lng, zoom);
        }
    }

    public void moveCamera(double northLat, double northLng, double southLat, double southLng) {
        if (MAP_TYPE == 0) {
            mGDMapManage.moveCamera(northLat, northLng, southLat, southLng);
        }
    }

    public void add24Marker(double[] lastPast24, int resId) {
        if (MAP_TYPE == 0) {
            mGDMapManage.add24Marker(lastPast24, resId);
        }
    }

    public void add48Marker(double[] lastPast48, int resId) {
        if (MAP_TYPE == 0) {
            mGDMapManage.add48Marker(lastPast48, resId);
        }
    }

    public void addPolyline(List<double[]> latLngListTemp, int color) {
        if (MAP_TYPE == 0) {
            mGDMapManage.addPolyline(latLngListTemp, color);
        }
    }

    public void addPolyDottedLine(List<double[]> latLngListTemp, int color) {
        if (MAP_TYPE == 0) {
            mGDMapManage.addPolyDottedLine(latLngListTemp, color);
        }
    }

    /**
     * Lines and markers added through these methods are keyed by the user and typhoon ids, which
     * the remove methods must be given exactly.
     */
    public void addTyPolyline(String userId, String typhoonId, int color, ArrayList<TFTyphoonTrackDataModel> tracks) {
        if (MAP_TYPE == 0) {
            mGDMapManage.addTyPolyline(userId, typhoonId, color, tracks);
        }
    }

    public void addTyPolyDottedLine(String userId, String typhoonId, int color, ArrayList<TFTyphoonTrackDataModel> tracks) {
        if (MAP_TYPE == 0) {
            mGDMapManage.addTyPolyDottedLine(userId, typhoonId, color, tracks);
        }

    }

    public void addTyphoonMarkers(String userId, String typhoonId, boolean isAll, String htag, String ztag, List<TFTyphoonTrackDataModel> tracks) {
        if (MAP_TYPE == 0) {
            mGDMapManage.addTyphoonMarkers(userId, typhoonId, isAll, htag, ztag, tracks);
        }
    }

    /**
     * Removes only the track-point markers for the pair. Its lines need a separate removePolyline
     * call.
     */
    public void removeMarkers(String userId, String typhoonId) {
        if (MAP_TYPE == 0) {
            mGDMapManage.removeMarkers(userId, typhoonId);
        }
    }

    public void removePolyline(String userId, String typhoonId) {
        if (MAP_TYPE == 0) {
            mGDMapManage.removePolyline(userId, typhoonId);
        }
    }

    /**
     * Clears the whole map, including lines and markers that were never cached under a pair.
     */
    public void clearMap() {
        if (MAP_TYPE == 0) {
            mGDMapManage.clearMap();
        }
    }


    public void setOnCameraChangeListener() {
        if (MAP_TYPE == 0) {
            mGDMapManage.setOnCameraChangeListener();
        }
    }

    public void setOnMarkerClickListener() {
        if (MAP_TYPE == 0) {
            mGDMapManage.setOnMarkerClickListener();
        }
    }

    /**
     * Needed before any info window, including the current-position one opened by
     * addTyphoonMarkers, is shown with the track layout.
     */
    public void setInfoWindowAdapter() {
        if (MAP_TYPE == 0) {
            mGDMapManage.setInfoWindowAdapter();
        }
    }

    public void setOnMapLoadedListener(OnMapLoadedCallBack onMapLoadedCallBack) {
        if (MAP_TYPE == 0) {
            mGDMapManage.setOnMapLoadedListener(onMapLoadedCallBack);
        }
    }

    /**
     * Like the other lifecycle forwards, this must be called from the activity's matching
     * lifecycle method for the map to display and release correctly.
     */
    public void onCreate(Bundle bundle) {
        if (MAP_TYPE == 0) {
            mGDMapManage.onCreate(bundle);
        }
    }

    public void onResume() {
        if (MAP_TYPE == 0) {
            mGDMapManage.onResume();
        }
    }

    public void onPause() {
        if (MAP_TYPE == 0) {
            mGDMapManage.onPause();
        }
    }

    public void onSaveInstanceState(Bundle bundle) {
        if (MAP_TYPE == 0) {
            mGDMapManage.onSaveInstanceState(bundle);
        }
    }

    public void onDestroy() {
        if (MAP_TYPE == 0) {
            mGDMapManage.onDestroy();
        }
    }

    /**
     * If the drawable cannot be loaded, the view's background is left as it was. mutate gives this
     * copy its own state, so tinting one dot does not change other dots loaded from the same
     * resource.
     */
    public static void setDotBg(View dotView, TFTyphoonTrackDataModel model) {
        Drawable drawable = ResourcesCompat.getDrawable(dotView.getContext().getResources(), R.drawable.layer_blue_oval, null);
        if (drawable == null) return;
        drawable = drawable.mutate();
        // Six named level strings each map to a colour. Any other value, including null, gets
        // color_51e744, the same colour as the last named level, because the literal is always the
        // receiver of equals.
        if ("超强台风".equals(model.getStrlevel())) {
            drawable.setTint(dotView.getContext().getColor(R.color.color_fa00ff));
        } else if ("强台风".equals(model.getStrlevel())) {
            drawable.setTint(dotView.getContext().getColor(R.color.color_ff0000));
        } else if ("台风".equals(model.getStrlevel())) {
            drawable.setTint(dotView.getContext().getColor(R.color.color_ff7a00));
        } else if ("强热带风暴".equals(model.getStrlevel())) {
            drawable.setTint(dotView.getContext().getColor(R.color.color_ffc700));
        } else if ("热带风暴".equals(model.getStrlevel())) {
            drawable.setTint(dotView.getContext().getColor(R.color.color_ffe500));
        } else if ("热带低压".equals(model.getStrlevel())) {
            drawable.setTint(dotView.getContext().getColor(R.color.color_51e744));
        } else {
            drawable.setTint(dotView.getContext().getColor(R.color.color_51e744));
        }
        dotView.setBackground(drawable);
    }

    /**
     * Implemented by callers and invoked through the delegate's AMap map-loaded listener once the
     * map finishes loading.
     */
    public interface OnMapLoadedCallBack {
        void onMapLoaded();
    }
}
