/*
 * Shows a centered, non-cancelable VIP purchase prompt. It greets the stored user by nickname,
 * shows the single product's price on its buy button, and requires the agreement check before
 * handing off. The constructor sizes the window, binds views, then sets listeners, the greeting
 * and the agreement link, in that order. setData supplies the MemberInfo and the price text.
 * Pressing buy with the check set, or accepting in the follow-up agreement dialog, dismisses this
 * dialog and passes the stored MemberInfo to the registered CallBack.
 */
package com.fenvirio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivanex.R;
import com.brivanex.abp.payment.model.GoodsInfo;
import com.brivanex.abp.payment.model.MemberInfo;
import com.brivanex.abp.payment.util.PayUtils;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.system.DensityUtils;
import com.brivanex.util.LanguageUtil;

import java.util.List;

public class VipToBuyDialog extends Dialog {

    private ImageView ivClose;
    private TextView tvUserName;
    private TextView tvBuyVip;
    private ImageView ivAgree;
    private TextView tvAgree;

    /**
     * Receives the buy hand-off. It may stay null, in which case buying only dismisses the dialog.
     */
    private CallBack mCallBack;

    /**
     * Set by setData and passed unchanged to the callback. It stays null if setData was never
     * called with a non-null value.
     */
    private MemberInfo mMemberInfo;

    public VipToBuyDialog(@NonNull Context context) {
        super(context, R.style.DialogFullStyle);
        setContentView(R.layout.vip_dialog_to_buy_vip);

        // Together these keep the dialog open on outside touches and Back, so it closes only
        // through the close icon or a buy.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // initView must run before initListener, initData and initAgreement, since all three
        // dereference the bound views.
        initWH();
        initView();
        initListener();
        initData();
        initAgreement();
    }

    private void initWH() {
        if (getWindow()==null) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width leaves a 33dp margin on each side. For example, on a 1080px-wide screen at density
        // 3, the width is 1080 - 99*2 = 882px.
        lp.width = DensityUtils.getScreenW(getContext()) - DensityUtils.dip2px(getContext(), 33)*2;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        ivClose = findViewById(R.id.ivClose);
        tvUserName = findViewById(R.id.tvUserName);
        tvBuyVip = findViewById(R.id.tvBuyVip);
        ivAgree = findViewById(R.id.ivAgree);
        tvAgree = findViewById(R.id.tvAgree);
    }

    private void initListener(){
        ivClose.setOnClickListener(v -> dismiss());

        tvBuyVip.setOnClickListener(v->{
            // The selected state of ivAgree is the agreement flag. Its image is swapped alongside
            // it so the two stay in step.
            if (ivAgree.isSelected()) {
                showPayDialog();
            } else {
                // Without agreement, a second dialog asks for it. Accepting there sets the check
                // and continues straight to payment.
                VipToAgreeDialog dialog = new VipToAgreeDialog(getContext());
                dialog.setCallBack(()->{
                    ivAgree.setSelected(true);
                    ivAgree.setImageResource(R.drawable.ic_vip_agree_seleted);

                    showPayDialog();
                });
                dialog.show();
            }
        });

        ivAgree.setOnClickListener(v->{
            if (ivAgree.isSelected()) {
                ivAgree.setSelected(false);
                ivAgree.setImageResource(R.drawable.ic_vip_agree_normal);
            } else {
                ivAgree.setSelected(true);
                ivAgree.setImageResource(R.drawable.ic_vip_agree_seleted);
            }
        });
    }

    /**
     * Dismisses first and then notifies, so the callback can open its next screen with this dialog
     * already gone.
     */
    private void showPayDialog() {
        dismiss();
        if (mCallBack!=null) {
            mCallBack.onBuyVip(mMemberInfo);
        }
    }

    private void initData(){
        MyInformation.DataBean myInformationData = MyPreferences.getMyInformationData();
        if (myInformationData!=null) {
            String nickname = myInformationData.getNickname();
            // The greeting is the two string resources with the nickname between them. If no
            // stored information exists, the layout's default text stays.
            String text = getContext().getString(R.string.text_vip_1) + nickname + getContext().getString(R.string.text_vip_2);
            tvUserName.setText(text);
        }
    }

    private void initAgreement() {
        // Needed so that clicks on a ClickableSpan inside this TextView are delivered.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        // 创建SpannableString
        String allText = getContext().getString(R.string.text_vip_agree_2);
        SpannableString spannableString = new SpannableString(allText);
        // 获取监听的字符串
        String keyWords = getContext().getString(R.string.text_vip_agree_1);
        // The clickable range is the first occurrence of the keyword string within the full
        // agreement sentence. If the keyword is absent, the text is shown with no link.
        int start = allText.indexOf(keyWords);
        if (start >= 0) {
            // 监听
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    String url = "https://s0.example/help/global/pro_vip.html";
                    // The page address gets a language suffix from LanguageUtil and is handed to
                    // the in-app web activity through the "url" extra.
                    url += LanguageUtil.getWebLanguage(getContext());
                    Intent intent = new Intent(getContext(), PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // 不显示下划线
                    ds.setUnderlineText(false);
                    ds.setColor(getContext().getColor(R.color.color_349cf5));
                }
            };
            // For example, a keyword found at index 10 with length 6 spans indices 10 to 16, with
            // the end exclusive.
            int end = start + keyWords.length();
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAgree.setText(spannableString);
    }

    public void setData(MemberInfo memberInfo) {
        if (memberInfo==null) {
            return;
        }
        mMemberInfo = memberInfo;

        List<GoodsInfo> goodsInfos = memberInfo.getData();
        // Price text is set only when exactly one product is present. With zero or several
        // products the button text is unchanged, but mMemberInfo is still stored.
        if (goodsInfos==null || goodsInfos.size()!=1) {
            return;
        }
        GoodsInfo goodsInfo = goodsInfos.get(0);

        String priceUnit = PayUtils.getPriceUnit(getContext(), goodsInfo.getCny(), goodsInfo.getUsd());
        double price = PayUtils.getPrice(getContext(), goodsInfo.getCny(), goodsInfo.getUsd());
        String text = getContext().getString(R.string.Home_Advance_BuyNow) + " " + priceUnit + price;
        tvBuyVip.setText(text);
    }

    public interface CallBack {
        void onBuyVip(MemberInfo memberInfo);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

}
