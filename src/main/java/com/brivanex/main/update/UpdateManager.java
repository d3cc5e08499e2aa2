/*
 * Checks the installed app version against the first entry of a server-supplied version list and
 * picks one of three outcomes. Below the minimum version it shows a forced-update dialog with no
 * cancel button. Below the latest version it shows an optional-update dialog. Otherwise it runs
 * the callback and may show a "latest version" toast. The constructor captures the context, model,
 * toast flag and callback, and checkVerSion is the one public action. The callback runs when no
 * dialog is needed or when the optional dialog is cancelled, so the caller can resume its own flow
 * there.
 */
package com.brivanex.main.update;

import android.content.Context;
import android.view.Gravity;

import com.brivanex.R;
import com.brivanex.module.bean.VersionModel;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.SystemTool;
import com.brivanex.util.system.ToastHelper;
import com.fenvirio.dialog.TipsDialog;
import com.fenvirio.utils.PackageUtils;

public class UpdateManager {

    private final VersionModel mVersionModel;
    private final Context mContext;
    private final boolean isShowMsg;
    private final CallBack mCallBack;

    public UpdateManager(Context context, VersionModel versionModel, boolean showMsg, CallBack callBack) {
        this.mContext = context;
        this.mVersionModel = versionModel;
        this.isShowMsg = showMsg;
        this.mCallBack = callBack;
    }

    public void checkVerSion() {

        // A null model or an empty data list is treated as already up to date.
        if (mVersionModel != null && mVersionModel.getData() != null && !mVersionModel.getData().isEmpty()) {
            VersionModel.DataBean data = mVersionModel.getData().get(0);
            // The installed version is turned into an integer so it can be compared with getMinVer
            // and getVerNum.
            int versions = SystemTool.getVersions(SystemTool.getAppVersion(mContext.getPackageName(), mContext));
            if (data.getAppid().equals("GlobalTide")) {
                // For this appid the comparisons below use the raised value, so a dialog appears
                // only if a threshold still exceeds it.
                versions += 999999;
            }
            // The minimum check must come first, because any version below minVer is normally also
            // below verNum. For example, with minVer 110 and verNum 120, version 100 gets the
            // forced dialog, 115 the optional one, and 120 neither.
            if (versions < data.getMinVer()) {
                if (data.getRemark() == null) {
                    NormalDialogCustomAttr(StringUtils.getString(R.string.Home_General_NewVersionTip));
                } else {
                    NormalDialogCustomAttr(data.getRemark().get(LanguageUtil.getConfigLanguage(mContext)));
                }
            } else if (versions < data.getVerNum()) {
                if (data.getRemark() == null) {
                    updateDialogCustomAttr(StringUtils.getString(R.string.Home_General_NewVersionTip));
                } else {
                    updateDialogCustomAttr(data.getRemark().get(LanguageUtil.getConfigLanguage(mContext)));
                }
            } else {
                if (mCallBack != null) {
                    mCallBack.onCallback();
                }
                showLatestVersionTip();
            }

        } else {
            if (mCallBack != null) {
                mCallBack.onCallback();
            }
            showLatestVersionTip();
        }

    }

    /** Only when no update is offered: the app is the latest version. */
    private void showLatestVersionTip() {
        if (isShowMsg) {
            ToastHelper.getInstance().ToastMessage(StringUtils.getString(R.string.Home_Settings_LatestVersionTip), Gravity.CENTER);
        }
    }


    /**
     * Forced-update dialog: it cannot be dismissed and has no cancel button. Confirm opens the
     * store without dismissing the dialog, and the callback is never run, so the caller's flow
     * does not continue.
     */
    private void NormalDialogCustomAttr(String content) {
        TipsDialog dialog = new TipsDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText(mContext.getString(R.string.Home_General_TipTitle));
        dialog.setContentText(content);
        dialog.setConfirmText(mContext.getString(R.string.Home_General_VersionUpdate));
        dialog.hideCancel();
        dialog.setCallBack(new TipsDialog.CallBack() {
            @Override
            public void clickCancel() {
            }

            @Override
            public void clickConfirm() {
                //跳转到商店
                PackageUtils.goToMarket(mContext, mContext.getPackageName());
            }
        });
        dialog.show();
    }


    /**
     * Optional-update dialog: cancel runs the callback before dismissing. Confirm only opens the
     * store, with no callback and no dismiss.
     */
    private void updateDialogCustomAttr(String content) {
        TipsDialog dialog = new TipsDialog(mContext);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setTitleText(mContext.getString(R.string.Home_General_TipTitle));
        dialog.setContentText(content);
        dialog.setConfirmText(mContext.getString(R.string.Home_General_VersionUpdate));
        dialog.setCancelText(mContext.getString(R.string.Home_General_Cancel));
        dialog.setCallBack(new TipsDialog.CallBack() {
            @Override
            public void clickCancel() {
                if (mCallBack != null) {
                    mCallBack.onCallback();
                }
                dialog.dismiss();
            }

            @Override
            public void clickConfirm() {
                //跳转到商店
                PackageUtils.goToMarket(mContext, mContext.getPackageName());
            }
        });
        dialog.show();
    }


    /**
     * Signals that the version check is finished and the caller may continue.
     */
    public interface CallBack {
        void onCallback();
    }
}
