/*
 * Shows stored system messages in a paged, pull-to-refresh list and asks the server for new ones
 * through the Flux dispatcher. On open it resets the unread counter, loads the first page from the
 * local message database and then sends a request. When the store posts MsgList or MsgList_Fail,
 * the first page is reloaded from the database, so the list is filled from the database and not
 * from the response itself. Scrolling to the end loads the next page, using the last item's
 * creation time as the cursor. The clear button deletes all stored messages after confirmation,
 * and it is dimmed and unclickable while the list is empty.
 */
package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivanex.R;
import com.brivanex.abp.setting.adapter.MsgListAdapter;
import com.brivanex.androidFlux.actions.PublicActionsCreator;
import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.androidFlux.stores.MsgListStore;
import com.brivanex.db.DBHelper.DBMsgHelper;
import com.brivanex.db.db.model.MsgBean;
import com.brivanex.network.api.ParamSettingApi;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.fenvirio.dialog.TipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class MsgListAct extends Activity {
    private final String tag = getClass().getName();
    private TextView title;
    private ImageView ivRight;

    private RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private MsgListAdapter adapter;
    /**
     * Shared by addData, setAdapter, clearShow and dialogDelete. A refresh replaces this reference
     * with the database result, which is why setAdapter passes the current reference to the
     * adapter on every call.
     */
    List<MsgBean> msgBeanList = new ArrayList<>();

    private Dispatcher dispatcher;
    private PublicActionsCreator actionsCreator;
    private MsgListStore store;

    //初始化
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_notice);
        initView();

        // Opening the screen resets the unread message count to zero.
        MyPreferences.setMsgNumber(0);

        // Must run before initAdapter, because requestData inside it uses actionsCreator. initUi
        // also runs first so the RecyclerView has its layout manager before an adapter is set.
        initDependencies();
        initUi();
        initAdapter();
    }

    private void initView() {
        title =  findViewById(R.id.title);
        ivRight =  findViewById(R.id.ivRight);

        mRecyclerView = findViewById(R.id.mRecyclerView);
        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        //右侧清除按钮
        ivRight.setOnClickListener(v -> dialogDelete());
        //返回键
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }

    private void initUi() {
        ivRight.setImageResource(R.drawable.system_clear);
        title.setText(StringUtils.getString(R.string.Home_Settings_SystemNotice));
        ivRight.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        clearShow();//处理标题右上角清除按钮是否需要展示与点击
    }

    private void initAdapter() {
        // Runs before the load-more listener is attached because setAdapter creates the adapter
        // here. Without this call, adapter would still be null on the next line.
        addData(true);

        adapter.setOnLoadMoreListener(() -> addData(false), mRecyclerView);

        // Pull-to-refresh sends a server request and does not read the database. The spinner stops
        // in addData once the store event arrives, or at once if there is no push token.
        mSwipeRefreshLayout.setOnRefreshListener(this::requestData);

        requestData();
    }

    private void addData(boolean isRefresh) {
        // A cursor of 0 is used for a refresh. For load-more it is the creation time of the last
        // shown item, so if that item has createTime 500 the query is loadCreatTime(500).
        long createTime = 0;
        if (!isRefresh && msgBeanList != null && !msgBeanList.isEmpty()) {
            MsgBean bean = msgBeanList.get(msgBeanList.size() - 1);
            createTime = bean.getCreateTime();
        }
        List<MsgBean> tempList = DBMsgHelper.getInstance().loadCreatTime(createTime);
        Loger.i(tag, createTime + "--tempList:" + tempList.size());
        // On refresh the database result becomes the list itself. On load-more its rows are
        // appended.
        if (isRefresh) {
            msgBeanList.clear();
            msgBeanList = tempList;
        } else {
            msgBeanList.addAll(tempList);
        }
        setAdapter();
        // A page with fewer than 10 rows, for example 4, ends load-more for good. A page of
        // exactly 10 leaves it on, and the next scroll queries again.
        if (tempList.size() < 10) {
            adapter.loadMoreEnd(true);
        }
        adapter.loadMoreComplete();
        // Stops the pull-to-refresh spinner if it was started by a swipe.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Without a stored push token nothing is sent, and the first page is reloaded from the database at once.
     */
    private void requestData() {
        Loger.i(tag, "initData");
        String type = MsgListStore.Event.MsgList.name();
        Map<String, Object> param = new HashMap<>();
        String token = MyPreferences.getPushToken();
        // When a token is present, the request goes out with 0L and the token. The list is left
        // unchanged until onEventMainThread receives the result event.
        if (!StringUtils.isStringNull(token)) {
            param = ParamSettingApi.getInstance().msgList(0L, token);
            actionsCreator.sendMessageObjMap(type, param, null);
        } else {
            addData(true);
        }
    }

    private void setAdapter() {
        Loger.i(tag, "setAdapter---msgBeanList:" + msgBeanList.size());
        // The first call creates and attaches the adapter. Later calls hand over the current list
        // reference, which addData may have swapped.
        if (adapter == null) {
            Loger.i(tag, "adapter == null");
            adapter = new MsgListAdapter(msgBeanList);
            mRecyclerView.setAdapter(adapter);
        } else {
            Loger.i(tag, "adapter != null");
            adapter.setNewData(msgBeanList);
            adapter.notifyDataSetChanged();
        }
        // Keeps the clear button state in step with every data change.
        clearShow();
    }

    //删除信息
    private void dialogDelete() {
        TipsDialog dialog = new TipsDialog(this);
        dialog.setTitleText(getString(R.string.Home_General_TipTitle));
        dialog.setContentText(getString(R.string.Home_Settings_ClearNotice));
        dialog.setConfirmText(getString(R.string.Home_General_Confirm));
        dialog.setCancelText(getString(R.string.Home_General_Cancel));
        dialog.setCallBack(new TipsDialog.CallBack() {
            @Override
            public void clickCancel() {
                dialog.dismiss();
            }

            @Override
            public void clickConfirm() {
                dialog.dismiss();
                // Deletes the stored messages and then empties the in-memory list, so setAdapter
                // shows an empty list and dims the clear button.
                DBMsgHelper.getInstance().del();
                msgBeanList.clear();
                setAdapter();
            }
        });
        dialog.show();
    }

    //控制标题右上角清除按钮
    private void clearShow() {
        // Both branches keep the button visible. Only opacity and clickability change: 0.5 and not
        // clickable when there is nothing to clear, 1 and clickable otherwise.
        if (msgBeanList == null || msgBeanList.isEmpty()) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setAlpha(0.5f);
            ivRight.setClickable(false);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setAlpha(1f);
            ivRight.setClickable(true);
        }
    }

    /**
     * Success and failure both reload the first page from the database and stop the spinner. Other
     * event types are ignored. Enum valueOf throws if the type string names no Event constant.
     */
    @Subscribe
    public void onEventMainThread(Object event_) {
        if (event_ instanceof MsgListStore.MainStoreEvent) {
            String type = ((MsgListStore.MainStoreEvent) event_).getOperationType();
            Loger.i(tag, "type:" + type);
            switch (MsgListStore.Event.valueOf(type)) {
                case MsgList:
                case MsgList_Fail:
                    addData(true);
                    return;
            }
        }

    }

    //初始化共有对象
    private void initDependencies() {
        // The same activity and store pair is unregistered in onDestroy. Until then the store's
        // events reach onEventMainThread.
        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new MsgListStore();
        dispatcher.register(this, store);
    }

    //注册对象解除
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatcher.unregister(this, store);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics session tracking, paired with the call in onPause.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
