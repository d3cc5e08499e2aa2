/*
 * Wraps one ProgressDialog created in a constructor. It can show the dialog with a new message or
 * cancelability, report whether it is showing, and dismiss it, and it also offers static toast
 * helpers with a chosen gravity. Each instance method reads the dialog through the weak reference
 * and returns quietly when that reference is empty. showToastAlong(long) shows the dialog and sets
 * a Timer that dismisses it after the delay.
 */
package com.brivanex.main.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class DownDialogUtils {
    private static final String TAG = "DownDialogUtils";
    /**
     * A strong reference to the dialog is also held in mDialog, so the dialog is not collected
     * while this object is in use.
     */
    private WeakReference<ProgressDialog> mProgress;
    private ProgressDialog mDialog;

    public DownDialogUtils(Context context, final String msg) {
        // 合法性检验
        if (mProgress == null) {
           // Cancelable, determinate dialog carrying the caller's message; this constructor
           // attaches no dismiss callback.
           ProgressDialog dialog = new ProgressDialog(context);
            dialog.setCancelable(true);
            dialog.setIndeterminate(false);
            dialog.setMessage(msg);
            mProgress=new WeakReference<ProgressDialog>(dialog);
            mDialog = dialog;
        }
    }

    public DownDialogUtils(Context context,final UpdateManager.CallBack mCallBack) {
        // 合法性检验
        if (this.mProgress == null) {
            ProgressDialog dialog = new ProgressDialog(context);
            // Back press cannot cancel this dialog, and dismissing it always calls mCallBack, so
            // mCallBack must not be null.
            dialog.setCancelable(false);
            dialog.setIndeterminate(false);
            dialog.setMessage("loading...");
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mCallBack.onCallback();
                }
            });
            mProgress = new WeakReference<ProgressDialog>(dialog);
            mDialog = dialog;
        }
    }

    /** 获取加载窗状态 */
    public boolean isRunning() {
        ProgressDialog dialog = mProgress.get();
        if (dialog == null) {
            // 判空
            return false;
        }
        // 判断弹窗是否显示
        return dialog.isShowing();
    }

    public void cancel() {
        ProgressDialog dialog = mProgress.get();
        if (dialog != null) {
            // Any exception from isShowing or dismiss is logged as a warning and swallowed, so
            // cancel does not throw to its caller.
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            } catch (Exception e) {
                Log.w(TAG, "Ignoring exception while dismissing dialog: " + e.toString());
            }
        }
    }

    /** 显示弹窗 */
    public void showToastAlong() {
        ProgressDialog dialog = mProgress.get();
        if (dialog == null) {
            // 判空
            return;
        }
        // Only this overload makes a tap outside the dialog cancel it; the others never change
        // that setting.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void showToastAlong(String info, boolean cancelable) {
        ProgressDialog dialog = mProgress.get();
        if (dialog == null) {
            // 判空
            return;
        }
        // Replaces the cancelability chosen in the constructor, for this show and later ones.
        dialog.setCancelable(cancelable);
        dialog.setMessage(info);
        dialog.show();
    }

    public void showToastAlong(String info) {
        ProgressDialog dialog = mProgress.get();
        if (dialog == null) {
            // 判空
            return;
        }
        dialog.setMessage(info);
        dialog.show();
    }

    public void showToastAlong(long time) {
        showToastAlong();
        // The Timer runs the task on its own background thread after time milliseconds, so 3000
        // dismisses the dialog about three seconds later. The task then cancels the Timer so its
        // thread ends. A negative time makes schedule throw IllegalArgumentException after the
        // dialog is already shown.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                DownDialogUtils.this.cancel();
                timer.cancel();
            }
        }, time);
    }

    public static void showToast(Context context, String msg, int gravity) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // 第一个参数 Gravity.CENTER 表示居中 、 第二个参数为x轴偏移量 、 第三个参数为y轴偏移量 （可正可负）
        // y轴正数表示向下偏移 、负数向上
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showLongToast(Context context, String msg, int gravity) {
        // Same as showToast but with the long display duration.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }
}
