/*
 * Provides an on-screen number pad for entering a minimum and a maximum depth in two text fields.
 * The pad's layout is inflated into this view. Each digit key inserts into whichever field has
 * focus, the delete key removes text there, and confirm checks that both values are filled in and
 * ordered. The system soft keyboard is turned off for both fields through reflection so that only
 * this pad edits them.
 */
package com.brivanex.abp.home.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.brivanex.R;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.ToastHelper;

import java.lang.reflect.Method;

public class DepthKeyboardView extends RelativeLayout {

    private final Context mContext;

    private EditText etDepthMin;
    private EditText etDepthMax;

    public DepthKeyboardView(Context context) {
        this(context, null);
    }

    public DepthKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    private void init() {
        View view = View.inflate(mContext, R.layout.depth_keyboard, null);
        initView(view);
        this.addView(view);
        // Calls setShowSoftInputOnFocus(false) reflectively on each field; if the lookup or call
        // fails, the exception is only printed and the fields keep their default keyboard
        // behavior.
        try {
            Method setShowSoftInputOnFocus =
                    EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(etDepthMin, false);
            setShowSoftInputOnFocus.invoke(etDepthMax, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView(View view) {
        etDepthMin = view.findViewById(R.id.etDepthMin);
        etDepthMax = view.findViewById(R.id.etDepthMax);
        view.findViewById(R.id.bt0).setOnClickListener(v -> inputText("0"));
        view.findViewById(R.id.bt1).setOnClickListener(v -> inputText("1"));
        view.findViewById(R.id.bt2).setOnClickListener(v -> inputText("2"));
        view.findViewById(R.id.bt3).setOnClickListener(v -> inputText("3"));
        view.findViewById(R.id.bt4).setOnClickListener(v -> inputText("4"));
        view.findViewById(R.id.bt5).setOnClickListener(v -> inputText("5"));
        view.findViewById(R.id.bt6).setOnClickListener(v -> inputText("6"));
        view.findViewById(R.id.bt7).setOnClickListener(v -> inputText("7"));
        view.findViewById(R.id.bt8).setOnClickListener(v -> inputText("8"));
        view.findViewById(R.id.bt9).setOnClickListener(v -> inputText("9"));
        view.findViewById(R.id.rlDelete).setOnClickListener(v -> deleteText());
        view.findViewById(R.id.rlConfirm).setOnClickListener(this::confirmClick);
    }

    /**
     * Shows a toast and stops at the first problem: empty minimum, then empty maximum, then
     * minimum above maximum; when all checks pass it does nothing further. Integer.parseInt throws
     * NumberFormatException for digits beyond the int range, such as eleven nines, and that is not
     * caught here.
     */
    private void confirmClick(View view) {
        String strMin = etDepthMin.getText().toString().trim();
        String strMax = etDepthMax.getText().toString().trim();


        if (TextUtils.isEmpty(strMin)) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_FillInTheLowestValue));
            return;
        }

        if (TextUtils.isEmpty(strMax)) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_FillInTheDeepestValue));
            return;
        }

        int depthMin = Integer.parseInt(strMin);
        int depthMax = Integer.parseInt(strMax);

        if (depthMin > depthMax) {
            ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_TheDeepestValueMustBeGreaterThanTheShallowerValue));
        }
    }

    /**
     * Replaces the selection, or inserts at the cursor when nothing is selected; e.g. in "12" with
     * the cursor at the end, pressing 5 gives "125". Nothing happens when neither field has focus.
     */
    private void inputText(String inputText) {
        EditText editText = getCurrentEditText();
        if (editText != null) {
            //得到光标开始和结束位置
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            editText.getText().replace(start, end, inputText);
        }
    }

    private void deleteText() {
        EditText editText = getCurrentEditText();
        if (editText != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            Editable editable = editText.getText();
            // In "1250" with the cursor at 2 and no selection, the result is "150"; at position 0
            // nothing is removed.
            if (start == end) {
                //未选中字符
                if (start != 0)
                    //删除光标前一位的数
                    editable.delete(start - 1, start);
            } else
                //删除选中字符
                editable.delete(start, end);
        }
    }

    /**
     * The minimum field is checked first, so it wins if both report focus.
     */
    private EditText getCurrentEditText() {
        if (etDepthMin.hasFocus()) {
            return etDepthMin;
        }
        if (etDepthMax.hasFocus()) {
            return etDepthMax;
        }
        return null;
    }

    public void clear() {
        etDepthMin.setText("");
        etDepthMax.setText("");
    }
}
