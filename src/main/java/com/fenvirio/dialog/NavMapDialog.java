/*
 * Bottom-anchored, full-width dialog offering two choices, gd and bd, plus cancel. The layout and
 * listeners are set up in the constructor, so the dialog is ready before show(). The gd handler
 * dismisses and then calls gdBack, while the bd handler calls bdBack and leaves the dialog
 * showing.
 */
package com.fenvirio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivanex.R;

/**
 * description：导航弹窗
 */
public class NavMapDialog extends Dialog {

    private TextView tvGd, tvBd, tvCancel;

    private CallBack mCallBack;

    public NavMapDialog(Context context) {
        super(context, R.style.DialogFullStyle);
        setContentView(R.layout.dialog_nav_map);
        initWH();
        initView();
        initListener();
    }

    private void initWH() {
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width, content height, pinned to the bottom edge; these settings are skipped if
            // the dialog has no window.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            getWindow().setAttributes(lp);
        }
    }

    private void initView() {
        tvGd = findViewById(R.id.tvGd);
        tvBd = findViewById(R.id.tvBd);
        tvCancel = findViewById(R.id.tvCancel);
    }

    private void initListener() {
        //高德
        tvGd.setOnClickListener(v -> {
            dismiss();
            // The dismiss comes before the null check, so the tap closes the dialog even when no
            // callback is set.
            if (mCallBack == null)
                return;
            mCallBack.gdBack();
        });
        //百度
        tvBd.setOnClickListener(v -> {
            // With no callback set, this tap does nothing at all.
            if (mCallBack == null)
                return;
            mCallBack.bdBack();
        });
        //取消
        tvCancel.setOnClickListener(v -> dismiss());
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public interface CallBack {
        void gdBack();

        void bdBack();
    }
}
