/*
 * Full-screen agreement prompt that can be closed only through its own close icon or confirm
 * button, since back presses and outside touches are turned off. The layout is built in onCreate,
 * which binds the content view, wires both buttons and then turns one phrase of the content text
 * into a link. Confirm dismisses and then calls onAgree, while close only dismisses. The link
 * opens PublicWebViewAct with a fixed page address followed by a suffix from
 * LanguageUtil.getWebLanguage.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.util.LanguageUtil;

/**
 * description：vip交易提示并确认弹窗
 */
public class VipToAgreeDialog extends Dialog {

    private TextView tvContent;
    private CallBack mCallBack;

    public VipToAgreeDialog(Context context) {
        super(context, R.style.DialogFullStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_to_agree);
        // With both turned off, neither a back press nor a tap outside dismisses the dialog; the
        // user must choose close or confirm.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initParams();
        initListener();
        initAgreement();
    }

    private void initParams() {
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Besides wiring the buttons, this assigns tvContent, so it must run before initAgreement,
     * which would otherwise use a null view.
     */
    private void initListener() {
        this.tvContent = findViewById(R.id.tvContent);

        ImageView ivClose = findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> dismiss());

        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (mCallBack != null) {
                mCallBack.onAgree();
            }
        });
    }

    private void initAgreement() {
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        String originStr = getContext().getString(R.string.text_vip_agree_3);
        SpannableString spannableString = new SpannableString(originStr);

        String keyStr = getContext().getString(R.string.text_vip_agree_1);
        // If the translated text does not contain the key phrase, index is -1 and the content is
        // shown without a link.
        int index = originStr.indexOf(keyStr);
        if (index >= 0) {
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    // The link color comes from a color resource, and the underline is turned off.
                    ds.setColor(getContext().getColor(R.color.color_349cf5));
                }

                @Override
                public void onClick(View widget) {
                    // The language suffix is appended to the fixed address with nothing in
                    // between, and the result is passed as the "url" extra.
                    String url = "https://s0.docs-host.example/help/global/pro_vip.html" + LanguageUtil.getWebLanguage(getContext());
                    Intent intent = new Intent(getContext(), PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            }, index, index + keyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        }

        tvContent.setText(spannableString);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }


    public interface CallBack {
        void onAgree();
    }
}
