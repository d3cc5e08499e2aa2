/*
 * Looks up the address around a coordinate and nearby places, and delivers them as a
 * NearAddressBean list through a NearAddressRet callback. The constructor builds the Retrofit
 * service. getAddress, given a geohash or a latitude and longitude, calls the QQ map geocoder when
 * SystemTool.isChinaSIM reports true and the Google nearby-search endpoint otherwise. Requests run
 * asynchronously. Non-200 responses, network failures and payloads with a bad status all produce
 * an empty list, while accepted payloads are mapped field by field. When the receiver passed to
 * the constructor is null, requests still run but no result is delivered.
 */
package com.brivanex.module.bean.map;

import android.util.Log;

import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import unnamed.GeoHash;
import com.brivanex.util.system.SystemTool;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class NearAddress {
    /**
     * Each key is sent as the "key" query parameter of its own request.
     */
    public final String QQKey = "YOUR_QQ_MAP_KEY";
    public final String GoogleKey = "YOUR_GOOGLE_API_KEY";
    String tag = NearAddress.class.getSimpleName();
    NearAddressRet nearAddressRet;
    ApiNearAddress apiNearAddress;

    public NearAddress(NearAddressRet nearAddressRet) {
        this.nearAddressRet = nearAddressRet;
        setApiNearAddress();
    }

    public void getAddress(String code) {
        // Index 0 of the decoded array is used as latitude and index 1 as longitude.
        double latlng[] = GeoHash.decode(code);
        getAddress(latlng[0], latlng[1]);
    }

    public void getAddress(double lat, double lng) {
        // The provider is chosen again on every call, so changing the SIM between calls can switch
        // services.
        if (SystemTool.isChinaSIM(Global.CONTEXT)) {
            qqMapAddres(lat, lng);
        } else {
            googleMapAddres(lat, lng);
        }
    }

    /**
     * 国内腾讯服务地址
     */
    private void qqMapAddres(double lat, double lon) {
        qqMapAddres(lat, lon, false);
    }


    /**
     * 国内腾讯服务地址
     */
    private void qqMapAddres(double lat, double lon, boolean googleFirst) {
        if (!googleFirst) {
            StringUtils.isStringNull(QQKey);
        }
        Map<String, Object> params = new HashMap<String, Object>();
        // Uses Double's default text form, so 31.2 and 121.5 become "31.2,121.5".
        params.put("location", lat + "," + lon);// 定位点的经纬度
        params.put("coord_type", 5);
        params.put("get_poi", 1);//0为不返回周边地址信息，1为返回周边地址信息
        params.put("key", QQKey);
        params.put("output", "json");
        Gson gs = new Gson();
        Loger.i(tag, "----map:" + gs.toJson(params));
        // The @GET value is an absolute URL, which Retrofit uses in place of the base URL.
        Call<QQAddress> highCall = apiNearAddress.getQQNear(params);
        highCall.enqueue(new Callback<QQAddress>() {
            @Override
            public void onResponse(Call<QQAddress> call, Response<QQAddress> response) {
                Loger.i(tag, "----qqMapAddres------:" + response.code());
                // Only the status code is checked here; a 200 with a null body reaches
                // getQQAddressList, which returns an empty list.
                if (response.code() == 200) {
                    List<NearAddressBean> nearAddressBeans = getQQAddressList(response.body());
                    if (null != nearAddressRet)
                        nearAddressRet.nearAddressRet(nearAddressBeans);
                } else if (null != nearAddressRet) {
                    nearAddressRet.nearAddressRet(new ArrayList<NearAddressBean>());
                }
            }

            @Override
            public void onFailure(Call<QQAddress> call, Throwable t) {
                Loger.i(tag, "----qqMapAddres-onFailure-----");
                if (null != nearAddressRet)
                    nearAddressRet.nearAddressRet(new ArrayList<NearAddressBean>());
            }
        });
    }

    /**
     * 国外谷歌的服务地址
     */
    private void googleMapAddres(double latitude, double longitude) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("location", latitude + "," + longitude);
        params.put("radius", 500);
        params.put("sensor", false);
        params.put("key", GoogleKey);
        // The response language follows Utility.getGoogleLocLanguage at request time.
        params.put("language", Utility.getGoogleLocLanguage());
        Call<GoogleAddress> highCall = apiNearAddress.getGoogleNear(params);
        highCall.enqueue(new Callback<GoogleAddress>() {
            @Override
            public void onResponse(Call<GoogleAddress> call, Response<GoogleAddress> response) {
                Loger.i(tag, "---googleMapAddres------:" + response.code());
                if (response.code() == 200) {
                    List<NearAddressBean> nearAddressBeans = getGoogleList(response.body());
                    if (null != nearAddressRet)
                        nearAddressRet.nearAddressRet(nearAddressBeans);
                } else if (null != nearAddressRet) {
                    nearAddressRet.nearAddressRet(new ArrayList<NearAddressBean>());
                }
            }

            @Override
            public void onFailure(Call<GoogleAddress> call, Throwable t) {
                Loger.i(tag, "----googleMapAddres-onFailure-----");
                if (null != nearAddressRet)
                    nearAddressRet.nearAddressRet(new ArrayList<NearAddressBean>());
            }
        });
    }

    /**
     * 获取并处理谷歌的数据
     */
    private List<NearAddressBean> getGoogleList(GoogleAddress googleAddress) {
        List<NearAddressBean> nearAddressBeans = new ArrayList<NearAddressBean>();
        // A null payload, a status other than "OK", or no results all return an empty list rather
        // than null.
        if (googleAddress == null || !googleAddress.getStatus().equals("OK")
                || googleAddress.getResults() == null
                || googleAddress.getResults().size() <= 0) {
            return nearAddressBeans;
        }
        // Each result becomes one bean, in server order: name becomes the title and vicinity
        // becomes the address.
        for (int i = 0; i < googleAddress.getResults().size(); i++) {
            GoogleAddress.Results results = googleAddress.getResults().get(i);
            NearAddressBean nearAddressBean = new NearAddressBean();
            nearAddressBean.setTitle(results.getName());
            nearAddressBean.setAddress(results.getVicinity());
            nearAddressBean.setStreet(results.getStreet());
            nearAddressBean.setLocation(results.getGeometry().getLocation());
            nearAddressBeans.add(nearAddressBean);
            Log.i(tag, "bean:" + nearAddressBean.toString());
        }
        return nearAddressBeans;
    }

    /**
     * 获取并处理腾讯的数据
     */
    private List<NearAddressBean> getQQAddressList(QQAddress qq) {
        List<NearAddressBean> nearAddressBeans = new ArrayList<NearAddressBean>();
        // Status 0 is the only value accepted; any other status yields an empty list.
        if (qq == null || qq.getStatus() != 0 || qq.getResult() == null
                || qq.getResult() == null) {
            return nearAddressBeans;
        }
        QQAddress.Result result = qq.getResult();
        // The geocoded address goes first with an empty title, followed by one bean per POI, so an
        // address plus three POIs gives four beans.
        if (!StringUtils.isStringNull(result.getAddress())) {
            NearAddressBean nearAddressBean = new NearAddressBean();
            // Removes the literal text "null" wherever it appears, so "nullRoad 5" becomes "Road
            // 5".
            String address = result.getAddress().replaceAll("null", "");
            nearAddressBean.setTitle("");
            nearAddressBean.setAddress(address);
            nearAddressBean.setStreet(result.getStreet());
            nearAddressBean.setLocation(result.getLocation());
            nearAddressBeans.add(nearAddressBean);
            Log.i(tag, "bean:" + nearAddressBean.toString());
        }
        if (result.getPois() != null && result.getPois().size() > 0) {
            for (int i = 0; i < result.getPois().size(); i++) {
                QQAddress.Pois pois = result.getPois().get(i);
                NearAddressBean nearAddressBean = new NearAddressBean();
                String address = pois.getAddress().replaceAll("null", "");
                nearAddressBean.setTitle(pois.getTitle().replaceAll("null", ""));
                nearAddressBean.setAddress(address);
                nearAddressBean.setLocation(pois.getLocation());
                nearAddressBean.setStreet(pois.getStreet());
                nearAddressBeans.add(nearAddressBean);
                Log.i(tag, "bean:" + nearAddressBean.toString());
            }
        }
        return nearAddressBeans;
    }

    private void setApiNearAddress() {
        // The trailing slash is added because Retrofit requires a base URL ending in "/". Both
        // endpoints use absolute URLs, so this base only satisfies the builder.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiNearAddress.QQUrl+"/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiNearAddress = retrofit.create(ApiNearAddress.class);
    }


    public interface ApiNearAddress {
        String QQUrl = "http://apis.map.qq.com/ws/geocoder/v1";
        String GoogleUrl = "https://maps.googleapis.com/maps/api/place/nearbysearch/json?";

        @GET(ApiNearAddress.QQUrl)
        Call<QQAddress> getQQNear(@QueryMap Map<String, Object> params);

        @GET(ApiNearAddress.GoogleUrl)
        Call<GoogleAddress> getGoogleNear(@QueryMap Map<String, Object> params);
    }

    /**
     * Receives a non-null list on every handled path, and an empty list on any failure.
     */
    public interface NearAddressRet {
        void nearAddressRet(List<NearAddressBean> nearAddressBeans);
    }
}
