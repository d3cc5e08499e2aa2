/*
 * Runs the app's background syncing with the server: it fetches server config and user info at
 * start, registers the push token, counts system messages, and downloads or updates offline
 * packages per hasc. Offline package work runs on new threads that call getOffLinePackages2
 * synchronously. That method fetches an archive, unzips it to a text file, parses it into
 * OfflinePackage rows and saves them along with download records. Progress for fresh downloads
 * lives in downloadMap and regions under update live in updataMap, and every progress change or
 * cancel sends a DOWNLOAD broadcast through Global.CONTEXT. The remaining calls enqueue Retrofit
 * requests and store their results in MyPreferences.
 */
package com.brivanex.service;

import android.content.Intent;

import com.brivanex.abp.setting.model.MsgCount;
import com.brivanex.db.DBHelper.DBDownLoadRecordHelper;
import com.brivanex.db.DBHelper.DBOfflinePackageHelper;
import com.brivanex.db.DBHelper.DBRegionHelper;
import com.brivanex.db.DBHelper.DBRegionPriceDaoHelper;
import com.brivanex.db.publicDB.model.DownloadRecord;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.db.publicDB.model.Region;
import com.brivanex.db.publicDB.model.RegionPrice;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.network.HttpUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.ErrorUtil;
import com.brivanex.util.FileOperateUtil;
import com.brivanex.util.FileUtil;
import com.brivanex.util.Global;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.ResponseBody;

import org.apache.commons.collections.map.HashedMap;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class SyncUtil {
    /**
     * Created lazily by getInstance, so every caller shares the same maps and counters.
     */
    private static SyncUtil instance;

    public static SyncUtil getInstance(){
        if (instance==null){
            instance = new SyncUtil();
        }
        return instance;
    }
    /**
     * Called only after a user info response with code 0 has been stored.
     */
    public interface UpDateUserInfo{
        void upDateUserInfo();
    }

    String tag="SyncUtil";
    /**
     * Both calls only enqueue requests, so this returns at once and their responses can arrive in
     * either order.
     */
    public void appStartSync() {
        //更新配置信息
        getServerConfig();
        //更新用户信息
        updateUserInfo();
    }

    /**
     * Maps hasc to download progress: 10 through 90 while running, and -1 after a failure. The
     * entry is removed at 100 or on cancel, and its absence is what getOffLinePackages2 reads as a
     * cancel.
     */
    Map<String,Integer> downloadMap = new ConcurrentHashMap<>();
    /**
     * Only the keys matter: a hasc is present while its update is running, and isUpdate reports
     * that.
     */
    Map<String,Integer> updataMap = new ConcurrentHashMap<>();
    public Map<String, Integer> getDownloadMap() {
        return downloadMap;
    }
    /**
     * Clearing downloadMap also cancels every fresh download still in flight, because each one
     * stops at its next checkpoint once its key is gone.
     */
    public  void clearDownloadMap(){
        downloadMap.clear();
        updataMap.clear();
    }

    /**
     * The worker thread keeps running until its next containsKey checkpoint, then returns without
     * calling either callback; the broadcast lets listeners redraw at once.
     */
    public  void  cancelDownloadMap(String hasc){
        downloadMap.remove(hasc);
        Intent intent = new Intent("DOWNLOAD");
        Global.CONTEXT.sendBroadcast(intent);
    }



    /**
     * Every call broadcasts, so listeners re-read getDownloadMap rather than receive the value;
     * reaching 100 deletes the entry instead of storing it.
     */
    private  void upDown(String hasc,int progress){
        downloadMap.put(hasc,progress);
        if (progress ==100){
            downloadMap.remove(hasc);
        }
        Intent intent = new Intent("DOWNLOAD");
        Global.CONTEXT.sendBroadcast(intent);

    }
    private void addUpdateMap(String hasc){
        updataMap.put(hasc,0);
    }
    private void removeUpdateMap(String hasc){
        updataMap.remove(hasc);
    }
    public boolean isUpdate(String hasc){
        return updataMap.containsKey(hasc);
    }

    /**
     * Counters shared by the callbacks of one updateAllOfflinePackages run; they are reset when
     * each run starts.
     */
    int success;
    int fail;
    /** 更新所有离线包*/
    public void updateAllOfflinePackages(List<RegionPrice> updateList, UpdateAll updateAll){
        // Items are handled one after another on a single new thread. Because getOffLinePackages2
        // blocks until each item is done, success and fail are final by the time updateAll is
        // called.
        new Thread(() -> {
            success =0;
            fail=0;
            for (int i = 0; i < updateList.size(); i++) {
                addUpdateMap(updateList.get(i).getHasc());
                try {
                    // Waits 50 ms between items; an interrupt is only printed and the loop carries
                    // on.
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A copy of i, because the anonymous callback can only capture an effectively
                // final local.
                final int finalI = i;
                getOffLinePackages2(updateList.get(i).getHasc(), updateList.get(i), true, new OffLinePackagesEvent() {
                    @Override
                    public void successful() {
                        removeUpdateMap(updateList.get(finalI).getHasc());
                        success++;
                        Loger.i(tag,"----success:"+success);
                    }
                    @Override
                    public void fail(String msg) {
                        fail++;
                        removeUpdateMap(updateList.get(finalI).getHasc());
                        Loger.i(tag,"----fail:"+fail);
                    }
                });
            }

            // DOWNLOAD_UPDATA is always sent once the loop ends, while
            // DOWNLOAD_OFFLINE_DATA_FINISH is sent only when an UpdateAll listener was given.
            Intent intent = new Intent("DOWNLOAD_UPDATA");
            Global.CONTEXT.sendBroadcast(intent);
            if (updateAll!=null){
                updateAll.updateAll(success,fail);
                intent = new Intent("DOWNLOAD_OFFLINE_DATA_FINISH");
                Global.CONTEXT.sendBroadcast(intent);
            }
        }).start();

    }

    public interface UpdateAll{
        void updateAll(int success,int fail);
    }
    /**
     * A stored value from 0 to 99 counts. A failed region (-1) can be asked for again.
     */
    private boolean isDowning(String hasc){
        Integer progress = downloadMap.get(hasc);
        if (progress != null && progress>=0 && progress<100 ){
            return true;
        }
       return false;
    }

    /**
     * In update mode the hasc goes into updataMap and downloadMap is left alone. A fresh request
     * is dropped if isDowning is true; otherwise its progress is set to 10.
     */
    public void getOffLinePackages(String hasc, RegionPrice regionPrice, boolean isUpdate, OffLinePackagesEvent event){
        if (isUpdate){
            addUpdateMap(hasc);
        }else if (isDowning(hasc)){
            return;
        }else{
            // Putting the key in before the thread starts is required, since getOffLinePackages2
            // returns at its first checkpoint if downloadMap lacks the hasc.
            upDown(hasc,10);
        }
        new Thread(() -> {
            getOffLinePackages2(hasc,regionPrice,isUpdate,new OffLinePackagesEvent() {
                @Override
                public void successful() {
                    event.successful();
                    if (isUpdate){
                        removeUpdateMap(hasc);
                        Intent intent = new Intent("DOWNLOAD_UPDATA");
                        Global.CONTEXT.sendBroadcast(intent);
                    }else {
                        // A progress of 100 removes the entry, so a finished region is no longer
                        // listed in downloadMap.
                        upDown(hasc,100);
                        Intent intent = new Intent("DOWNLOAD_OFFLINE_DATA_FINISH");
                        Global.CONTEXT.sendBroadcast(intent);
                    }
                }
                @Override
                public void fail(String msg) {
                    event.fail(msg);
                    if (isUpdate){
                        removeUpdateMap(hasc);
                        Intent intent = new Intent("DOWNLOAD_UPDATA");
                        Global.CONTEXT.sendBroadcast(intent);
                    }else {
                        // Stored as -1, so the failure stays visible in downloadMap.
                        upDown(hasc,-1);
                    }
                }
            });
        }).start();
    }

    public interface OffLinePackagesEvent{
        void successful();
        void fail(String msg);
    }

    /**
     * Runs the HTTP call synchronously, so it must be called off the main thread. Neither callback
     * fires when a fresh download is cancelled at a checkpoint. Every failure, a response that is
     * not a successful 200 or an archive that does not unzip among them, is reported with an empty
     * message.
     */
    public void getOffLinePackages2(String hasc, RegionPrice regionPrice, boolean isUpdate, OffLinePackagesEvent event){
        Loger.i(tag,"----离线包下载--regionPrice"+regionPrice.toString());
        Map<String, Object> map = new HashMap<>();
        // The md5 goes into the request query and also names the saved archive and the unzipped
        // .txt file.
        map.put("md5", regionPrice.getMd5());
        Call<ResponseBody> call = HttpUtil.getInstance().apiSetting().offLinePackagesDown(hasc, map);
        try {
            Response<ResponseBody> execute = call.execute();
            if (execute.isSuccessful() && execute.code() == 200) {
                if (!isUpdate) {
                    // The hasc is missing after cancelDownloadMap or clearDownloadMap. Update mode
                    // skips every checkpoint like this one, so an update cannot be cancelled this
                    // way.
                    if (!downloadMap.containsKey(hasc )){
                        return;
                    }
                    // Fresh progress runs 10, 20 after the response, 30 after saving, 40 after
                    // unzipping, 50 after reading, 60 after parsing, 90 after the database writes,
                    // and 100 from getOffLinePackages on success.
                    upDown(hasc,20);
                }
                String path = FileOperateUtil.saveFile(execute.body().byteStream(), regionPrice.getMd5());
                if (!isUpdate) {
                    if (!downloadMap.containsKey(hasc )){
                        return;
                    }
                    upDown(hasc,30);
                }
                //解压文件到本地指定路径
                File destCF = new File(Global.APP_FILES_PATH, regionPrice.getMd5() + ".txt");
                boolean unzip = FileOperateUtil.unzip(new File(path), destCF);
                if (!isUpdate) {
                    if (!downloadMap.containsKey(hasc )){
                        return;
                    }
                    upDown(hasc,40);
                }
                if (unzip) {
                    String content;
                    // 取出.txt中的数据
                    try {
                        content = FileOperateUtil.readFileSdcardFile(destCF.getAbsolutePath());
                        Loger.i(tag,"----离线包下载--resultString"+content );
                        if (!isUpdate) {
                            if (!downloadMap.containsKey(hasc )){
                                return;
                            }
                            upDown(hasc,50);
                        }
                        if (!StringUtils.isStringNull(content)) {
                            // The text is parsed with Gson as a JSON array of OfflinePackage.
                            Type type = new TypeToken<ArrayList<OfflinePackage>>() {
                            }.getType();
                            List<OfflinePackage> list = JsonParserHelper.getInstance().gsonList(content, type);
                            if (list!=null && list.size() >0){
                                Loger.i(tag,"----离线包下载--list"+list.size() );
                                String strhasc = regionPrice.getHasc();
                                // Keeps only the part before the first dot. For example, "AB.CD"
                                // becomes "AB", while "ABC", which has no dot, stays as it is.
                                if (strhasc.length()> 2){
                                    String[] splits = strhasc.split("\\.");
                                    if (splits.length>1){
                                        strhasc=splits[0];
                                    }
                                }
                                if (!isUpdate) {
                                    if (!downloadMap.containsKey(hasc )){
                                        return;
                                    }
                                    upDown(hasc,60);
                                }
                                // The raw hasc is tested here, not strhasc. A hasc of two
                                // characters or fewer also gets one record for each region that
                                // LoadProvince returns for it.
                                if (hasc.length()<=2){
                                    addAllRegionsDown(hasc,regionPrice,strhasc);
                                }
                                // 是否收费
                                RegionPrice currentRegionPrice = DBRegionPriceDaoHelper.getInstance().queryRegionPrice(strhasc);
                                boolean whetherFree = FileUtil.whetherFree(currentRegionPrice);
                                //保存下载记录
                                DownloadRecord downloadRecord = new DownloadRecord(hasc, System.currentTimeMillis(),whetherFree?1:0,strhasc);
                                DBDownLoadRecordHelper.getInstance().saveDownload(downloadRecord);
                                // 保存新的数据
                                DBOfflinePackageHelper.getInstance().saveRegion(list);
                                if (!isUpdate) {
                                    if (!downloadMap.containsKey(hasc )){
                                        return;
                                    }
                                    upDown(hasc,90);
                                }
                                // Catches a cancel that lands after the 90 checkpoint. The record
                                // just saved is removed by passing strhasc to del, but the saved
                                // packages stay.
                                if (!isUpdate && !downloadMap.containsKey(hasc )){
                                    DBDownLoadRecordHelper.getInstance().del(strhasc);
                                    return;
                                }
                                // Callers may pass a null event, so every callback is guarded.
                                if (event!=null){
                                    event.successful();
                                }
                                return;
                            }
                            // Reached when the parsed list is null or empty.
                            if (event!=null){
                                event.fail("");
                            }
                        }else{
                            if (event!=null){
                                event.fail("");
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (event!=null){
                            event.fail("");
                        }
                    }
                } else if (event!=null){
                    event.fail("");
                }
            } else if (event!=null){
                event.fail("");
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (event!=null){
                event.fail("");
            }
        }
    }
    public void addAllRegionsDown(String hasc,RegionPrice regionPrice,String strhasc){
        List<Region> regions = DBRegionHelper.getInstance().LoadProvince(hasc);
        for (int i=0;i<regions.size();i++){
            // Free status comes from the regionPrice passed in, not from the lookup by strhasc
            // that getOffLinePackages2 uses for its own record.
            DownloadRecord downloadRecord1 = new DownloadRecord(regions.get(i).getHasc(), System.currentTimeMillis(),FileUtil.whetherFree(regionPrice)?1:0,strhasc);
            DBDownLoadRecordHelper.getInstance().saveDownload(downloadRecord1);
        }
    }


    public void getServerConfig(){

        Call<ResponseBody> call = HttpUtil.getInstance().apiPublic().getServerConfig();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    ResponseBody responseBody = response.body();
                    // A missing body is dropped silently; nothing is logged and nothing is stored.
                    if (responseBody==null) return;
                    String s = responseBody.string();
                    Loger.i(tag,"请求配置信息 getServerConfig:"+s);
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    // Needs code 0 and the text "data" somewhere in the raw body; getJSONObject
                    // still throws JSONException if data is not an object.
                    if (code==0 && s.contains("data")){
                        jsonObject = jsonObject.getJSONObject("data");
                        if (!StringUtils.isStringNull(jsonObject.toString())){
                            Loger.i(tag,"保存配置信息 getServerConfig:"+jsonObject);
                            // The config is stored before the interval is read. If
                            // interstitialInterval or its value is missing, the config is already
                            // saved, the interval keeps its old value, and the exception is only
                            // printed.
                            MyPreferences.setServerConfig(jsonObject.toString());
                            MyPreferences.setAdInterstitialInterval(jsonObject.getJSONObject("interstitialInterval").getInt("value"));
                    }

                    }
                } catch ( IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag,"请求配置信息 onFailure:");
                Loger.i(tag,"--getSystemMsg--"+"fail:"+ErrorUtil.getErrorStr(t));
            }
        });
    }

    /**  同步用户信息  */
    public void updateUserInfo() {
        updateUserInfo(null);
    }

    /**  同步用户信息  */
    public void updateUserInfo(UpDateUserInfo upDateUserInfo) {
        // Does nothing when logged out or when the stored user number is 0 or below.
        if (!MyPreferences.isLogin()){
            Loger.i(tag,"*更新用户信息 未登录:");
            return;
        }
        long userNo = MyPreferences.getUserNo();
        if (userNo<=0 ) return;
        // 更新用户信息
        Map<String,Object> target = new HashMap<>();
        target.put("targetUserNo",userNo);
        Call<ResponseBody> call = HttpUtil.getInstance().apiPublic().getUserInfo(target);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(tag,"*更新用户信息 response.code():"+response.code());
                if (response.code() == 200) {
                    ResponseBody responseBody = response.body();
                    try {
                        String json = responseBody.string();
                        Loger.i(tag,"*更新用户信息 json:"+json);
                        // The raw json is stored and the listener is called only when parsing
                        // succeeds and code is 0; any other reply leaves the stored information
                        // unchanged.
                        MyInformation myInformation = (MyInformation) JsonParserHelper.getInstance().gsonObj(json, MyInformation.class);
                        if (myInformation!=null && myInformation.getCode()==0){
                            MyPreferences.setMyInformation(json);
                            if (upDateUserInfo!=null){
                                upDateUserInfo.upDateUserInfo();
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else{
                    ErrorUtil.getErrorStr(response);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag,"更新用户信息 onFailure:");
                Loger.i(tag,"--getSystemMsg--"+"fail:"+ErrorUtil.getErrorStr(t));
            }
        });
    }



    /**
     * 更新推送token
     *
     */
    public void savePushToken() {
        String pushToken = MyPreferences.getPushToken();
        // With no stored token, no request is made.
        if (StringUtils.isStringNull(pushToken)) return;
        Loger.i(tag, "pushToken：" + pushToken);
        int tokenType = MyPreferences.getPushType();
        Loger.i(tag, "tokenType：" + tokenType);
        Map<String, Object> tokenMap = new HashMap<>();
        tokenMap.put("tokenType", tokenType);
        tokenMap.put("appToken", pushToken);
        Call<ResponseBody> call;
        // The same tokenType and appToken map is sent either way; only the endpoint depends on
        // login state.
        if (!MyPreferences.isLogin()) {
            Loger.i(tag, "未登录更新推送token");

            call = HttpUtil.getInstance().apiPublic().saveAppPushToken(tokenMap);
        } else {
            Loger.i(tag, "已经登录更新推送token");

            call = HttpUtil.getInstance().apiPublic().saveUserPushToken(tokenMap);
        }

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(tag, "更新推送token:" + response.code());
                if (response.code() != 200) {
                    ErrorUtil.getErrorStr(response);
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag, "更新推送token:失败");
                Loger.i(tag,"--getSystemMsg--"+"fail:"+ErrorUtil.getErrorStr(t));
            }
        });


    }

    public interface SystemMsgRet{
        void retMsgCount(int count);
    }

    /**
     * 获取系统消息
     *
     */
    public void getSystemMsg(SystemMsgRet systemMsgRet) {
        Loger.i(tag, "----action systemMsg");
        // token and pushToken both come from getPushToken. The null check uses one and the request
        // uses the other.
        String token = MyPreferences.getPushToken();
        Map<String, Object> stringObjectMap = new HashedMap();
        String pushToken = MyPreferences.getPushToken();
        if (StringUtils.isStringNull(token)) {
            Loger.i(tag, "----token is null");
            return;
        }
        stringObjectMap.put("appToken", pushToken);
        // targetUserNo is added only when logged in, so logged-out requests carry just appToken.
        if (MyPreferences.isLogin()) {
            stringObjectMap.put("targetUserNo", MyPreferences.getUserNo());
        }
        Call<ResponseBody> responseBodyCall = HttpUtil.getInstance().apiSetting().sysMsgCounts(stringObjectMap);
        responseBodyCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Loger.i(tag, "----systemMsg.code():" + response.code());
                if (response.code() == 200) {
                    ResponseBody body = response.body();
                    try {
                        String json = body.string();
                        Loger.i(tag, "-----systemMsg:" + json);
                        if (!StringUtils.isStringNull(json)) {
                            MsgCount model = (MsgCount) JsonParserHelper.getInstance().gsonObj(json, MsgCount.class);
                            Loger.i(tag, "----model.getData():" + model.getData());
                            // The count is stored first, then given to the listener if there is
                            // one; with no listener, an UPDATE_NEW_MSG broadcast is sent instead,
                            // provided Global.CONTEXT is set.
                            MyPreferences.setMsgNumber(model.getData());
                            if (systemMsgRet!=null){
                                systemMsgRet.retMsgCount(model.getData());
                            }else{
                                if (Global.CONTEXT!=null){
                                    Intent intent = new Intent("UPDATE_NEW_MSG");
                                    Global.CONTEXT.sendBroadcast(intent);
                                }
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Loger.i(tag,"--getSystemMsg--"+"fail:"+ErrorUtil.getErrorStr(t));
            }
        });
    }

    public void getGeoIp() {
        // The request is enqueued and both callbacks are empty, so the response is discarded
        // either way.
        HttpUtil.getInstance().apiHasc().getGeoip().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
