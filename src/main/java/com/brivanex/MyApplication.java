/*
 * Sets up the application process: MultiDex is installed before creation, and only in the main
 * process does onCreate store the shared instance, pre-initialise Umeng, start Stetho and Global,
 * and configure Fresco to fetch images through OkHttp with a bitmap cache sized from the heap. It
 * then watches activity lifecycles, and a counter of started activities detects each move to the
 * foreground. On that move it refreshes user info and stores the unread message count in
 * preferences.
 */
package com.brivanex;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.facebook.stetho.Stetho;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.service.SyncUtil;
import com.brivanex.util.Global;
import com.brivanex.util.Loger;
import com.fenvirio.utils.AppUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getSimpleName();
    public static final String UM_KEY = "YOUR_UMENG_APP_KEY";
    public static final String UM_CHANNEL = "Umeng";
    /**
     * Set only in the main process during onCreate, so getApp returns null before that and in
     * every other process.
     */
    private static MyApplication mMyApplication;
    public static MyApplication getApp() {
        return mMyApplication;
    }

    /**
     * 最大可用内存
     */
    private static final int MAX_HEAP_SIZE = (int)  Runtime.getRuntime().maxMemory();
    /**
     * 内存缓存最大值，为最大可用内存的1/20
     */
    private static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE/20;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can be loaded by everything
        // onCreate starts.
        MultiDex.install(base);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Other processes of the app also create this Application; the check keeps SDK setup,
        // Fresco and the lifecycle counter to the main process.
        if (AppUtil.isMainProcess(getApplicationContext())) {
            mMyApplication = this;
            // An existing Global.CONTEXT is kept; this object fills it only when nothing set it
            // earlier.
            if(Global.CONTEXT == null){
                Global.CONTEXT = this;
            }
            UMConfigure.preInit(this,UM_KEY,UM_CHANNEL);
            Stetho.initializeWithDefaults(this);
            Global.init(this);
            initImage(this);
            appStarted();
        }
    }
    public void initImage(Context context){
        // Caps both the cached bitmaps and the eviction queue at one twentieth of the max heap,
        // with no limit on entry count or single entry size; for a 256 MB heap that is 268435456 /
        // 20 = 13421772 bytes.
        final MemoryCacheParams memoryCacheParams = new MemoryCacheParams(
                MAX_MEMORY_CACHE_SIZE,                     // Max total size of elements in the cache
                Integer.MAX_VALUE,                     // Max entries in the cache
                MAX_MEMORY_CACHE_SIZE,                     // Max total size of elements in eviction queue
                Integer.MAX_VALUE,                     // Max length of eviction queue
                Integer.MAX_VALUE);                    // Max cache entry size
        // Downsampling lets decoding shrink images toward the view size, and RGB_565 keeps 2 bytes
        // per pixel with no alpha channel, half of ARGB_8888.
        Fresco.initialize(context,
                OkHttpImagePipelineConfigFactory.newBuilder(context, getClient())
                        .setDownsampleEnabled(true)
                        .setBitmapsConfig(Bitmap.Config.RGB_565)
                        // Fresco's native memory chunks and JPEG transcoder load its .so libraries, which
                        // are built for Android's ABIs only; Java buffers and Android's own decoder show
                        // the same images on every host the app runs on (a JVM too).
                        .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                        .experiment().setNativeCodeDisabled(true)
                        .setBitmapMemoryCacheParamsSupplier(
                                new Supplier<MemoryCacheParams>() {
                                    // Hands back the same instance on every call, so the cache
                                    // limits stay fixed for the life of the process.
                                    public MemoryCacheParams get() {
                                        return memoryCacheParams;
                                    }
                                })
                        .build());
    }
    /**
     * Builds a new client on each call, with 120-second write, connect and read timeouts; here it
     * is called once, for Fresco's network fetcher.
     */
    public OkHttpClient getClient(){
        return new OkHttpClient.Builder()
                .writeTimeout(120, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .build();
    }


    /**
     * Number of activities started and not yet stopped; 0 means the app has no visible activity.
     */
    public int count = 0;
    private void appStarted() {
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                Log.v(TAG,activity+"onActivityStarted");
                // Only the step from 0 to 1 counts as coming to the foreground: starting A (0 to
                // 1) syncs, starting B on top (1 to 2) does not, and the sync runs again only
                // after both stop and one starts.
                if (count == 0) {
                    Log.i(TAG,">>>>>>>>>>>>>>>>>>>切到前台");
                    SyncUtil.getInstance().updateUserInfo();/***刷新用户信息**/

                    SyncUtil.getInstance().getSystemMsg(new SyncUtil.SystemMsgRet() {//查询消息
                        @Override
                        public void retMsgCount(int i) {
                            // A count above zero is stored as it is; zero or a negative value
                            // stores 0.
                            if (i > 0) {
                                Loger.i(TAG,"有新消息");
                                MyPreferences.setMsgNumber(i);
                            } else {
                                Loger.i(TAG,"没有新消息");
                                MyPreferences.setMsgNumber(0);
                            }

                        }
                    });

                }
                count++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.i(TAG,activity+"onActivityStopped");

                // Stopping the last started activity brings this to 0, which marks the move to the
                // background; only a log happens there.
                count--;
                if (count == 0) {
                    Log.i(TAG,">>>>>>>>>>>>>>>>>>>切到后台");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }
}
