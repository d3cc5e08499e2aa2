/*
 * Centered general prompt dialog with a title, content, cancel and confirm, 85% of the screen
 * width. Views are bound in the constructor, so the text setters and hideCancel may be called
 * right after construction. Neither button dismisses the dialog: each only forwards to the
 * CallBack, which must call dismiss itself, and with no callback set both buttons do nothing.
 */
package com.fenvirio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.util.system.DensityUtils;

/**
 * description：统一通用提示弹窗
 */
public class TipsDialog extends Dialog {

    private TextView tvTitle, tvContent, tvCancel, tvConfirm;
    private View viewLine;
    private CallBack mCallBack;

    public TipsDialog(Context context) {
        super(context, R.style.DialogFullStyle);
        setContentView(R.layout.dialog_tips);
        initWH();
        initView();
        initListener();
    }

    private void initWH() {
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 85% of the screen width, truncated: a screen 1080 pixels wide gives 918.
            lp.width = (int) (DensityUtils.getScreenW(getContext()) * 0.85);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            getWindow().setAttributes(lp);
        }
    }

    private void initView() {
        tvTitle = findViewById(R.id.tvTitle);
        tvContent = findViewById(R.id.tvContent);
        tvCancel = findViewById(R.id.tvCancel);
        viewLine = findViewById(R.id.viewLine);
        tvConfirm = findViewById(R.id.tvConfirm);
    }

    private void initListener() {
        //取消
        tvCancel.setOnClickListener(v -> {
            // There is no dismiss here; closing the dialog is left to clickCancel.
            if (mCallBack != null) {
                mCallBack.clickCancel();
            }
        });

        //确定
        tvConfirm.setOnClickListener(v -> {
            if (mCallBack != null) {
                mCallBack.clickConfirm();
            }
        });
    }

    /**
     * 设置title
     *
     * @param title
     */
    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * 设置内容
     *
     * @param content
     */
    public void setContentText(String content) {
        tvContent.setText(content);
    }

    /**
     * 设置取消文案
     *
     * @param cancel
     */
    public void setCancelText(String cancel) {
        tvCancel.setText(cancel);
    }

    /**
     * 设置确定文案
     *
     * @param confirm
     */
    public void setConfirmText(String confirm) {
        tvConfirm.setText(confirm);
    }

    /**
     * 仅设置一个按钮
     */
    public void hideCancel() {
        // Both the divider view and the cancel button are set to GONE, so they also stop taking
        // layout space and only confirm remains.
        viewLine.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void clickCancel();

        void clickConfirm();
    }
}
