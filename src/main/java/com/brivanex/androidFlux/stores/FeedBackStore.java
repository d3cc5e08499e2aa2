/*
 * Sends user feedback to the server and reports the outcome as store events. onAction accepts only
 * PublicAction types that name an Event constant, and for FeedBack it passes the action's
 * parameter map to feedback, which enqueues an asynchronous Retrofit call. The callback posts
 * FeedBack with the parsed model's data on HTTP 200. It posts FeedBack_Fail on any other status,
 * on a read error or on a transport failure, and posts nothing when the body text is empty.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.abp.setting.model.FeedBackModel;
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
 * 反馈
 */
public class FeedBackStore extends Store {

    private String tag = getClass().getName();

    public class MainStoreEvent extends StoreChangeEvent {

        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    public enum Event {
        FeedBack,
        FeedBack_Fail
    }

    @Override
    public void onAction(Action action) {

        if (action instanceof PublicAction) {

            //得到事件名称
            String operationType = action.getType();
            // valueOf throws for names outside Event, so any other action type is ignored here
            // before the payload cast below can run.
            try {
                Event.valueOf(operationType);
            } catch (Exception e) {
                return;
            }

            //事件数据
            PublicAction.PublicActionEntity entity = (PublicAction.PublicActionEntity) action.getData();

            // FeedBack_Fail is a valid name but has no case, so an incoming action of that type
            // passes through without effect.
            switch (Event.valueOf(operationType)) {
                case FeedBack:// 反馈
                    feedback(entity.getObjMap(), operationType);
                    break;
            }

        }
    }

    /**
     * 反馈
     *
     * @param objMap
     * @param operationType
     */
    private void feedback(final Map<String, Object> objMap, final String operationType) {
        HttpUtil.getInstance().apiFeedBack().feedback(objMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // On non-2xx statuses Retrofit leaves body null and fills errorBody, so the
                    // error text is read instead; string() consumes the stream, so the body is
                    // read only once.
                    ResponseBody body = response.body() != null ? response.body() : response.errorBody();
                    String str = body.string();
                    if (!StringUtils.isStringNull(str)) {
                        // Only 200 counts as success; another 2xx status such as 201 posts
                        // FeedBack_Fail even though the body was read.
                        if (response.code() == 200) {
                            FeedBackModel feedBackModel = (FeedBackModel) JsonParserHelper.getInstance().gsonObj(str, FeedBackModel.class);
                            emitStoreChange(operationType, feedBackModel.getData());
                        } else {
                            String eventName = Event.FeedBack_Fail.name();
                            emitStoreChange(eventName, null);
                        }
                    }

                } catch (IOException e) {
                    // A read error posts the failure event.
                    e.printStackTrace();
                    emitStoreChange(Event.FeedBack_Fail.name(), null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag, "fail:" + ErrorUtil.getErrorStr(t));
                String eventName = Event.FeedBack_Fail.name();
                emitStoreChange(eventName, null);
            }
        });
    }


    @Override
    public StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }
}
