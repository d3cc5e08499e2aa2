/*
 * Controls a user panel inside an existing layout rather than being a View itself. The constructor
 * looks up child views under the given root and wires their click handlers. bindUseData redraws
 * the panel from the login and VIP state in MyPreferences, and loginOut clears the login, redraws,
 * and posts LoginEvent(false) on EventBus. The upgrade flow goes from a product request to
 * VipToBuyDialog, then VipToPayDialog, then order creation, and finally Alipay or WeChat payment.
 * One lazily created LoadingDialog is shared by every request and dismissed in each result
 * callback.
 */
package com.brivanex.main.view;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.SelectSharePopupWindow;

import com.bumptech.glide.Glide;
import com.brivanex.R;
import com.brivanex.abp.payment.model.MemberInfo;
import com.brivanex.abp.setting.act.AboutActivity;
import com.brivanex.abp.setting.act.MsgListAct;
import com.brivanex.abp.setting.act.SelectLanguageAct;
import com.brivanex.abp.setting.act.SettingActivity;
import com.brivanex.event.LoginEvent;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.DateUtils;
import com.brivanex.widget.LoadingDialog;
import com.brivanex.wxapi.WxKeFu;
import com.google.android.material.imageview.ShapeableImageView;
import com.fenvirio.act.LoginNewAct;
import com.fenvirio.com.ComPay;
import com.fenvirio.com.ComPayRequest;
import com.fenvirio.dialog.VipToBuyDialog;
import com.fenvirio.dialog.VipToPayDialog;
import com.fenvirio.pay.AliPay;
import com.fenvirio.pay.WxPay;

import org.greenrobot.eventbus.EventBus;

public class LeftView {

    private View llLogin;//点击登录块
    private TextView tvUserName;    //名字
    private TextView tvUserId;//ID
    private ShapeableImageView ivUserIcon;//头像
    private ImageView ivVipIcon; //vip图标
    private TextView tvVipType;//VIP类型
    private TextView tvVipTime;//过期到期时间
    private View llVipBg;//vip背景色
    private View llUpdateVip;//升级会员
    private View llNotice;//消息通知
    private View llKf;//客服
    private View llSetting;//设置
    private View llLanguage;//语言设置
    private View viewSharePosition;//分享位置
    private View llShare;//分享
    private View llAbout;//关于
    private View llLoginOut;//退出登录
    private final Activity mActivity;

    private LoadingDialog mLoading;

    /**
     * Created on first use and then reused for every request in this panel.
     */
    protected LoadingDialog getLoading() {
        if (mLoading == null) {
            mLoading = new LoadingDialog(mActivity);
        }
        return mLoading;
    }

    /**
     * findView must run before initListener because the listeners use the looked-up fields.
     * Neither step fills in user data, so callers still need bindUseData.
     */
    public LeftView(View root, Activity activity) {
        this.mActivity = activity;
        findView(root);
        initListener();
    }

    private void findView(View view) {
        ivUserIcon = view.findViewById(R.id.ivUserIcon);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvUserId = view.findViewById(R.id.tvUserId);
        llLogin = view.findViewById(R.id.llLogin);
        llVipBg = view.findViewById(R.id.llVipBg);
        tvVipType = view.findViewById(R.id.tvVipType);
        ivVipIcon = view.findViewById(R.id.ivVipIcon);
        tvVipTime = view.findViewById(R.id.tvVipTime);
        llUpdateVip = view.findViewById(R.id.llUpdateVip);
        llUpdateVip = view.findViewById(R.id.llUpdateVip);
        llNotice = view.findViewById(R.id.llNotice);
        llKf = view.findViewById(R.id.llKf);
        llSetting = view.findViewById(R.id.llSetting);
        llLanguage = view.findViewById(R.id.llLanguage);
        llShare = view.findViewById(R.id.llShare);
        llAbout = view.findViewById(R.id.llAbout);
        llLoginOut = view.findViewById(R.id.llLoginOut);
        viewSharePosition = view.findViewById(R.id.viewSharePosition);


        // Parts that depend on login stay hidden until bindUseData decides what to show.
        tvUserName.setVisibility(View.GONE);
        tvUserId.setVisibility(View.GONE);
        llLogin.setVisibility(View.GONE);
        llVipBg.setVisibility(View.GONE);
        llUpdateVip.setVisibility(View.GONE);
        llLoginOut.setVisibility(View.GONE);

    }


    private void initListener() {

        llLogin.setOnClickListener(v -> {
            LoginNewAct.start(v.getContext());
        });

        //升级会员点击
        llUpdateVip.setOnClickListener(v -> {
            // A logged-out user is sent to login and no products are requested.
            if (!MyPreferences.isLogin()) {
                LoginNewAct.start(v.getContext());
                return;
            }
            // The loading dialog is dismissed on both success and failure. Only success opens the
            // buy dialog; failure shows nothing.
            getLoading().show();
            ComPayRequest.requestProducts(mActivity, new ComPayRequest.ProductsCallBack() {
                @Override
                public void requestProductsOnSuccess(MemberInfo memberInfo) {
                    getLoading().dismiss();
                    showVipBuyDialog(memberInfo);
                }

                @Override
                public void requestProductsOnFailure() {
                    getLoading().dismiss();
                }
            });
        });

        //消息通知
        llNotice.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MsgListAct.class);
            v.getContext().startActivity(intent);
        });

        //客服
        llKf.setOnClickListener(v -> {
            //客服
            WxKeFu.startKeFu(v.getContext());
        });
        //设置
        llSetting.setOnClickListener(v -> {
            //设置
            Intent intent = new Intent(v.getContext(), SettingActivity.class);
            ((Activity) v.getContext()).startActivityForResult(intent, 1050);
        });

        llLanguage.setOnClickListener(v -> {
            //语言设置
            Intent intent = new Intent(v.getContext(), SelectLanguageAct.class);
            v.getContext().startActivity(intent);
        });

        llShare.setOnClickListener(v -> {
            //分享
            SelectSharePopupWindow sharePopupWindow = new SelectSharePopupWindow(v.getContext());
            // The share popup is anchored to the viewSharePosition view, at the bottom and centred
            // horizontally.
            sharePopupWindow.showAtLocation(viewSharePosition, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        });
        llAbout.setOnClickListener(v -> {
            //关于
            Intent intent = new Intent(v.getContext(), AboutActivity.class);
            v.getContext().startActivity(intent);
        });
        // Does the same as calling the public loginOut.
        llLoginOut.setOnClickListener(v -> {
            //退出登录
            loginOut();
        });
    }


    /**
     * Every login-dependent view is first hidden and the avatar reset, so repeated calls leave no
     * state from an earlier user. Then three cases apply: logged out shows login and upgrade;
     * logged in without VIP shows name, ID, logout and upgrade; VIP shows the VIP card instead of
     * upgrade.
     */
    public void bindUseData() {
        llLogin.setVisibility(View.GONE);
        tvUserName.setVisibility(View.GONE);
        tvUserId.setVisibility(View.GONE);
        llVipBg.setVisibility(View.GONE);
        llUpdateVip.setVisibility(View.GONE);
        llLoginOut.setVisibility(View.GONE);
        // Without this reset, a previous user's avatar would stay visible after logout, because
        // Glide only loads when an avatar URL exists.
        ivUserIcon.setImageResource(R.drawable.ic_default_avatar);
        if (MyPreferences.isLogin()) {
            llLoginOut.setVisibility(View.VISIBLE);
            tvUserName.setVisibility(View.VISIBLE);
            tvUserId.setVisibility(View.VISIBLE);
            MyInformation.DataBean dataBean = MyPreferences.getMyInformationData();
            // The stored profile may be null. In that case the name and avatar are skipped, but
            // the ID below is still set from the stored user number.
            if (dataBean != null) {
                String userName = dataBean.getNickname();
                tvUserName.setText(userName);
                if (!TextUtils.isEmpty(dataBean.getAvatar())) {
                    Glide.with(ivUserIcon.getContext()).load(dataBean.getAvatar()).into(ivUserIcon);
                }
            }
            String userId = "ID：" + MyPreferences.getUserNo();
            tvUserId.setText(userId);
            if (MyPreferences.isVip()) { //如果会员
                llVipBg.setVisibility(View.VISIBLE);
                // Super VIP uses the lifetime background and a fixed label instead of an expiry
                // date.
                if (MyPreferences.isSuperVip()) {
                    llVipBg.setBackgroundResource(R.drawable.bg_lifetime_vip_image);
                    ivVipIcon.setImageResource(R.drawable.ic_diamonds_3);
                    tvVipType.setText(tvVipType.getContext().getString(R.string.Home_Settings_PermanentMember));
                    String time = tvVipTime.getContext().getString(R.string.text_left_view_2) + ": " + tvVipTime.getContext().getString(R.string.text_left_view_1);
                    tvVipTime.setText(time);
                } else {
                    llVipBg.setBackgroundResource(R.drawable.bg_normal_vip_image);
                    ivVipIcon.setImageResource(R.drawable.ic_diamonds_4);
                    tvVipType.setText(tvVipType.getContext().getString(R.string.text_left_view_3));
                    if (dataBean != null) {
                        // The expiry is normalised to year-month-day and split into ints, then
                        // joined without zero padding, so a month of 3 shows as 3, not 03.
                        String time = DateUtils.formatDateToYyyyMmDd(dataBean.getVipExpireTime());
                        int m_year = DateUtils.fromDateStrToYear(time);
                        int m_month = DateUtils.fromDateStrToMonth(time);
                        int m_day = DateUtils.fromDateStrToDay(time);
                        String label = tvVipTime.getContext().getString(R.string.text_left_view_2) + ": " + m_year + "-" + m_month + "-" + m_day;
                        tvVipTime.setText(label);
                    }
                }
            } else {
                llUpdateVip.setVisibility(View.VISIBLE);
            }
        } else {
            llUpdateVip.setVisibility(View.VISIBLE);
            llLogin.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The login is cleared before bindUseData so the panel redraws as logged out. The event is
     * posted last so other subscribers see the cleared state.
     */
    public void loginOut() {
        MyPreferences.clearLogin();
        bindUseData();
        LoginEvent loginEvent = new LoginEvent(false);
        EventBus.getDefault().post(loginEvent);
    }


    private void showVipBuyDialog(MemberInfo memberInfo) {
        VipToBuyDialog dialog = new VipToBuyDialog(mActivity);
        // The buy dialog passes the chosen MemberInfo on to the pay dialog.
        dialog.setCallBack(this::showVipSelectPayDialog);
        dialog.show();
        dialog.setData(memberInfo);
    }

    private void showVipSelectPayDialog(MemberInfo memberInfo) {
        VipToPayDialog toPayDialog = new VipToPayDialog(mActivity);
        // The pay dialog supplies the product, pay type, coupon, amount and remark for the order
        // request. The result comes back through exactly one of the callbacks below: the order
        // path launches Alipay, the prepay path launches WeChat, and either failure only hides the
        // loading dialog.
        toPayDialog.setCallBack((productId, payType, couponId, cny, remark) -> {
            getLoading().show();
            ComPayRequest.requestCreateOrder(mActivity, new ComPayRequest.CreateOrderCallBack() {
                @Override
                public void requestCreateOrderOnSuccess(String orderId, String orderRequestBody, String sign, double amount) {
                    getLoading().dismiss();
                    new AliPay(new AliPay.CallBack() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(mActivity, R.string.Home_Settings_PaymentSuccess, Toast.LENGTH_SHORT).show();
                            // A successful Alipay payment is reported to ComPay with the channel
                            // name and the order amount from the server.
                            ComPay.paySuccess(mActivity, "Alipay", amount);
                        }

                        @Override
                        public void onFailure() {
                            Toast.makeText(mActivity, R.string.Home_Settings_Cancellation, Toast.LENGTH_SHORT).show();
                        }
                    }).toAliPay(mActivity, orderId, orderRequestBody, sign, amount);

                }

                @Override
                public void requestCreateOrderOnFailure() {
                    getLoading().dismiss();

                }

                @Override
                public void requestPreWechatPayOnSuccess(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, long timeStamp, String sign) {
                    getLoading().dismiss();
                    // No result callback is passed to WxPay.toWeChat, so the amount is saved in
                    // ComPay before the payment starts.
                    ComPay.setWxSaveCny(cny);
                    WxPay.toWeChat(mActivity, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
                }

                @Override
                public void requestPreWechatPayOnFailure() {
                    getLoading().dismiss();
                }
            }, productId, payType, couponId, remark, cny);
        });
        toPayDialog.show();
        toPayDialog.setData(memberInfo);
    }

}
