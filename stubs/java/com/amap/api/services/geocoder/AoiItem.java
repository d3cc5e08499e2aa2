// Stand-in for the AMap SDK: a named area near a reverse-geocoded point (here a place of the stand-in table within the query radius).
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    public AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
