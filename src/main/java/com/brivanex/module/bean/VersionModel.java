/*
 * Fetches the app's release list and parses it into this same type. getVerSion sends the package
 * name, the installed version and the configured language through Retrofit, and the parsed
 * VersionModel goes to the CallBack. A body whose code is not 0, or a missing body, becomes onFail
 * with the server's msg or the HTTP message. A network failure passes on the exception's message.
 */
package com.brivanex.module.bean;

import com.brivanex.MyApplication;
import com.brivanex.network.HttpUtil;
import com.brivanex.util.LanguageUtil;
import com.brivanex.util.system.SystemTool;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's releases from the server (code 0 for success): for each app, its newest version
 * (verNum), the lowest version still allowed (minVer) and what is new by language (remark).
 */
public class VersionModel {
    /**
     * The shared instance only issues requests; each answer arrives as a separate instance built
     * by the response converter, and callers read data from that one.
     */
    private static final VersionModel INSTANCE = new VersionModel();

    private int code;
    private String msg;
    private List<DataBean> data;

    public static VersionModel getInstance() {
        return INSTANCE;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** Asks the server for this app's releases; the answer comes on the main thread. */
    public void getVerSion(CallBack callBack) {
        MyApplication app = MyApplication.getApp();
        Map<String, Object> params = new HashMap<>();
        params.put("appid", app.getPackageName());
        params.put("version", SystemTool.getVersion(app));
        params.put("lang", LanguageUtil.getConfigLanguage(app));
        HttpUtil.getInstance().apiSetting().versions(params).enqueue(new Callback<VersionModel>() {
            @Override
            public void onResponse(Call<VersionModel> call, Response<VersionModel> response) {
                VersionModel model = response.body();
                // Only code 0 counts as success; a body that parsed but carries another code goes
                // to onFail with its msg.
                if (model != null && model.code == 0) {
                    callBack.onSuss(model);
                } else {
                    // A null body, as Retrofit gives for a non-2xx status, falls back to the HTTP
                    // reason phrase, which may be empty.
                    callBack.onFail(model == null ? response.message() : model.msg);
                }
            }

            @Override
            public void onFailure(Call<VersionModel> call, Throwable t) {
                // The throwable's message can be null, so onFail must accept a null msg.
                callBack.onFail(t.getMessage());
            }
        });
    }

    public interface CallBack {
        void onSuss(VersionModel model);

        void onFail(String msg);
    }

    public static class DataBean {
        private String appid;
        private int verNum;
        private int minVer;
        private Map<String, String> remark;

        public String getAppid() {
            return appid;
        }

        public int getVerNum() {
            return verNum;
        }

        public int getMinVer() {
            return minVer;
        }

        public Map<String, String> getRemark() {
            return remark;
        }
    }
}
