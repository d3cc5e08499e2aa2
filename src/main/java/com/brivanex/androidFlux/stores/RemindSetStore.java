/*
 * Saves weather-reminder settings on the server and reports the results as store events. Both
 * handled action types, RemindSet and closedOpen, cast the payload object to a Map<String,
 * Integer> and send it to the same setWeatherRemind endpoint; they differ in what they post back.
 * remindSet posts the parsed response's code on success. closedOpen posts the whole parsed
 * WeatherRemind with the sent closed value copied into it. Failures post the matching _Fail name.
 */
package com.brivanex.androidFlux.stores;

import android.util.Log;

import com.brivanex.abp.setting.model.WeatherRemind;
import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.PublicAction;
import com.brivanex.network.HttpUtil;
import com.brivanex.util.ErrorUtil;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 气象提醒设置
 */
public class RemindSetStore extends Store {
    private String tag = getClass().getName();

    public class MainStoreEvent extends StoreChangeEvent {

        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    /**
     * MyRewardStoe also validates against these names, so renaming a constant changes which
     * actions both stores accept.
     */
    public enum Event {
        RemindSet,
        RemindSet_Fail,
        closedOpen,
        closedOpen_Fail
    }

    @Override
    public void onAction(Action action) {


        if (action instanceof PublicAction) {

            //得到事件名称
            String operationType = action.getType();
            try {
                Event.valueOf(operationType);
            } catch (Exception e) {
                return;
            }

            Loger.i(tag, "-----UnitSet:" + operationType);

            //事件数据
            PublicAction.PublicActionEntity entity = (PublicAction.PublicActionEntity) action.getData();

            switch (Event.valueOf(operationType)) {
                case RemindSet://提醒次数
                    Loger.i(tag, "onAction UnitSet");
                    // Unlike the other stores here, the map comes from getObject rather than
                    // getObjMap, so the sender must put it in the object slot.
                    remindSet((Map<String, Integer>) entity.getObject(), operationType);
                    break;
                case closedOpen://打开关闭提醒
                    Map<String, Integer> closedOpenMap =
                            (Map<String, Integer>) entity.getObject();
                    closedOpen(closedOpenMap, operationType);
                    break;
            }


        }
    }

    private void closedOpen(final Map<String, Integer> map, final String operationType) {

        // The value is unboxed before the request, so a map without a closed key throws
        // NullPointerException here and no request is sent. It is kept in a final local so the
        // callback can copy it onto the parsed response.
        final int close = map.get("closed");
        Log.i(tag, "---close:" + close);
        HttpUtil.getInstance().apiSetting().setWeatherRemind(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(tag, "closedOpen.code():" + response.code());
                try {
                    if (response.body() == null) {
                        // A null body also covers non-2xx responses; the fail payload is built
                        // from the response itself rather than being null.
                        emitStoreChange(Event.closedOpen_Fail.name(), ErrorUtil.getErrorStr(response));
                        return;
                    }
                    String str = response.body().string();
                    // An empty body string posts no event, whatever the status code.
                    if (!StringUtils.isStringNull(str)) {
                        Loger.i(tag, "closedOpen-code.code()" + str);
                        if (response.code() == 200) {
                            WeatherRemind weatherRemind = (WeatherRemind) JsonParserHelper.getInstance().gsonObj(str, WeatherRemind.class);
                            // Copying the sent value tells subscribers which state was requested;
                            // for example, sending closed=1 yields a WeatherRemind whose close is
                            // 1.
                            weatherRemind.setClose(close);
                            emitStoreChange(operationType, weatherRemind);
                        } else {
                            String eventName = Event.closedOpen_Fail.name();
                            emitStoreChange(eventName, ErrorUtil.getErrorStr(response));
                        }
                    }

                } catch (IOException e) {
                    // Read errors post the fail event.
                    e.printStackTrace();
                    emitStoreChange(Event.closedOpen_Fail.name(), ErrorUtil.getErrorStr(e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag, "closedOpen-fail:" + ErrorUtil.getErrorStr(t));
                String eventName = Event.closedOpen_Fail.name();
                emitStoreChange(eventName, ErrorUtil.getErrorStr(t));
            }
        });
    }

    private void remindSet(Map<String, Integer> map, final String operationType) {
        Loger.i(tag, "action remindSet");
        HttpUtil.getInstance().apiSetting().setWeatherRemind(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(tag, "remindSet.code():" + response.code());
                try {
                    if (response.body() == null) {
                        // Unlike closedOpen, this null-body failure carries no error string.
                        emitStoreChange(Event.RemindSet_Fail.name(), null);
                        return;
                    }
                    String str = response.body().string();
                    if (!StringUtils.isStringNull(str)) {
                        Loger.i(tag, "code.code()" + str);
                        if (response.code() == 200) {
                            WeatherRemind weatherRemind = (WeatherRemind) JsonParserHelper.getInstance().gsonObj(str, WeatherRemind.class);
                            // Only the code field of the parsed response is posted, not the object
                            // itself.
                            emitStoreChange(operationType, weatherRemind.getCode());
                        } else {
                            String eventName = Event.RemindSet_Fail.name();
                            emitStoreChange(eventName, null);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    emitStoreChange(Event.RemindSet_Fail.name(), ErrorUtil.getErrorStr(e));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag, "fail:" + ErrorUtil.getErrorStr(t));
                // Transport failures carry the error string from ErrorUtil, as in closedOpen.
                String eventName = Event.RemindSet_Fail.name();
                emitStoreChange(eventName, ErrorUtil.getErrorStr(t));
            }
        });
    }

    @Override
    public StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }
}
