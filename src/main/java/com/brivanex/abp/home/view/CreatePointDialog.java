/*
 * Shows a centered dialog where the user types a name for a point, optionally prefilled. The
 * constructor sets the content, sizes the window, finds the views and wires listeners in that
 * order, since the lookups need the content view and the listeners need the views. Edits are
 * copied into mNameStr as they happen, and the confirm button is enabled only while that text is
 * non-empty. Both buttons hide the soft keyboard first and act 300 ms later. Confirm hands the
 * name to the ConfirmListener and does not dismiss the dialog itself.
 */
package com.brivanex.abp.home.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.brivanex.R;
import com.brivanex.util.system.DensityUtils;

/**
 * createPoint 命名弹窗
 */

public class CreatePointDialog extends Dialog {

    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the dialog.
     */
    private final Handler mHandler = new Handler();

    private TextView tvCancel, tvConfirm;
    private EditText etPointName;

    /**
     * Starts as the name passed in and is overwritten after each edit, so confirm reports the text
     * on screen.
     */
    private String mNameStr;

    private ConfirmListener mConfirmListener;

    public CreatePointDialog(Context context, String nameStr) {
        super(context);
        mNameStr = nameStr;
        setContentView(R.layout.dialog_create_point);
        setCanceledOnTouchOutside(false);
        initWH();
        initView();
        initListener();
    }

    public void setConfirmListener(ConfirmListener listener) {
        mConfirmListener = listener;
    }

    private void initWH() {
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Width is 85 percent of the screen width, e.g. 1080 px gives 918 px, while the height
            // wraps the content.
            params.width = (int) ((DensityUtils.getScreenW(getContext()) * 0.85));
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            getWindow().setAttributes(params);
        }
    }

    private void initView() {
        etPointName = findViewById(R.id.etPointName);
        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);

        if (!TextUtils.isEmpty(mNameStr)) {
            etPointName.setText(mNameStr);
            // Puts the cursor after the prefilled name; the text watcher is added later, so this
            // setText does not run it.
            etPointName.setSelection(mNameStr.length());
        }
    }

    private void initListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Each tap posts its own delayed runnable, so repeated taps within 300 ms queue
                // repeated calls.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 300);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // The listener is read at tap time; with none set, the tap only hides the
                // keyboard.
                if (mConfirmListener != null) {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mConfirmListener.onConfirm(mNameStr);
                        }
                    }, 300);
                }
            }
        });

        // Only a null starting name disables confirm; any other starting value leaves it enabled
        // until the first edit re-evaluates it.
        if (mNameStr == null) {
            setConfirmButtonEnable(false);
        } else {
            setConfirmButtonEnable(true);
        }

        etPointName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                mNameStr = editable.toString();
                if (TextUtils.isEmpty(mNameStr)) {
                    setConfirmButtonEnable(false);
                } else {
                    setConfirmButtonEnable(true);
                }
            }
        });
    }

    public void showKeyboard() {
        if (null != etPointName) {
            etPointName.setFocusable(true);
            etPointName.setFocusableInTouchMode(true);
            etPointName.requestFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.showSoftInput(etPointName, 0);
            }
        }
    }

    public void hideKeyboard() {
        if (null != etPointName) {
            etPointName.setFocusable(true);
            etPointName.setFocusableInTouchMode(true);
            etPointName.requestFocus();

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                imm.hideSoftInputFromWindow(etPointName.getWindowToken(), 0);
            }
        }
    }

    private void setConfirmButtonEnable(boolean enable) {
        tvConfirm.setEnabled(enable);
        if (enable) {
            tvConfirm.setTextColor(Color.BLACK);
        } else {
            tvConfirm.setTextColor(Color.GRAY);
        }
    }

    public interface ConfirmListener {
        void onConfirm(String pointNameStr);
    }
}
