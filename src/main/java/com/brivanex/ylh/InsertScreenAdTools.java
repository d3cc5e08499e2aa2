package com.brivanex.ylh;

import android.app.Activity;
import android.util.Log;

import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.system.SystemTool;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.Locale;

/**
 * Loads one interstitial ad for the activity and shows it as soon as it arrives, spaced by the
 * configured interval.
 */
public class InsertScreenAdTools {

    private final String TAG = getClass().getName();
    private final Activity mActivity;
    private UnifiedInterstitialAD mUnifiedInterstitialAD;

    public InsertScreenAdTools(Activity activity) {
        mActivity = activity;
    }

    public void preLoadAD() {

        if (mActivity == null) {
            return;
        }

        if (!SystemTool.isNetWorkConnected(mActivity)) {//没有网络不加载
            return;
        }

        if (MyPreferences.isVip()) {//Vip用户不显示
            return;
        }

        // The first call ever only stores a timestamp. No ad loads until a full interval after
        // that call.
        long lastLoadTimes = MyPreferences.getInsertScreenAdLoadTimes();
        if (lastLoadTimes == 0) {//如果没有值就记录当前时间并返回
            MyPreferences.setInsertScreenAdLoadTimes(System.currentTimeMillis());
            return;
        }

        int froceInterval = MyPreferences.getAdInterstitialInterval();

        // 1000L makes the product a long. Example: last = 1,000,000 ms and an interval of 300 s
        // means loading waits until the clock reaches 1,300,000 ms.
        if (System.currentTimeMillis() - lastLoadTimes < froceInterval * 1000L) {//小于强制时间间隔
            return;
        }


        // The online check runs on a worker thread, and loadAD is posted back to the UI thread. If
        // the check fails, nothing loads and the timestamp stays unchanged.
        new Thread(() -> {
            if (SystemTool.isNetWorkOnline()) {
                mActivity.runOnUiThread(this::loadAD);
            }
        }).start();

    }

    /**
     * The timestamp only moves in showAD. A load that gets no ad or fails therefore leaves the
     * next preLoadAD free to try again.
     */
    private void loadAD() {
        // 1. 初始化插屏广告
        mUnifiedInterstitialAD = new UnifiedInterstitialAD(mActivity, "YOUR_PLACEMENT_ID", new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Log.e(TAG, "onADReceive");
                // The ad is shown straight on receipt; there is no separate show step for callers.
                showAD();
            }

            @Override
            public void onVideoCached() {
                Log.e(TAG, "onVideoCached");
            }

            @Override
            public void onNoAD(AdError adError) {
                String msg = String.format(Locale.getDefault(), "onNoAD, error code: %d, error msg: %s",
                        adError.getErrorCode(), adError.getErrorMsg());
                Log.e(TAG, msg);
            }

            @Override
            public void onADOpened() {
                Log.e(TAG, "onADOpened");
            }

            @Override
            public void onADExposure() {
                Log.e(TAG, "onADExposure");
            }

            @Override
            public void onADClicked() {
                Log.e(TAG, "onADClicked");
                // A click closes the interstitial.
                mUnifiedInterstitialAD.close();
            }

            @Override
            public void onADLeftApplication() {
                Log.e(TAG, "onADLeftApplication");
            }

            @Override
            public void onADClosed() {
                Log.e(TAG, "onADClosed");
            }

            @Override
            public void onRenderSuccess() {
                Log.e(TAG, "onRenderSuccess");
            }

            @Override
            public void onRenderFail() {
                Log.e(TAG, "onRenderFail");
            }
        });

        mUnifiedInterstitialAD.setMediaListener(new UnifiedInterstitialMediaListener() {
            @Override
            public void onVideoInit() {
                Log.e(TAG, "onVideoInit");
            }

            @Override
            public void onVideoLoading() {
                Log.e(TAG, "onVideoLoading");
            }

            @Override
            public void onVideoReady(long l) {
                Log.e(TAG, "onVideoReady");
            }

            @Override
            public void onVideoStart() {
                Log.e(TAG, "onVideoStart");
            }

            @Override
            public void onVideoPause() {
                Log.e(TAG, "onVideoPause");
            }

            @Override
            public void onVideoComplete() {
                Log.e(TAG, "onVideoComplete");
            }

            @Override
            public void onVideoError(AdError adError) {
                Log.e(TAG, "onVideoError");
            }

            @Override
            public void onVideoPageOpen() {
                Log.e(TAG, "onVideoPageOpen");
            }

            @Override
            public void onVideoPageClose() {
                Log.e(TAG, "onVideoPageClose");
            }
        });

        //选择自动播放，在非wifi环境下也可以播放
        VideoOption.Builder builder = new VideoOption.Builder();
        builder.setAutoPlayMuted(true);//静音
        builder.setAutoPlayPolicy(1);
        VideoOption videoOption = builder.build();
        mUnifiedInterstitialAD.setVideoOption(videoOption);

        mUnifiedInterstitialAD.setMaxVideoDuration(61);

        mUnifiedInterstitialAD.loadAD();

    }

    private void showAD() {

        if (mUnifiedInterstitialAD != null && mUnifiedInterstitialAD.isValid()) {
            // The interval is stamped only when an ad is actually valid to show.
            MyPreferences.setInsertScreenAdLoadTimes(System.currentTimeMillis());
            mUnifiedInterstitialAD.show();
        }

    }

    public void destroy() {
        // Does nothing if no ad was ever loaded.
        if (mUnifiedInterstitialAD != null) {
            mUnifiedInterstitialAD.destroy();
        }
    }

}
