/*
 * Login screen offering WeChat sign-in, sign-in through the companion app in package
 * com.saltchucker, and a button that hands off to EmailLoginAct. The WeChat and companion-app
 * handlers first require the agreement toggle, which is held only in ivAgree's selected flag.
 * WeChat authorization through ShareSDK, or the JSON result the companion app returns to
 * onActivityResult, feeds a registerOrLogin request whose reply is parsed into MyInformation. On a
 * zero code with data, the access token, user number and raw reply are saved to MyPreferences,
 * user info and push token are synced, and loginSuccess starts a fish point sync, broadcasts
 * UPDATE_USER and closes the screen.
 */
package com.fenvirio.act;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.brivanex.R;
import com.brivanex.abp.tideweather.tidev2.util.FileUtil;
import com.brivanex.abp.web.act.PublicWebViewAct;
import com.brivanex.event.FishPointChangeEvent;
import com.brivanex.module.AuthorInfo;
import com.brivanex.module.FishPointModule;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.network.HttpUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.service.SyncUtil;
import com.brivanex.util.ClickUtil;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.StringUtils;
import com.brivanex.util.system.SystemTool;
import com.brivanex.util.system.ToastHelper;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenvirio.base.BaseActivity;
import com.fenvirio.utils.PackageUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginNewAct extends BaseActivity {

    private ImageView ivBack;

    /**
     * Its selected state is the only record that the user accepted the terms; clickWxLogin and
     * clickYuHuoLogin read it before doing anything else.
     */
    private ImageView ivAgree;

    private TextView tvAgree;

    private View cdWxLogin;

    private View cdYuHuoLogin;

    private View cdEmailLogin;

    private View cdGoogleLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView, because findViewById returns null until
        // then and every later init step uses the views it finds.
        setContentView(R.layout.act_login_new);
        initView();
        initListener();
        initAgreeText();
        initGoogleLogin();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginNewAct.class));
    }

    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        ivAgree = findViewById(R.id.ivAgree);
        tvAgree = findViewById(R.id.tvAgree);
        cdWxLogin = findViewById(R.id.cdWxLogin);
        cdYuHuoLogin = findViewById(R.id.cdYuHuoLogin);
        cdEmailLogin = findViewById(R.id.cdEmailLogin);
        cdGoogleLogin = findViewById(R.id.cdGoogleLogin);
        // Whatever the layout declares, the companion-app button is forced visible here.
        cdYuHuoLogin.setVisibility(View.VISIBLE);
    }

    private void initListener() {
        ivBack.setOnClickListener(v -> finish());
        // Flips the selected flag and swaps the drawable to match; for example, an unselected box
        // becomes selected and shows ic_login_agree_selected, and a second tap reverts both.
        ivAgree.setOnClickListener(v -> {
            boolean isSelect = v.isSelected();
            ivAgree.setSelected(!isSelect);
            if (v.isSelected()) {
                ivAgree.setImageResource(R.drawable.ic_login_agree_selected);
            } else {
                ivAgree.setImageResource(R.drawable.ic_login_agree_normal);
            }
        });
        cdWxLogin.setOnClickListener(v -> {
            clickWxLogin();
        });
        cdYuHuoLogin.setOnClickListener(v -> {
            clickYuHuoLogin();
        });

        cdEmailLogin.setOnClickListener(v -> {
            // Email login runs in its own activity, and this screen is finished so that going back
            // from there does not return here.
            EmailLoginAct.start(v.getContext());
            finish();
        });
        cdGoogleLogin.setOnClickListener(v -> {
            clickGoogle();
        });
    }


    /**
     * Builds the agreement sentence with two tappable phrases, each located by searching the full
     * sentence for a separate string resource; a phrase not found (indexOf gives -1) is left as
     * plain text. Each span opens PublicWebViewAct with its page address plus the suffix from
     * LanguageUtil.getWebLanguage.
     */
    private void initAgreeText() {
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan, so the
        // links would render but never fire.
        tvAgree.setMovementMethod(LinkMovementMethod.getInstance());
        String alertText = getString(R.string.text_login_text_1);
        SpannableString spanable = new SpannableString(alertText);
        String alertText1 = getString(R.string.text_login_text_2);
        // Example: if the sentence is "Agree to Terms and Privacy" and the phrase is "Terms",
        // start1 is 9 and the span covers characters 9 to 13 (end index 14, exclusive).
        int start1 = alertText.indexOf(alertText1);
        if (start1 >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = "https://help.vendor.example/help/global/service.html" + LanguageUtil.getWebLanguage(LoginNewAct.this);
                    Intent intent = new Intent(LoginNewAct.this, PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Overrides the default link styling so the phrase is drawn white with no
                    // underline.
                    ds.setUnderlineText(false);
                    ds.setColor(getColor(R.color.white));
                }
            };
            spanable.setSpan(clickableSpan, start1, alertText1.length() + start1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // Same lookup as above for the second phrase, which comes from a different string
        // resource; both spans are independent, so either, both or neither may be applied.
        String alertText2 = getString(R.string.other_text_58);
        int start2 = alertText.indexOf(alertText2);
        if (start2 >= 0) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String url = "https://www.vendor.example/tide/pro/privacy/" + LanguageUtil.getWebLanguage(LoginNewAct.this);
                    Intent intent = new Intent(LoginNewAct.this, PublicWebViewAct.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(getColor(R.color.white));
                }
            };
            spanable.setSpan(clickableSpan, start2, alertText2.length() + start2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        tvAgree.setText(spanable);
    }

    /**
     * The checks run in a fixed order: agreement toggle, fast-click guard, clearing any earlier
     * WeChat authorization, then either a store redirect when WeChat is absent or the
     * authorization flow.
     */
    private void clickWxLogin() {
        if (!ivAgree.isSelected()) {
            Toast.makeText(this, R.string.text_login_text_3, Toast.LENGTH_SHORT).show();
            return;
        }
        // Continues only when ClickUtil.isFastClick returns true; any other result silently drops
        // the tap.
        if (!ClickUtil.isFastClick()) {
            return;

        }
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        // An existing valid authorization is removed so that authorize() below starts a new
        // exchange and returns a new token.
        if (platform.isAuthValid()) {
            platform.removeAccount(true);
        }
        if (!SystemTool.isAvailable(this, "com.tencent.mm")) {
            PackageUtils.goToMarket(this, "com.tencent.mm");
        } else {
            authorizedLogIn(platform);
        }
    }

    /**
     * Unlike clickWxLogin, the install check comes before the fast-click guard, so a missing
     * companion app always redirects to the store on that tap.
     */
    private void clickYuHuoLogin() {
        if (!ivAgree.isSelected()) {
            Toast.makeText(this, R.string.text_login_text_3, Toast.LENGTH_SHORT).show();
            return;
        }
        boolean isInstall = SystemTool.isPkgInstalled("com.saltchucker", getApplication());
        if (!isInstall) {
            PackageUtils.goToMarket(this, "com.saltchucker");
            return;
        }
        if (!ClickUtil.isFastClick()) {
            return;

        }
        // Explicit component in the other package; the companion activity is expected to reply
        // with an "object" JSON extra that onActivityResult reads.
        ComponentName componentName = new ComponentName
                ("com.saltchucker", "com.saltchucker.main.act.LoginAuthorizedAct");

        // The app logo is sent as JPEG bytes at quality 100, together with this package name and
        // the app's display name, through the intent extras.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Intent intent = new Intent();
        intent.putExtra("logoBitmap", bytes);
        intent.putExtra("package", getPackageName());
        intent.putExtra("appName", getString(R.string.Home_Settings_GlobalTide));
        intent.setComponent(componentName);
        // Request code 100 is sent, but onActivityResult below does not compare it, so any
        // returned result carrying a matching "object" extra is processed.
        startActivityForResult(intent, 100);
    }


    /**
     * Starts ShareSDK authorization for the given platform and turns its outcome into a call to
     * the map overload of authorizedLogIn.
     */
    private void authorizedLogIn(Platform platform) {
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Hops to the UI thread before building the request map, since the map overload
                // shows a loading dialog.
                runOnUiThread(() -> {
                    Map<String, Object> map = new HashMap();
                    // QQ sends only its token as code; WeChat also sends the user id as openid.
                    // The domain is the platform name lowercased, and displayName and aliastype 4
                    // are added for either.
                    if (platform.getName().equals(QQ.NAME)) {
                        map.put("domain", QQ.NAME.toLowerCase());
                        map.put("code", platform.getDb().getToken());
                    } else if (platform.getName().equals(Wechat.NAME)) {
                        map.put("domain", Wechat.NAME.toLowerCase());
                        map.put("code", platform.getDb().getToken());
                        map.put("openid", platform.getDb().getUserId());
                    }
                    map.put("displayName", platform.getDb().getUserName());
                    map.put("aliastype", 4);
                    authorizedLogIn(map);
                });
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                runOnUiThread(() -> {
                    getLoading().dismiss();
                    ToastHelper.getInstance().showToast(StringUtils.getString(R.string.Home_Settings_AuthorizationFails));
                });
            }

            @Override
            public void onCancel(Platform platform, int i) {
                // Cancellation only hides the loading dialog, with no message.
                getLoading().dismiss();
            }
        });
        platform.authorize();
    }

    /**
     * Shows the loading dialog, posts the map to registerOrLogin, and on success stores the login
     * and calls loginSuccess.
     */
    private void authorizedLogIn(Map<String, Object> map) {
        getLoading().show();
        HttpUtil.getInstance().apiPublic().registerOrLogin(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                getLoading().dismiss();
                // Non-200 status, a null body, a read error, a JSON parse error, a nonzero code
                // and missing data each end with the same login-failure toast.
                if (response.code() != 200) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                String string = "";
                try {
                    // ResponseBody.string() reads and closes the body, so the resulting string is
                    // kept and used both for parsing and for storage.
                    string = body.string();
                } catch (IOException e) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                MyInformation myInformation;
                try {
                    myInformation = gson.fromJson(string, MyInformation.class);
                } catch (JsonParseException e) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (myInformation != null && myInformation.getCode() == 0 && myInformation.getData() != null) {
                    // The token and user number are stored first, then the whole raw reply, before
                    // the weather file is deleted and user info and push token are synced.
                    MyPreferences.setLoginToken(myInformation.getData().getAccessToken(), myInformation.getData().getUserno());
                    MyPreferences.setMyInformation(string);
                    FileUtil.delWeatherFile();
                    SyncUtil.getInstance().updateUserInfo();
                    SyncUtil.getInstance().savePushToken();
                    loginSuccess();
                } else {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getLoading().dismiss();
                Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs the fish point sync and posts FishPointChangeEvent(10) on success whether or not
     * isChange is true; a failure is ignored.
     */
    private void requestSyncFishPoint() {
        FishPointModule.syncFishPoint(new FishPointModule.OnSyncFinishListener() {
            @Override
            public void onSuccess(boolean isChange) {
                FishPointChangeEvent event = new FishPointChangeEvent(10);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFail() {
            }
        }, true);
    }

    /**
     * Sends UPDATE_USER through LocalBroadcastManager, so only receivers registered in this
     * process get it, then shows the success toast and closes the screen.
     */
    private void loginSuccess() {
        requestSyncFishPoint();
        Intent updateUser = new Intent("UPDATE_USER");
        LocalBroadcastManager.getInstance(LoginNewAct.this).sendBroadcast(updateUser);
        Toast.makeText(this, getString(R.string.Home_Settings_LoginSuccessfully), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Exchanges the code returned by the companion app, under domain "angler" with aliastype 4,
     * for a login, using the same reply handling as the map overload of authorizedLogIn.
     */
    private void registerOrLogin(String code) {
        getLoading().show();

        Map<String, Object> map = new HashMap();
        map.put("code", code);
        map.put("domain", "angler");
        map.put("aliastype", 4);
        // The push token and its type are attached only when a stored push token is non-empty.
        if (!StringUtils.isStringNull(MyPreferences.getPushToken())) {
            map.put("appToken", MyPreferences.getPushToken());
            map.put("tokenType", MyPreferences.getPushType());
        }
        HttpUtil.getInstance().apiPublic().registerOrLogin(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                getLoading().dismiss();
                if (response.code() != 200) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                ResponseBody body = response.body();
                if (body == null) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                String string = "";
                try {
                    string = body.string();
                } catch (IOException e) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                MyInformation myInformation;
                try {
                    myInformation = gson.fromJson(string, MyInformation.class);
                } catch (JsonParseException e) {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (myInformation != null && myInformation.getCode() == 0 && myInformation.getData() != null) {
                    // Same success steps as authorizedLogIn, except that the raw reply is stored
                    // before the token and user number.
                    MyPreferences.setMyInformation(string);
                    FileUtil.delWeatherFile();
                    MyInformation.DataBean data = myInformation.getData();
                    MyPreferences.setLoginToken(data.getAccessToken(), data.getUserno());
                    SyncUtil.getInstance().updateUserInfo();
                    //配置推送运行账号
                    SyncUtil.getInstance().savePushToken();
                    loginSuccess();
                } else {
                    Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                getLoading().dismiss();
                Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Handles the reply from the companion app launched by clickYuHuoLogin: a null intent, an
     * absent "object" extra or an empty string returns without feedback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (data.getStringExtra("object") == null) {
            return;
        }
        String json = data.getStringExtra("object");
        if (StringUtils.isStringNull(json)) {
            return;
        }
        AuthorInfo info = (AuthorInfo) JsonParserHelper.getInstance().gsonObj(json, AuthorInfo.class);
        // A result addressed to another package is ignored silently; for this package, code 0
        // continues to registerOrLogin with the returned access token, and any other code shows
        // the failure toast.
        if (info.getPackageName().equals(getPackageName())) {
            if (info.getCode() == 0) {
                registerOrLogin(info.getAccessToken());
            } else {
                Toast.makeText(LoginNewAct.this, getString(R.string.Home_Advance_LoginFail), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void clickGoogle() {
    }

    private void initGoogleLogin() {

    }
}
