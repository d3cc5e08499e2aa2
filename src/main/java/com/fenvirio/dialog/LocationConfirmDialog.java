/*
 * Centered confirm dialog, 87% of the screen width, built in onCreate, with confirm and cancel
 * buttons and an agreement line in which one phrase is a link. Confirm dismisses and then calls
 * CallBack.onConfirm; cancel only dismisses. The linked phrase opens PublicWebViewAct with a fixed
 * page address passed as the "url" extra.
 */
package com.fenvirio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.util.system.DensityUtils;

/**
 * description：定位提示信息弹窗
 */
public class LocationConfirmDialog extends Dialog {

    private TextView tvConfirm, tvCancel, tvAgreement;
    private CallBack mCallBack;

    /**
     * Views are inflated in onCreate, not here, so the layout exists only once the dialog is first
     * shown; setCallBack can be called before that.
     */
    public LocationConfirmDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_location_confirm);
        initWH();
        initView();
        initListener();
        initAgree();
    }

    private void initWH() {
        int screenW = DensityUtils.getScreenW(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 87% of the screen, truncated: a screen 1080 pixels wide gives 939.
        lp.width = (int) (screenW * 0.87);

        getWindow().setAttributes(lp);
    }

    private void initView() {
        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        tvAgreement = findViewById(R.id.tvAgreement);
    }

    private void initListener() {
        //确定
        tvConfirm.setOnClickListener(v -> {
            // The dialog is dismissed even when no callback is set.
            dismiss();
            if (mCallBack == null)
                return;
            mCallBack.onConfirm();
        });
        //取消
        tvCancel.setOnClickListener(v -> dismiss());
    }

    private void initAgree() {
        // LinkMovementMethod is what makes the ClickableSpan respond to taps; without it the
        // phrase would only be drawn differently.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        String originStr = getContext().getString(R.string.dialog_location_confirm_text_5);
        SpannableString spannableString = new SpannableString(originStr);

        String key = getContext().getString(R.string.dialog_location_confirm_text_6);
        // The phrase is searched for inside the full text; if a translation does not contain it,
        // index is -1 and the text is shown with no link.
        int index = originStr.indexOf(key);
        if (index >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // The phrase is drawn without an underline, in a fixed color parsed from a hex
                    // string.
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#349CF5"));
                }

                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(getContext(), PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://s0.docs-host.example/help/global/tide_privacy_sdk.html");
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }, index, index + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }
        tvAgreement.setText(spannableString);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void onConfirm();
    }
}
