package com.fenvirio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page or a web page in another app.
 */
public class PackageUtils {

    /** The store's page of this package; its web page when no store app is there. */
    public static void goToMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            startOpenUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    /** The page in the browser. */
    public static void startOpenUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No browser on the device: nothing to open it with.
        }
    }
}
