// Stand-in for the AMap SDK: keyword POI search over the stand-in place table (name/address substring, a page at a time); the answer is posted to the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    public static class Query {
        private final String query;
        /**
         * The category is stored but never read by the search, whereas AMap uses it to restrict
         * results to those POI types.
         */
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        private LatLonPoint location;

        /** city only ranks the places in it first; it does not limit the results. */
        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1; 0 also means the first page. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public LatLonPoint getLocation() {
            return location;
        }

        /** With a location, the places found are ranked nearest first. */
        public void setLocation(LatLonPoint location) {
            this.location = location;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers with code 1000 and the page asked for (possibly empty), or 1901 and no result for a blank keyword. */
    public void searchPOIAsyn() {
        String keyword = query == null ? null : query.getQueryString();
        PoiResultV2 result = null;
        int code = AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER;
        if (keyword != null && !keyword.trim().isEmpty()) {
            List<StandInPlaces.Place> found = StandInPlaces.search(keyword, query.getCity());
            LatLonPoint at = query.getLocation();
            if (at != null) {
                found.sort((a, b) -> Double.compare(a.distanceTo(at.getLatitude(), at.getLongitude()), b.distanceTo(at.getLatitude(), at.getLongitude())));
            }
            int size = Math.max(1, query.getPageSize());
            int from = (Math.max(1, query.getPageNum()) - 1) * size;
            ArrayList<PoiItemV2> page = new ArrayList<>();
            for (int i = from; i < found.size() && i < from + size; i++) {
                StandInPlaces.Place place = found.get(i);
                double[] gcj = place.gcj02();
                PoiItemV2 item = new PoiItemV2(place.id, new LatLonPoint(gcj[0], gcj[1]), place.name, place.english);
                item.setProvinceName(place.province);
                item.setCityName(place.city);
                item.setAdName(place.district);
                item.setTypeDes(place.type);
                page.add(item);
            }
            result = new PoiResultV2(query, page);
            code = AMapException.CODE_AMAP_SUCCESS;
        }
        final PoiResultV2 answer = result;
        final int rCode = code;
        handler.post(() -> {
            OnPoiSearchListener l = listener;
            if (l != null) {
                l.onPoiSearched(answer, rCode);
            }
        });
    }
}
