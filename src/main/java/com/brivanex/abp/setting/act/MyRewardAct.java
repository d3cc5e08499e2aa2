package com.brivanex.abp.setting.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivanex.R;
import com.brivanex.abp.setting.adapter.MyRewardAdapter;
import com.brivanex.androidFlux.actions.PublicActionsCreator;
import com.brivanex.androidFlux.dispatcher.Dispatcher;
import com.brivanex.androidFlux.stores.MyRewardStoe;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.module.bean.other.RewardsListBeans;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.service.SyncUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * Shows rewards from the cached profile in this order: unclaimed rewards, one title row, then
 * claimed rewards. The header shows the collected count, and tapping a row may claim it.
 */
public class MyRewardAct extends Activity implements BaseQuickAdapter.OnItemChildClickListener {
    private Dispatcher dispatcher;
    private PublicActionsCreator actionsCreator;
    private MyRewardStoe store;
    String tag = "MyRewardAct";
    private TextView title;
    private RecyclerView mRecyclerView;
    private List<RewardsListBeans> rewardsList;
    private MyRewardAdapter myRewardAdapter;
    private MyInformation.DataBean data;
    public int position;
    private TextView tvreceive;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_my_reward);
        initView();
        initDependencies();
        // Must precede initUI, which builds the adapter on rewardsList and reads data for the
        // header.
        initdata();
        initUI();
    }


    private void initView() {
        title = (TextView) findViewById(R.id.title);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        //返回键
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }


    private void initdata() {
        if (rewardsList == null) {
            rewardsList = new ArrayList<RewardsListBeans>();
        }

        // The same list instance is cleared and refilled, so the adapter built on it sees the new
        // contents.
        rewardsList.clear();

            //拿到MyInfomation中的数据
        data = MyPreferences.getMyInformationData();
        // With no cached profile or no rewards, the list stays empty and has no title row.
        if (data == null) return;
        //0未完成1，将未完成的奖励添加到列表中，2，将标题添加到列表中，3，将完成的奖励添加到列表中
        if (data.getRewardsList() == null || data.getRewardsList().isEmpty()) return;
        Loger.i(tag, "奖励数据:" + rewardsList.size());

        //将未完成的奖励添加到列表中
        for (int i = 0; i < data.getRewardsList().size(); i++) {
            // 0，奖励未被领取--1，奖励已被领取
            MyInformation.DataBean.RewardsListBean rewardBean = data.getRewardsList().get(i);
            // hasGotReward 0 means unclaimed. Those rows go before the title, and claimed rows (1)
            // go after it. Any other value is shown in neither section.
            if (rewardBean.getHasGotReward() == 0) {
                rewardBean.setItemType(0);
                RewardsListBeans mRewardsListBeans = new RewardsListBeans(0, rewardBean);
                rewardsList.add(mRewardsListBeans);
            }
        }
        //添加标题
        RewardsListBeans titleBean = new RewardsListBeans(1);
        rewardsList.add(titleBean);
        //将完成的奖励添加到列表中
        for (int i = 0; i < data.getRewardsList().size(); i++) {
            // 0，奖励未被领取--1，奖励已被领取
            MyInformation.DataBean.RewardsListBean rewardBean = data.getRewardsList().get(i);
            if (rewardBean.getHasGotReward() == 1) {
                RewardsListBeans mRewardsListBeans = new RewardsListBeans(0, rewardBean);
                rewardsList.add(mRewardsListBeans);
            }
        }
    }

    private void initUI() {
        title.setText(StringUtils.getString(R.string.Home_Settings_MyReward));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        myRewardAdapter = new MyRewardAdapter(rewardsList);
        View header = View.inflate(this, R.layout.my_reward_header, null);
        TextView tvShares = header.findViewById(R.id.tvShares);
        tvShares.setText(data.getSpotsCollectedCount() + "");
        mRecyclerView.removeAllViews();
        myRewardAdapter.removeAllFooterView();
        myRewardAdapter.addHeaderView(header);
        mRecyclerView.setAdapter(myRewardAdapter);
        myRewardAdapter.setOnItemChildClickListener(this);

    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MyInformation.DataBean.RewardsListBean date = rewardsList.get(position).getDate();
        if (date.getHasGotReward()==0){
            // Claiming needs the collected count to reach the reward's required count. For
            // example, 8 collected against 10 required shows a toast and sends nothing.
            if (data.getSpotsCollectedCount()<date.getReward().getSpotsCollectedCounts()){
                ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_Undercontribution));
            }else {
                // Keeps the tapped row's label so the success event can restyle it.
                tvreceive = (TextView)view.findViewById(R.id.tvreceive);
              ContributionValue(rewardsList.get(position).getDate().getReward().getRewardKey());
            }
        }else {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_AwardsHaveBeenReceived));
        }
    }
    /*
          贡献值审核
        */
    private void ContributionValue(String rewardKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("rewardKey", rewardKey);
        String type = MyRewardStoe.Event.RemindSet.name();
        actionsCreator.sendMessageObjMap(type, map, "");
    }
    @Subscribe
    public void onEventMainThread(Object event_) {
        if (event_ instanceof MyRewardStoe.MainStoreEvent) {
            String type = ((MyRewardStoe.MainStoreEvent) event_).getOperationType();
            Loger.i(tag, "type:" + type);
            switch (MyRewardStoe.Event.valueOf(type)) {
                //贡献值 领取成功
                case RemindSet:
                    // The label is grayed at once. The list is rebuilt only after updateUserInfo
                    // refreshes the cached profile.
                    tvreceive.setText(StringUtils.getString(R.string.Home_Settings_AlreadyReceived));
                    tvreceive.setBackgroundResource(R.drawable.bg_my_reward_gray);
                    SyncUtil.getInstance().updateUserInfo(() -> {
                        initdata();
                        myRewardAdapter.setNewData(rewardsList);
                        myRewardAdapter.notifyDataSetChanged();
                    });
                    ToastHelper.getInstance().showToast("领取成功");
                    break;
                //贡献值 领取失败返回数据
                case RemindSet_Fail:
                    // A failure is only logged, and the label keeps its previous state.
                    Loger.i(tag, "领取失败");
                    break;
            }
        }
    }

    //初始化共有对象
    private void initDependencies() {
        dispatcher = Dispatcher.get();
        actionsCreator = new PublicActionsCreator(dispatcher);
        store = new MyRewardStoe();
        // Paired with the unregister in onDestroy.
        dispatcher.register(this, store);
    }

    //注册对象解除
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dispatcher.unregister(this, store);
    }

}
