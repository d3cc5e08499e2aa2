/*
 * Stand-in for the Tencent GDT ad SDK (not served by any registry): an interstitial that never
 * gets an ad, there being no ad service here. loadAD answers onNoAD on the main thread, as the
 * SDK answers a request with no fill; isValid stays false and show shows nothing.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    /** The SDK's code for a request that got no ad. */
    public static final int NO_AD_FILL = 5004;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private int maxVideoDuration;

    public UnifiedInterstitialAD(Activity activity, String placementId, UnifiedInterstitialADListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    public void setMaxVideoDuration(int seconds) {
        maxVideoDuration = seconds;
    }

    public void loadAD() {
        handler.post(() -> {
            UnifiedInterstitialADListener l = listener;
            if (l != null) {
                l.onNoAD(new AdError(NO_AD_FILL, "no ad for placement " + placementId + ": no ad service here"));
            }
        });
    }

    public boolean isValid() {
        return false;
    }

    public void show() {
    }

    public void close() {
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listener = null;
        mediaListener = null;
    }
}
