/*
 * Declares map helper entry points whose bodies do nothing, with getZoom always returning 0, plus
 * a public ScreenShotBitmap field that any caller can set or read directly.
 */
package com.brivanex.abp.home.newMap;

import android.graphics.Bitmap;

public class GoogleMapUtil {

    public Bitmap ScreenShotBitmap;

    public void setMapClickListener() { }
    public void setMapLongClickListener() { }
    public void setOnInfoWindowClickListener() { }
    public void setEvent() { }
    public void handleInfoWindow() { }
    public void setGeocodeSearchListener() { }
    public void setMarkerClickListener() { }

    public void onlyZoom() { }
    public float getZoom() {
        return 0;
    }
    public void clear() { }

    public void addChatLoc() { }
    public void setAllGesturesEnable() { }
    public void setInfoWindowGenerator() { }


}
