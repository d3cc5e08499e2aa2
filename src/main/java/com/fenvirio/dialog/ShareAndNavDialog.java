/*
 * Bottom-anchored, full-width action dialog with a data-description entry, share, navigation and
 * cancel, whose layout and listeners are set in the constructor. The description entry dismisses
 * and opens PublicWebViewAct with a fixed page and a localized title. Share dismisses before
 * calling shareBack, while navigation calls navBack without dismissing, which leaves closing to
 * the callback.
 */
package com.fenvirio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.abp.web.act.PublicWebViewAct;

/**
 * description：详情里面的导航和分享弹窗
 */
public class ShareAndNavDialog extends Dialog {

    private TextView tvDataDes, tvShare, tvNav, tvCancel;
    private CallBack mCallBack;

    public ShareAndNavDialog(Context context) {
        super(context, R.style.DialogFullStyle);
        setContentView(R.layout.dialog_share_and_nav);
        initWH();
        initView();
        initListener();
    }

    private void initWH() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(lp);
        }
    }

    private void initView() {
        tvDataDes = findViewById(R.id.tvDataDes);
        tvShare = findViewById(R.id.tvShare);
        tvNav = findViewById(R.id.tvNav);
        tvCancel = findViewById(R.id.tvCancel);
    }

    private void initListener() {
        //潮汐数据说明
        tvDataDes.setOnClickListener(v -> {
            // The dialog is dismissed first, and the clicked view's context is then used to build
            // and start the web activity.
            dismiss();
            Intent intent = new Intent(v.getContext(), PublicWebViewAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://s0.docs-host.example/help/global/tips.html?nobeach=true");
            // PublicWebViewAct receives the page through the "url" extra and the heading through
            // "title", both packed into one Bundle.
            bundle.putString("title", v.getContext().getString(R.string.Home_Settings_Reminder));
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        });
        //分享
        tvShare.setOnClickListener(v -> {
            dismiss();
            if (mCallBack == null)
                return;
            mCallBack.shareBack();
        });
        //导航
        tvNav.setOnClickListener(v -> {
            // Unlike share, this does not dismiss, so the dialog stays visible while navBack runs
            // and afterwards, unless the callback closes it.
            if (mCallBack == null)
                return;
            mCallBack.navBack();
        });
        //取消
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void shareBack();

        void navBack();
    }

}
