/*
 * A full-width payment-method picker anchored to the bottom of the screen for a single VIP
 * product. It offers two mutually exclusive options, and the first starts selected. setData stores
 * the MemberInfo and writes the price onto the buy button. Pressing buy dismisses the dialog and,
 * when exactly one product is present, reports its id, name, CNY price, detail and the chosen
 * payMode string to the CallBack.
 */
package com.fenvirio.dialog;

import android.app.Dialog;
import android.content.Context;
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
import com.brivanex.util.system.DensityUtils;

import java.util.List;

public class VipToPayDialog extends Dialog {

    private ImageView ivClose;
    private View llWxPay;
    private ImageView ivWxSelected;
    private ImageView ivZfbSelected;
    private View llZfbPay;
    private TextView tvBuyVip;

    private MemberInfo mMemberInfo;

    private CallBack mCallBack;

    public VipToPayDialog(@NonNull Context context) {
        super(context, R.style.DialogFullStyle);
        setContentView(R.layout.vip_dialog_to_pay);

        setCanceledOnTouchOutside(false);
        // The dialog closes only through the close icon or the buy button, never by outside touch
        // or Back.
        setCancelable(false);

        initWH();
        initView();
        initListener();
    }

    private void initWH() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = DensityUtils.getScreenW(getContext());
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);
    }

    private void initView() {
        ivClose = findViewById(R.id.ivClose);
        llWxPay = findViewById(R.id.llWxPay);
        ivWxSelected = findViewById(R.id.ivWxSelected);
        ivZfbSelected = findViewById(R.id.ivZfbSelected);
        llZfbPay = findViewById(R.id.llZfbPay);
        tvBuyVip = findViewById(R.id.tvBuyVip);

        // The first option is selected here, so payMode has a value even if the user never taps
        // either row.
        ivWxSelected.setSelected(true);
        ivWxSelected.setImageResource(R.drawable.vip_ic_pay_selected);
    }

    private void initListener(){
        ivClose.setOnClickListener(v -> dismiss());

        // Each row selects its own indicator and clears the other, keeping exactly one selected.
        llWxPay.setOnClickListener(v->{
            ivWxSelected.setSelected(true);
            ivWxSelected.setImageResource(R.drawable.vip_ic_pay_selected);
            ivZfbSelected.setSelected(false);
            ivZfbSelected.setImageResource(R.drawable.vip_ic_pay_normal);
        });

        llZfbPay.setOnClickListener(v->{
            ivZfbSelected.setSelected(true);
            ivZfbSelected.setImageResource(R.drawable.vip_ic_pay_selected);
            ivWxSelected.setSelected(false);
            ivWxSelected.setImageResource(R.drawable.vip_ic_pay_normal);
        });

        tvBuyVip.setOnClickListener(v->{
            // The dialog is dismissed before validation, so missing or multi-product data closes
            // it without calling the callback.
            dismiss();
            if (mMemberInfo==null) {
                return;
            }
            List<GoodsInfo> goodsInfos = mMemberInfo.getData();
            if (goodsInfos==null || goodsInfos.size()!=1) {
                return;
            }
            GoodsInfo goodsInfo = goodsInfos.get(0);

            // Only ivWxSelected is read. Since the two indicators are kept exclusive, "not
            // selected there" means the other option.
            String payMode = ivWxSelected.isSelected()?"wechat":"alipay";
            if (mCallBack!=null) {
                // The price passed is always getCny(), whichever currency unit the button text
                // showed.
                mCallBack.onToPay(goodsInfo.getProid(), payMode, goodsInfo.getProname(), goodsInfo.getCny(), goodsInfo.getProdetail());
            }
        });
    }

    public void setData(MemberInfo memberInfo) {
        mMemberInfo = memberInfo;
        // The MemberInfo is stored even when the product list is empty or has several entries. The
        // buy handler then checks the list again and sends nothing.
        List<GoodsInfo> goodsInfos = memberInfo.getData();
        if (goodsInfos==null || goodsInfos.size()!=1) {
            return;
        }
        GoodsInfo goodsInfo = goodsInfos.get(0);

        String priceUnit = PayUtils.getPriceUnit(getContext(), goodsInfo.getCny(), goodsInfo.getUsd());
        double price = PayUtils.getPrice(getContext(), goodsInfo.getCny(), goodsInfo.getUsd());
        String text = getContext().getString(R.string.Home_Advance_BuyNow) + " " + priceUnit + price;
        tvBuyVip.setText(text);
    }


    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onToPay(long proId, String payMode, String proName, double price, String proDetail);
    }

}
