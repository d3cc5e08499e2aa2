/*
 * Stand-in for ShareSDK's one-key share (not served by any registry): keeps what the caller sets
 * and hands it to the chosen Platform on show. No platform's app is here, so the share ends in
 * onError and a toast says that nothing was shared.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTheme(OnekeyShareTheme theme) {
        params.put("theme", theme);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setFilePath(String filePath) {
        params.put("filePath", filePath);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setVenueName(String venueName) {
        params.put("venueName", venueName);
    }

    public void setVenueDescription(String venueDescription) {
        params.put("venueDescription", venueDescription);
    }

    /**
     * This stub drops the click listener; in ShareSDK's one-key share, that listener runs when the
     * custom logo is tapped in the share panel.
     */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
        params.put("customerLogo", logo);
        params.put("customerLogoLabel", label);
    }

    /** Shares to the set platform; its result is told in a toast, as no callback is set. */
    public void show(Context context) {
        PlatformActionListener callback = new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                Toast.makeText(context, p.getName() + ": shared", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(Platform p, int action) {
                Toast.makeText(context, p.getName() + ": share cancelled", Toast.LENGTH_SHORT).show();
            }
        };
        // With no platform set, this stub only reports an error in a toast; ShareSDK's one-key
        // share instead opens its panel of platforms to choose from.
        if (platform == null) {
            callback.onError(null, Platform.ACTION_SHARE, new IllegalStateException("No platform to share with"));
            return;
        }
        Platform target = ShareSDK.getPlatform(platform);
        target.setPlatformActionListener(callback);
        target.share(params);
    }
}
