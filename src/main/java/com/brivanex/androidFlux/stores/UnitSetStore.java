/*
 * Sends the user's unit settings to the server and reports the outcome as store events. A UnitSet
 * PublicAction's parameter map goes to updateMySetting, whose response Retrofit converts directly
 * into PublicRetCode, so no manual body parsing is needed. Success requires both HTTP 200 and a
 * return code of 0, and the event then carries the PublicRetCode. Every other outcome posts
 * UnitSet_Fail with no data.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.PublicAction;
import com.brivanex.network.HttpUtil;
import com.brivanex.service.model.PublicRetCode;
import com.brivanex.util.Loger;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 设置单位
 */
public class UnitSetStore extends Store {
    private String tag = getClass().getName();

    public class MainStoreEvent extends StoreChangeEvent {

        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    public enum Event {
        UnitSet,
        UnitSet_Fail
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
                case UnitSet://设置单位
                    Loger.i(tag, "onAction UnitSet");
                    unitSet(entity.getObjMap(), operationType);
                    break;

            }

        }
    }

    /**
     * 设置单位
     * @param objMap
     * @param operationType
     */
    private void unitSet(final Map<String, Object> objMap, final String operationType) {
        Loger.i(tag, "action UnitSet");

        HttpUtil.getInstance().apiSetting().updateMySetting(objMap).enqueue(new Callback<PublicRetCode>() {
            @Override
            public void onResponse(Call<PublicRetCode> call, Response<PublicRetCode> response) {
                Loger.i(tag, "UnitSet.code():" + response.code());
                PublicRetCode rowStr = response.body();
                // Both checks are needed, because a 200 reply can still carry a non-zero
                // application code; for example, code 3 with status 200 posts UnitSet_Fail. The
                // status is tested first, and the && stops before rowStr is read when the status
                // is not 200.
                if (response.code() == 200 && rowStr.getCode() == 0) {
                    emitStoreChange(operationType, rowStr);

                } else {
                    Event.UnitSet_Fail.name();
                    emitStoreChange(Event.UnitSet_Fail.name(), null);
                }
            }

            @Override
            public void onFailure(Call<PublicRetCode> call, Throwable t) {
                // Network or conversion failures post the same fail event as a rejected reply, so
                // subscribers cannot tell them apart.
                emitStoreChange(Event.UnitSet_Fail.name(),null);
            }
        });
    }

    @Override
    public StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }
}
