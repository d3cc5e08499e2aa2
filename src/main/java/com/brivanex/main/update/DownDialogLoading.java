/*
 * Download progress dialog built on CumstonDialog. Every constructor inflates the same layout and
 * looks up the progress bar and label, and the setters return the dialog itself so calls can be
 * chained. showProgress tracks the last value to detect a drop, and initFlikerProgressBar sets the
 * text, cancelability and a dismiss callback. finishProgress resets the tracked value before
 * calling finishLoad on the bar.
 */
package com.brivanex.main.update;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivanex.R;

public class DownDialogLoading extends CumstonDialog {

    /**
     * Highest progress accepted since the last reset; showProgress compares each new value against
     * it.
     */
    private float lastProgress;
    private DownProgressBar mLoadingView;
    private TextView mTextView;
    private View mDialogContentView;
    private enum cancelType {
        normal, error, success, info
    }

    public DownDialogLoading(Context context) {
        super(context);
        this.initView(context);
    }

    public DownDialogLoading(Activity activity) {
        super(activity);
        this.initView(activity);
    }

    public DownDialogLoading(Context context, int theme) {
        super(context, theme);
        this.initView(context);
    }

    public DownDialogLoading(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.initView(context);
    }

    public DownDialogLoading(Context context, float backgroundDrakBrightness, int resLayout) {
        super(context, backgroundDrakBrightness, resLayout);
        this.initView(context);
    }

    /**
     * Set to this in initView, so the chaining methods return the same dialog instance.
     */
    private DownDialogLoading mDownDialogLoading;

    public DownDialogLoading showProgress(float progress) {
        // A value lower than the last one is treated as a restart: the bar is drawn at 100 and the
        // tracked value is reset to 0. For example, with last at 80, a call with 20 draws 100 and
        // stores 0; a following call with 20 is then accepted and drawn.
        if(lastProgress<=progress){
            lastProgress=progress;
        }else{
            lastProgress=0;
            progress=100;
        }
        mLoadingView.setProgress(progress);
        return mDownDialogLoading;
    }

    public DownDialogLoading initFlikerProgressBar(String text,final UpdateManager.CallBack mCallBack,boolean isCancel) {
        mTextView.setText(text);
        mDownDialogLoading.setCancelable(isCancel);
        mDownDialogLoading.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The callback is optional, and null just skips it. It runs on every dismiss,
                // whether from cancel, a back press while cancelable, or dismiss.
                if(mCallBack!=null)
                    mCallBack.onCallback();
            }
        });
        return mDownDialogLoading;
    }

    public DownDialogLoading finishProgress() {
        lastProgress=0;
        mLoadingView.finishLoad();
        return mDownDialogLoading;
    }

    private void initView(Context context) {
        mDownDialogLoading=this;
        mDialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_loading_spinkit, null);
        mLoadingView = (DownProgressBar) mDialogContentView.findViewById(R.id.round_flikerbar);
        mTextView=(TextView) mDialogContentView.findViewById(R.id.name);
        setContentView(mDialogContentView);
    }

    public void setLoadingText(CharSequence text) {
        mTextView.setText(text);
    }

    /**
     * Both overloads ignore their type and text and just cancel the dialog.
     */
    public void cancel(cancelType type, String text) {
        cancel();
    }

    public void cancel(String text) {
        cancel();
    }
    /*
     * 返回对话框的contentView
     */
    public View getDialogContentView(){
        return mDialogContentView;
    }    /*
     * 获取程序进度对话文字
     */
    public TextView getTextView(){
        return mTextView;
    }
}
