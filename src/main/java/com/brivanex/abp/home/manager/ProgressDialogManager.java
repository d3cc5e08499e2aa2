/*
 * Wraps one ProgressDialog built for the given activity with a fixed message, and offers show and
 * dismiss calls that check the dialog first.
 */
package com.brivanex.abp.home.manager;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogManager {
    private Activity activity;
    private ProgressDialog progressDialog;

    private String tag = "ProgressDialogManager";
    private String message;

    public ProgressDialogManager(Activity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
        // The field is always null in a new instance, so every manager creates its own dialog
        // here.
        if (progressDialog == null){
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(message);
        }
    }

    public void showProgressDialog(){
        if (progressDialog != null){
            progressDialog.show();
        }
    }
    public void dismissProgressDialog(){
        if (progressDialog != null){
            // Dismisses only when the dialog is showing, so calling this again, or before show,
            // does nothing.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
        }
    }
}
