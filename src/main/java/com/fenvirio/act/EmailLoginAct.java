/*
 * Screen for signing in with an email address and a one-time code. The user enters an address,
 * requests a code, types the six-character code, accepts the terms and submits. Text watchers keep
 * the login button's color and clickability in step with the input, while the click handler
 * rechecks everything itself. Requesting a code starts a countdown that disables the request
 * button, and any failure to send cancels it. A successful login stores the token and profile,
 * starts sync work, broadcasts an update and closes the screen. One timer, created in onCreate, is
 * shared by startTimer, cancelTimer and onTick through mTimeCount.
 */
package com.fenvirio.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.util.FileUtil;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.module.FishPointModule;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.network.HttpUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.service.SyncUtil;
import com.brivanex.service.model.PublicRetCode;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenvirio.base.BaseActivity;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmailLoginAct extends BaseActivity {

    private ImageView ivBack, ivAgree;
    private TextView tvAgree;
    private EditText etEmail, etValidation;
    private TextView getValidation, emailLogin;
    /**
     * Countdown length in seconds, and the value mTimeCount is reset to on each start.
     */
    private static final int TIMEOUT = 120;
    /**
     * Seconds shown on the request button. It is decremented by onTick and zeroed by cancelTimer,
     * independently of the timer's own millisUntilFinished.
     */
    private int mTimeCount = TIMEOUT;
    /**
     * A single instance is reused for every code request. It is null only after onDestroy, which
     * turns startTimer and cancelTimer into no-ops.
     */
    private TimeCount mTimer;

    public static void start(Context context) {
        Intent intent = new Intent(context, EmailLoginAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login_email);
        initView();
        initListener();
        initAgreeText();
        // Created after the views exist, since its callbacks write to getValidation. The total
        // span is 120 × 1000 = 120000 ms, with a tick every 1000 ms.
        mTimer = new TimeCount(1000 * mTimeCount, 1000);
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivAgree = findViewById(R.id.ivAgree);
        tvAgree = findViewById(R.id.tvAgree);
        etEmail = findViewById(R.id.etEmail);
        etValidation = findViewById(R.id.etValidation);
        getValidation = findViewById(R.id.getValidation);
        emailLogin = findViewById(R.id.emailLogin);
    }

    private void initListener() {
        ivBack.setOnClickListener(view -> finish());

        // Agreement is held in the view's selected flag, which the login handler reads; the image
        // only mirrors that flag.
        ivAgree.setOnClickListener(view -> {
            boolean selected = view.isSelected();
            ivAgree.setSelected(!selected);
            if (view.isSelected()) {
                ivAgree.setImageResource(R.drawable.ic_login_agree_selected2);
            } else {
                ivAgree.setImageResource(R.drawable.ic_login_agree_normal2);
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Revalidates after every edit, so the button styling follows both fields.
                changeEmailLoginView();
            }
        });

        etValidation.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeEmailLoginView();
            }
        });

        getValidation.setOnClickListener(view -> {
            String email = etEmail.getText().toString().trim();
            if (!StringUtils.isEmail(email)) {
                Toast.makeText(view.getContext(), getString(R.string.Home_Settings_WrongMai), Toast.LENGTH_SHORT).show();
                return;
            }

            // Cancelling before starting resets mTimeCount and the button, so any running
            // countdown restarts from the full count.
            cancelTimer();
            startTimer();

            etValidation.setFocusable(true);
            etValidation.setFocusableInTouchMode(true);
            // Moves focus to the code field so the user can type the code straight away.
            etValidation.requestFocus();

            // The countdown starts before the request completes; onGetCodeError stops it again if
            // sending fails.
            getEmailCode(email);

        });

        emailLogin.setOnClickListener(view -> {
            //是否同意了协议
            if (!ivAgree.isSelected()) {
                Toast.makeText(this, R.string.text_login_text_3, Toast.LENGTH_SHORT).show();
                return;
            }

            //邮箱是否正确
            String email = etEmail.getText().toString().trim();
            if (!StringUtils.isEmail(email)) {
                Toast.makeText(view.getContext(), getString(R.string.Home_Settings_WrongMai), Toast.LENGTH_SHORT).show();
                return;
            }

            //验证码是否为空或者为六位
            String validation = etValidation.getText().toString().trim();
            // The trimmed code must be exactly six characters; for example, "12345" or "1234567"
            // is rejected here.
            if (TextUtils.isEmpty(validation) || validation.length() != 6) {
                Toast.makeText(view.getContext(), getString(R.string.Home_Settings_CodeError), Toast.LENGTH_SHORT).show();
                return;
            }

            authorizedEmail(email, validation);

        });
    }

    /**
     * The email is checked first, and the code is only read when the email passes. Only when both
     * are valid does the button get the strong color and become clickable; otherwise it turns pale
     * and unclickable.
     */
    private void changeEmailLoginView() {
        boolean isLoginCondition = true;
        String email = etEmail.getText().toString().trim();
        if (!StringUtils.isEmail(email)) {
            isLoginCondition = false;
        }
        if (isLoginCondition) {
            String validation = etValidation.getText().toString().trim();
            if (TextUtils.isEmpty(validation) || validation.length() != 6) {
                isLoginCondition = false;
            }
        }

        if (isLoginCondition) {
            emailLogin.setClickable(true);
            emailLogin.setBackgroundColor(getColor(R.color.color_349cf5));
        } else {
            emailLogin.setBackgroundColor(getColor(R.color.color_BDE1FF));
            emailLogin.setClickable(false);
        }
    }

    private void initAgreeText() {
        // Without this movement method, taps on the ClickableSpans below are not delivered.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        String input = getString(R.string.text_login_text_1);
        SpannableString spannableString = new SpannableString(input);

        String globallyService = getString(R.string.text_login_text_2);
        // Locates the terms-of-service label inside the full agreement sentence. If the localized
        // sentence lacks it, indexOf returns -1 and no link is added.
        int startIndex = input.indexOf(globallyService);
        if (startIndex >= 0)//include 0
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The page address gets a language suffix from LanguageUtil, so the page
                    // matches the app locale.
                    StartWebAct("https://help.app.example/service.html" + LanguageUtil.getWebLanguage(EmailLoginAct.this));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Draws the link as colored text with no underline.
                    ds.setUnderlineText(false);
                    ds.setColor(getColor(R.color.color_349cf5));
                }

            }, startIndex, startIndex + globallyService.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        String globallyPrivate = getString(R.string.other_text_58);
        int startIndex1 = input.indexOf(globallyPrivate);
        if (startIndex1 >= 0)//include 0
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    StartWebAct("https://www.app.example/privacy/" + LanguageUtil.getWebLanguage(EmailLoginAct.this));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getColor(R.color.color_349cf5));
                }

            }, startIndex1, startIndex1 + globallyPrivate.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Set only after both spans are attached, so the view receives the fully linked text.
        tvAgree.setText(spannableString);
    }

    private void StartWebAct(String url) {
        Intent intent = new Intent(this, PublicWebViewAct.class);
        Bundle bundle = new Bundle();
        // The web screen reads its address from the "url" key.
        bundle.putString("url", url);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //获取邮箱验证码
    private void getEmailCode(String email) {

        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("type", "er");

        HttpUtil.getInstance().apiPublic().getEmailCode(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Each failure path goes through onGetCodeError: non-200 status, missing body,
                // unreadable body, unparsable JSON, or a nonzero code. Only code 0 shows the
                // check-your-mail note.
                if (response.code() != 200) {
                    onGetCodeError();
                    return;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    onGetCodeError();

                    return;
                }

                String string;
                try {
                    // Reads the body stream once; this can throw IOException.
                    string = body.string();
                } catch (IOException e) {
                    e.printStackTrace();
                    onGetCodeError();
                    return;
                }

                PublicRetCode retCode;
                try {
                    retCode = new Gson().fromJson(string, PublicRetCode.class);
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    onGetCodeError();
                    return;
                }

                if (retCode == null || retCode.getCode() != 0) {
                    onGetCodeError();
                    return;
                }

                ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_CodeCheckNote));

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                onGetCodeError();
            }
        });
    }

    /**
     * Restores the request button so the user can ask again right away, then reports that sending
     * failed.
     */
    private void onGetCodeError() {
        cancelTimer();
        Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Settings_CodeNotSuccessfullySent), Toast.LENGTH_SHORT).show();
    }

    //邮箱登录
    private void authorizedEmail(String email, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("loginname", email);
        params.put("vcode", code);
        params.put("domain", "email");
        params.put("aliastype", 2);
        // The loading dialog shown here is dismissed first in both callbacks, so it closes on
        // every outcome.
        getLoading().show();
        HttpUtil.getInstance().apiPublic().registerOrLogin(params)//这里的authorized表明当前是登录。
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        getLoading().dismiss();
                        // Every failure, whether transport, status, body, parsing or server code,
                        // shows the same login-failed message and leaves the screen open.
                        if (response.code() != 200) {
                            Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        ResponseBody body = response.body();
                        if (body == null) {
                            Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        String str;
                        try {
                            str = body.string();
                        } catch (IOException e) {
                            Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        MyInformation myInformation;
                        try {
                            myInformation = new Gson().fromJson(str, MyInformation.class);
                        } catch (JsonParseException e) {
                            Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Success requires code 0 and a data object. The token and user number,
                        // then the raw JSON profile, are saved before the weather file is deleted,
                        // the SyncUtil calls run and loginSuccess is called.
                        if (myInformation != null && myInformation.getCode() == 0 && myInformation.getData() != null) {
                            MyPreferences.setLoginToken(myInformation.getData().getAccessToken(), myInformation.getData().getUserno());
                            MyPreferences.setMyInformation(str);
                            FileUtil.delWeatherFile();
                            SyncUtil.getInstance().updateUserInfo();
                            SyncUtil.getInstance().savePushToken();
                            loginSuccess();
                        } else {
                            Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        getLoading().dismiss();
                        Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loginSuccess() {
        // The fish-point sync runs asynchronously; the screen finishes without waiting for it.
        requestSyncFishPoint();
        Intent intent = new Intent("UPDATE_USER");
        // Broadcasts the "UPDATE_USER" action within the app through LocalBroadcastManager.
        LocalBroadcastManager.getInstance(EmailLoginAct.this).sendBroadcast(intent);
        Toast.makeText(EmailLoginAct.this, getString(R.string.Home_Settings_LoginSuccessfully), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * 钓点同步
     */
    private void requestSyncFishPoint() {
        FishPointModule.syncFishPoint(new FishPointModule.OnSyncFinishListener() {
            @Override
            public void onSuccess(boolean syncOk) {
                // Posted whenever onSuccess fires, whether syncOk is true or false; onFail posts
                // nothing.
                FishPointChangeEvent fishPointChangeEvent = new FishPointChangeEvent(10);
                EventBus.getDefault().post(fishPointChangeEvent);
            }

            @Override
            public void onFail() {
            }
        }, true);
    }

    /**
     * 定义一个倒计时的内部类
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发

            // Skips ticks that arrive after the views are gone or while the activity is finishing.
            if (EmailLoginAct.this.getValidation == null) return;
            if (EmailLoginAct.this.isFinishing()) return;

            getValidation.setText(StringUtils.getString(R.string.Home_Settings_GetVerificationCode));
            getValidation.setTextColor(0xFF000000);
            getValidation.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (EmailLoginAct.this.getValidation == null) return;
            if (EmailLoginAct.this.isFinishing()) return;

            getValidation.setEnabled(false);

            // After startTimer sets 120, the first tick shows 119 and the next 118. Once the count
            // reaches 0, a later tick restores the button, as onFinish also does.
            if (mTimeCount > 0) {
                mTimeCount--;
                getValidation.setTextColor(0xFF999999);
                getValidation.setText(String.format(StringUtils.getString(R.string.Home_Settings_Resend), mTimeCount));
            } else {
                // When the count has run down to 0, a tick restores the button instead of counting
                // down.
                mTimeCount = 0;
                getValidation.setText(StringUtils.getString(R.string.Home_Settings_GetVerificationCode));
                getValidation.setTextColor(0xFF000000);
                getValidation.setEnabled(true);
            }

        }
    }

    /**
     * 验证码按钮恢复为初始状态
     */
    private void cancelTimer() {
        // Zeroes the count, stops the timer and calls onFinish directly so the button is restored
        // at once. During onDestroy, onFinish's isFinishing guard skips the view updates.
        if (mTimer != null) {
            mTimeCount = 0;
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    /**
     * 开始验证码倒计时
     */
    private void startTimer() {
        if (mTimer != null) {
            // The count is reset before start so the first tick counts down from the full value.
            mTimeCount = TIMEOUT;
            mTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so no callback touches views after destruction. Nulling mTimer then
        // makes any later cancelTimer or startTimer call do nothing.
        cancelTimer();
        mTimer = null;
    }
}
