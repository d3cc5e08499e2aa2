package com.brivanex.network.api;

import com.brivanex.abp.home.bean.HarbourBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Harbours of the older version (base: Url.getCatchesUrl(), with Gson).
 */
public interface ApiNews {

    /** Harbours near a place. */
    @GET("v2/harbour/list")
    Call<HarbourBean> getHarbourListV2(@QueryMap Map<String, Object> params);
}
