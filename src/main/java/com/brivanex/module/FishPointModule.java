/*
 * Keeps the user's fishing spots in the local database in step with the server, and sends
 * public-spot edits. syncFishPoint needs a logged-in user. It uploads local changes since the last
 * sync time, using the body built by getRequestBody. It then applies the returned spots one by
 * one, deleting, inserting or updating rows matched by geohash and user number. Finally it saves
 * the time the request was sent as the new last sync time. sortList orders a spot list by distance
 * from a point, and a lazily created single instance serves the non-static calls.
 */
package com.brivanex.module;

import com.brivanex.db.DBHelper.DBFishPointHelper;
import com.brivanex.db.db.model.FishPointBean;
import com.brivanex.network.HttpUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import unnamed.GeoHash;
import com.brivanex.util.map.LocationUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FishPointModule {
    private static FishPointModule instance;
    private final String tag = "FishPointModule";

    private FishPointModule() {
    }

    public static FishPointModule getInstance() {
        if (instance == null) {
            instance = new FishPointModule();
        }
        return instance;
    }

    /**
     * Sorts the list in place, nulls first, then nearest first. The distance difference is cast to
     * int, so spots whose distances differ by less than one GetDistance unit, for example 0.7,
     * compare as equal and keep their order.
     */
    public void sortList(double locationLat, double locationLng, List<FishPointBean> marketBeanList) {
        Loger.i(tag, "sortList");
        Collections.sort(marketBeanList, (o1, o2) -> {
            if (o1 == null && o2 == null) {
                return 0;
            } else if (o1 == null) {
                return -1;
            } else if (o2 == null) {
                return 1;
            } else {
                return (int) (LocationUtils.GetDistance(locationLat, locationLng, o1.getLat(), o1.getLng()) - LocationUtils.GetDistance(locationLat, locationLng, o2.getLat(), o2.getLng()));
            }
        });
    }


    /**
     * onSuccess tells whether the reply carried at least one spot. onFail covers transport errors,
     * a missing body, a non-zero code and parse errors.
     */
    public interface OnSyncFinishListener {
        void onSuccess(boolean hasNewData);

        void onFail();
    }


    public static void syncFishPoint(OnSyncFinishListener onSyncFinishListener, boolean forceRefresh) {
        // Without a login the method returns at once, and the listener gets no callback.
        if (!MyPreferences.isLogin()) {
            return;
        }

        if (forceRefresh) {
            // Resetting to 0 makes this request send 0 as lastSyncTime and pick local rows by that
            // value.
            MyPreferences.setFishPointLastSyncTime(0L);
        }

        // The upload body is built before the call and reflects the database at this moment.
        // Building it can also delete rows; see getRequestBody.
        RequestBody body = getRequestBody(MyPreferences.getFishPointLastSyncTime());

        //这次同步时间
        final long syncTime = System.currentTimeMillis();

        // syncTime, taken before sending, is what gets saved as the last sync time on success, not
        // the newest server updateTime.
        HttpUtil.getInstance().apiPublic().syncFishPoint(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    if (responseBody == null) {
                        if (onSyncFinishListener != null) {
                            onSyncFinishListener.onFail();
                        }
                        return;
                    }
                    String json = responseBody.string();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        // Runs on every code-0 reply before any spot is applied, even a reply with
                        // no data.
                        DBFishPointHelper.getInstance().setNullUsernoData();
                        long userNo = MyPreferences.getUserNo();
                        //服务器返回的数据中有无新数据
                        boolean dataHasNewData = false;
                        // A substring test on the raw text. If the text matches but there is no
                        // "data" key, JSONException gives onFail. If it does not match, the
                        // listener gets onSuccess(false) and the last sync time stays unchanged.
                        if (json.contains("data")) {
                            JSONArray dataArray = jsonObject.getJSONArray("data");
                            List<FishPointBean> fishPointBeenServer = JsonParserHelper.getInstance().gsonList(dataArray.toString(), new TypeToken<ArrayList<FishPointBean>>() {
                            }.getType());

                            long maxSyncTimeFromServer = syncTime;
                            // Any non-empty list counts as new data, even one made only of
                            // deletions.
                            if (fishPointBeenServer != null && fishPointBeenServer.size() > 0) {
                                dataHasNewData = true;
                                for (int i = 0; i < fishPointBeenServer.size(); i++) {
                                    FishPointBean fishPointBeanServer = fishPointBeenServer.get(i);
                                    //服务器更新时间
                                    long updateTime = fishPointBeanServer.getUpdateTime();
                                    //服务器数据中最大的更新时间
                                    maxSyncTimeFromServer = Math.max(maxSyncTimeFromServer, updateTime);

                                    //服务器钓点id
                                    long spotId = fishPointBeanServer.getSpotid();

                                    //新增、删除、修改
                                    //删除： 2  其他：更新数据
                                    Integer status = fishPointBeanServer.getStatus();

                                    //服务器geohash
                                    String geoHash = fishPointBeanServer.getGeohash();

                                    //服务器经纬度
                                    double[] latAndLng = GeoHash.decode(geoHash);

                                    //本地钓点
                                    FishPointBean localFishPointBean = DBFishPointHelper.getInstance().findByGeohashAndUserno(geoHash, userNo);

                                    //本地数据是否为新增
                                    boolean isInsert = false;
                                    // Rows are matched by geohash and the current user number, not
                                    // by spotid. A new row gets position one past the current
                                    // maximum. A status-2 spot with no local row is not skipped:
                                    // it falls through and is inserted with status 2.
                                    if (localFishPointBean == null) {
                                        //本地数据空 新增
                                        isInsert = true;
                                        localFishPointBean = new FishPointBean();
                                        localFishPointBean.setHasWeather(0);
                                        localFishPointBean.setPosition(DBFishPointHelper.getInstance().getMaxPosition() + 1);
                                    } else {
                                        //本地有数据
                                        if (status == 2) {
                                            //服务器数据是删除操作
                                            localFishPointBean.setStatus(status);
                                            // A server deletion removes the local row and skips
                                            // all field copying.
                                            DBFishPointHelper.getInstance().delete(localFishPointBean);
                                            continue;
                                        }
                                    }

                                    localFishPointBean.setSpotid(spotId);
                                    localFishPointBean.setGeohash(geoHash);
                                    // Latitude and longitude come from decoding the geohash, index
                                    // 0 and index 1, not from separate server fields.
                                    localFishPointBean.setLat(latAndLng[0]);
                                    localFishPointBean.setLng(latAndLng[1]);
                                    localFishPointBean.setUpdateTime(updateTime);
                                    localFishPointBean.setHasc(fishPointBeanServer.getHasc());
                                    localFishPointBean.setName(fishPointBeanServer.getName());
                                    localFishPointBean.setStatus(status);
                                    localFishPointBean.setUserno(fishPointBeanServer.getUserno());
                                    // isLocal is 0 for rows created here and 1 for rows that
                                    // already existed.
                                    localFishPointBean.setIsLocal(isInsert ? 0 : 1);
                                    localFishPointBean.setType(fishPointBeanServer.getType());

                                    List<String> elevation = fishPointBeanServer.getElevation();
                                    // Elevation is copied only when the server sends exactly two
                                    // entries, min then max. Otherwise the row keeps its current
                                    // values.
                                    if (elevation != null && elevation.size() == 2) {
                                        localFishPointBean.setElevationMin(StringUtils.toInt(elevation.get(0)));
                                        localFishPointBean.setElevationMax(StringUtils.toInt(elevation.get(1)));
                                    }

                                    localFishPointBean.setWaterQuality(fishPointBeanServer.getWaterQuality());
                                    localFishPointBean.setGeology(fishPointBeanServer.getGeology());
                                    localFishPointBean.setIsPublic(fishPointBeanServer.getIsPublic());
                                    localFishPointBean.setRemark(fishPointBeanServer.getRemark());

                                    if (isInsert) {
                                        DBFishPointHelper.getInstance().insert(localFishPointBean);
                                    } else {
                                        DBFishPointHelper.getInstance().update(localFishPointBean);
                                    }
                                }

                            }

                            //最后更新时间
                            MyPreferences.setFishPointLastSyncTime(syncTime);
                            // The last sync time has just been set to syncTime, so the next sync
                            // starts from when this request was sent.
                            if (onSyncFinishListener != null) {
                                onSyncFinishListener.onSuccess(dataHasNewData);
                            }
                        } else {
                            if (onSyncFinishListener != null) {
                                onSyncFinishListener.onSuccess(false);
                            }
                        }
                    } else {
                        // A non-zero code reports failure without touching the database.
                        if (onSyncFinishListener != null) {
                            onSyncFinishListener.onFail();
                        }
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    if (onSyncFinishListener != null) {
                        onSyncFinishListener.onFail();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (onSyncFinishListener != null) {
                    onSyncFinishListener.onFail();
                }
            }
        });
    }

    /**
     * Builds the JSON upload: lastSyncTime plus a spots array of the local rows that querySyncList
     * returns for that time. A JSONException is only printed, and whatever was built so far is
     * still sent.
     */
    private static RequestBody getRequestBody(Long lastSyncTime) {
        //postBody
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("lastSyncTime", lastSyncTime);

            List<FishPointBean> localDataList = DBFishPointHelper.getInstance().querySyncList(lastSyncTime);

            JSONArray jsonArrayFishPoints = new JSONArray();
            for (int i = 0; i < localDataList.size(); i++) {
                FishPointBean fishPointBean = localDataList.get(i);

                long spotId = fishPointBean.getSpotid();
                Integer status = fishPointBean.getStatus();

                // A spot deleted before it ever reached the server (spotid 0, status 2) is removed
                // from the database here, not uploaded.
                if (spotId == 0 && status != null && status == 2) {
                    DBFishPointHelper.getInstance().delete(fishPointBean);
                    continue;
                }

                JSONObject jsonObjectFishPoint = new JSONObject();

                // spotid and status are sent only for spots that have a server id. A spot with
                // spotid 0 is sent with neither field.
                if (spotId != 0) {
                    jsonObjectFishPoint.put("spotid", spotId);
                    jsonObjectFishPoint.put("status", status);
                }

                jsonObjectFishPoint.put("name", fishPointBean.getName());
                jsonObjectFishPoint.put("geohash", fishPointBean.getGeohash());
                jsonObjectFishPoint.put("remark", fishPointBean.getRemark());

                Integer type = fishPointBean.getType();
                if (type != null) {
                    jsonObjectFishPoint.put("type", type);
                }
                // elevation is sent as a two-element [min, max] array only when both bounds are
                // set. This matches the two-entry form read during sync.
                Integer elevationMin = fishPointBean.getElevationMin();
                Integer elevationMax = fishPointBean.getElevationMax();
                if (elevationMin != null && elevationMax != null) {
                    JSONArray elevationJSONArray = new JSONArray();
                    elevationJSONArray.put(elevationMin);
                    elevationJSONArray.put(elevationMax);
                    jsonObjectFishPoint.put("elevation", elevationJSONArray);
                }

                String waterQuality = fishPointBean.getWaterQuality();
                // Text fields that StringUtils.isStringNull reports as empty are left out of the
                // object.
                if (!StringUtils.isStringNull(waterQuality)) {
                    jsonObjectFishPoint.put("waterQuality", waterQuality);
                }

                String geology = fishPointBean.getGeology();
                if (!StringUtils.isStringNull(geology)) {
                    jsonObjectFishPoint.put("geology", geology);
                }

                jsonObjectFishPoint.put("isPublic", fishPointBean.getIsPublic());

                jsonArrayFishPoints.put(jsonObjectFishPoint);
            }

            jsonObject.put("spots", jsonArrayFishPoints);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String postBody = jsonObject.toString();

        // Uses OkHttp's create(MediaType, String) form with the content type application/json.
        return RequestBody.create(MediaType.parse("application/json"), postBody);
    }

    public interface AddEditPublicSpotsCallback {
        void onSuccess();

        void onFail();
    }

    /**
     * Posts a public spot add or edit. callback is called on every path without a null check, and
     * success needs both HTTP 200 and code 0.
     */
    public void addEditPublicSpots(Map<String, Object> param, AddEditPublicSpotsCallback callback) {
        HttpUtil.getInstance().apiFishPoint().addEditPublicSpots(param).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200 && response.body() != null) {
                        String json = response.body().string();
                        Loger.i(tag, json);
                        JSONObject jsonObject = new JSONObject(json);
                        int code = jsonObject.getInt("code");
                        if (code == 0) {
                            callback.onSuccess();
                        } else {
                            Loger.i(tag, "code : " + code);
                            callback.onFail();
                        }
                    } else {
                        Loger.i(tag, "response.code() != 200");
                        callback.onFail();
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                    callback.onFail();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callback.onFail();
            }
        });
    }
}
