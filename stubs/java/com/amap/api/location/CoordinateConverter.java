// Stand-in for the AMap SDK: the location SDK's converter, WGS-84 (GPS) to GCJ-02 with the published formula; identity outside China.
package com.amap.api.location;

import android.content.Context;

public class CoordinateConverter {
    public enum CoordType {
        GPS
    }

    private CoordType from = CoordType.GPS;
    private DPoint source;

    public CoordinateConverter(Context context) {
    }

    public CoordinateConverter from(CoordType type) {
        this.from = type;
        return this;
    }

    public CoordinateConverter coord(DPoint point) {
        this.source = point;
        return this;
    }

    /** Null when no point was given. */
    public DPoint convert() {
        if (source == null) {
            return null;
        }
        double[] gcj = com.amap.api.maps.CoordinateConverter.wgs84ToGcj02(source.getLatitude(), source.getLongitude());
        return new DPoint(gcj[0], gcj[1]);
    }
}
