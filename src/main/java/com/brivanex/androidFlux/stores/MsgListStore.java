/*
 * Fetches the system message list from the server, caches each message in the local database and
 * reports the result as store events. onAction routes a MsgList PublicAction's parameter map to
 * msgList, which enqueues an asynchronous call. On HTTP 200 with a non-empty body, the callback
 * resets the unread-message counter, parses the JSON into Msg, writes every entry to the database
 * and then posts MsgList with the Msg. A null body, a non-200 status, a read error or a transport
 * failure posts MsgList_Fail instead.
 */
package com.brivanex.androidFlux.stores;

import com.brivanex.abp.setting.model.Msg;
import com.brivanex.androidFlux.actions.Action;
import com.brivanex.androidFlux.actions.PublicAction;
import com.brivanex.db.DBHelper.DBMsgHelper;
import com.brivanex.db.db.model.MsgBean;
import com.brivanex.network.HttpUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MsgListStore extends Store {

    private String tag = getClass().getName();

    public class MainStoreEvent extends StoreChangeEvent {

        public MainStoreEvent(String operationType, Object object) {
            super(operationType, object);
        }
    }

    public enum Event {
        MsgList,
        MsgList_Fail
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

            Loger.i(tag, "-----MsgList:" + operationType);

            //事件数据
            PublicAction.PublicActionEntity entity = (PublicAction.PublicActionEntity) action.getData();

            switch (Event.valueOf(operationType)) {
                case MsgList://消息列表
                    Loger.i(tag, "onAction MsgList");
                    msgList(entity.getObjMap(), operationType);
                    break;
            }

        }
    }

    /**
     * 消息列表
     * @param objMap
     * @param operationType
     */
    private void msgList(final Map<String, Object> objMap, final String operationType) {
        Loger.i(tag, "action MsgList");

        HttpUtil.getInstance().apiSetting().sysMsgList(objMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Retrofit leaves body null for non-2xx responses, so those replies also take this
                // branch rather than reaching the status check below.
                ResponseBody body = response.body();
                // A missing body posts MsgList_Fail and returns.
                if (body == null) {
                    emitStoreChange(Event.MsgList_Fail.name(), null);
                    return;
                }
                try {
                    String str = body.string();
                    // A body string that StringUtils judges empty posts no event at all, whatever
                    // the status.
                    if (!StringUtils.isStringNull(str)) {
                        if (response.code() == 200) {
                            //清空未读消息数量
                            MyPreferences.setMsgNumber(0);

                            // The unread counter is already zeroed before parsing. writeToDb runs
                            // before the event, so subscribers that query the database on MsgList
                            // see the new rows.
                            Msg msg = (Msg) JsonParserHelper.getInstance().gsonObj(str, Msg.class);
                            //存储数据库
                            writeToDb(msg);
                            emitStoreChange(operationType, msg);

                        } else {
                            String eventName = Event.MsgList_Fail.name();
                            emitStoreChange(eventName, null);
                        }
                    }

                } catch (IOException e) {
                    // A read error posts MsgList_Fail.
                    e.printStackTrace();
                    emitStoreChange(Event.MsgList_Fail.name(), null);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                String eventName = Event.MsgList_Fail.name();
                emitStoreChange(eventName, null);
            }
        });
    }

    /**
     * 存储到本地数据库
     * @param msg
     */
    private void writeToDb(Msg msg) {
        List<Msg.DataBean> data = msg.getData();
        if (data == null || data.isEmpty()) {
            return;
        }

        MsgBean msgBean = null;

        // Each entry becomes its own MsgBean stamped with the current user number and push token
        // from preferences; for example, three entries give three insert calls.
        for (Msg.DataBean dataBean : data) {

            long createTime = dataBean.getCreatetime();
            long userNo = MyPreferences.getUserNo();
            String pushToken = MyPreferences.getPushToken();
            // A fresh Gson serializes the parsed entry back to JSON, so the whole entry is stored
            // as text in jsonStr.
            String jsonStr = new Gson().toJson(dataBean);

            msgBean = new MsgBean();
            msgBean.setCreateTime(createTime);
            msgBean.setAppToken(pushToken);
            msgBean.setJsonStr(jsonStr);
            msgBean.setUserNo(userNo);

            Loger.i(tag, "--msgBean:" + msgBean.toString());

            DBMsgHelper.getInstance().insert(msgBean);
        }


    }

    @Override
    public StoreChangeEvent changeEvent(String operationType, Object object) {
        return new MainStoreEvent(operationType, object);
    }
}
