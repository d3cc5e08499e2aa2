/*
 * Binds reward rows, where item type 0 uses item_my_reward and type 1 uses item_my_reward_head.
 * Only type 0 rows get data. An unclaimed reward shows the receive label, with a grey or normal
 * button depending on whether the user's stored collected-spot count meets the reward's
 * requirement. A claimed reward shows the received icon, label and a grey button. Both kinds then
 * show the reward amount and the required contribution.
 */
package com.brivanex.abp.setting.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivanex.R;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.module.bean.other.RewardsListBeans;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.StringUtils;

import java.util.List;

public class MyRewardAdapter extends BaseMultiItemQuickAdapter<RewardsListBeans, BaseViewHolder> {
    String tag = "MyRewardAdapter";

    public MyRewardAdapter(List<RewardsListBeans> data) {
        super(data);
        // These type codes must match what each RewardsListBeans returns as its item type, or the
        // row gets no layout.
        addItemType(0, R.layout.item_my_reward);
        addItemType(1, R.layout.item_my_reward_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardsListBeans item) {
        // The reward is read before the switch, so header rows must also carry a non-null reward
        // entry.
        MyInformation.DataBean.RewardsListBean date = item.getDate();
        switch (helper.getItemViewType()) {
            case 0:
                // Only 0 counts as unclaimed. Any other value takes the claimed branch.
                if (date.getHasGotReward() == 0) {
                    MyInformation.DataBean myInformationData = MyPreferences.getMyInformationData();
                    // With no stored user info, the background is not set, so a recycled view
                    // keeps whatever background it had before.
                    if (myInformationData != null) {
                        // For example, a need of 50 against a user count of 30 gives the grey
                        // button. 50 against 50 gives the normal one.
                        if (date.getReward().getSpotsCollectedCounts() > myInformationData.getSpotsCollectedCount()) {
                            helper.getView(R.id.tvreceive).setBackgroundResource(R.drawable.bg_my_reward_gray);
                        } else {
                            helper.getView(R.id.tvreceive).setBackgroundResource(R.drawable.bg_my_reward);
                        }
                    }
                    helper.setText(R.id.tvreceive, StringUtils.getString(R.string.Home_Settings_receive))
                            .setImageResource(R.id.ivprize, R.drawable.ic_home_reward);
                } else {
                    helper.setImageResource(R.id.ivprize, R.drawable.ic_home_brought)
                            .setText(R.id.tvreceive, StringUtils.getString(R.string.Home_Settings_AlreadyReceived))
                            .getView(R.id.tvreceive)
                            .setBackgroundResource(R.drawable.bg_my_reward_gray);
                }
                String membersStr = String.format(StringUtils.getString(R.string.Home_Settings_MembershipFee), date.getReward().getRewardVipDays());
                String pointStr = String.format(StringUtils.getString(R.string.Home_Settings_FishingPoint), date.getReward().getRewardSpotsCounts());
                // Zero VIP days shows the spot reward. Otherwise the VIP text wins, even when
                // spots are also given.
                String str = date.getReward().getRewardVipDays() == 0 ? pointStr : membersStr;
                helper.setText(R.id.tvmembers, str);
                String contribution = String.format(StringUtils.getString(R.string.Home_Settings_TheContributionValueNeedsToReach), date.getReward().getSpotsCollectedCounts());
                helper.setText(R.id.tvContribution, contribution);
                // The receive view is clickable on claimed rows too, so the click handler must
                // check hasGotReward itself.
                helper.addOnClickListener(R.id.tvreceive);
                break;
        }
    }
}
