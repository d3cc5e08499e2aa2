/*
 * Requests the reward totals from the server and reports the outcome as store events. onAction
 * checks and switches on RemindSetStore.Event, not on this class's own Event, so it accepts the
 * type names of RemindSetStore; a RemindSet action passes its parameter map to getRewards. On 200
 * the asynchronous callback posts the incoming type with the HTTP status code as data. Otherwise
 * it posts RemindSet_Fail, with an error string for read errors and transport failures.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.PublicAction;
import com.brivanex.network.HttpUtil;
import com.brivanex.util.ErrorUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的赞赏（钱的总数）
 */
public class MyRewardStoe extends Store {
    private String tag = getClass().getName();

    /**
     * RemindSetStore posts the same event names, so a subscriber listening to both stores tells
     * them apart by this event class.
     */
    public class MainStoreEvent extends StoreChangeEvent {

        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    /**
     * The constant names match RemindSetStore.Event one for one; only the _Fail names are used
     * here, when posting failures.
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
                RemindSetStore.Event.valueOf(operationType);
            } catch (Exception e) {
                return;
            }

            Loger.i(tag, "-----UnitSet:" + operationType);

            //事件数据
            PublicAction.PublicActionEntity entity = (PublicAction.PublicActionEntity) action.getData();

            switch (RemindSetStore.Event.valueOf(operationType)) {
                case RemindSet://打赏金额
                    Loger.i(tag, "onAction UnitSet");
                    getRewards(operationType, entity.getObjMap());
                    break;
                case closedOpen://打开关闭提醒
                    Map<String, Integer> closedOpenMap =
                            (Map<String, Integer>) entity.getObject();
                    break;
            }


        }
    }

    /**
     * 打赏赞赏数据
     */
    private void getRewards(final String operationType,final Map<String,Object> map) {
        HttpUtil.getInstance().apiSetting().getRewards(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body also covers non-2xx responses, which Retrofit exposes only
                    // through errorBody; in that case the fail event carries null.
                    if (response.body() == null) {
                        emitStoreChange(Event.RemindSet_Fail.name(), null);
                        return;
                    }
                    String str = response.body().string();
                    if (!StringUtils.isStringNull(str)) {
                        if (response.code() == 200) {
                            Loger.i(tag,"成功" + response.code());
                            // The body text is read only to check that it is not empty; the
                            // success payload is the status code, which is always 200 on this
                            // branch.
                            emitStoreChange(operationType, response.code());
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
