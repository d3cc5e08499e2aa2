package com.brivanex.util.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivanex.util.Global;

import java.io.File;
import java.util.TimeZone;

/**
 * Device and app facts: versions, network, installed apps, SIM country, keyboard, time zone.
 */
public class SystemTool {

    /** The app's version name, "" when it can't be read. */
    public static String getVersion(Context context) {
        return getAppVersion(context.getPackageName(), context);
    }

    /** The version name of the installed package, "" when it is not installed. */
    public static String getAppVersion(String packageName, Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** A version name as a number to compare: its digits, so "1.1.30" gives 1130; 0 for none. */
    public static int getVersions(String version) {
        String digits = version == null ? "" : version.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The device's offset from UTC in hours, now (daylight saving included). */
    public static float getTimeZoneD() {
        TimeZone tz = TimeZone.getDefault();
        return tz.getOffset(System.currentTimeMillis()) / (60f * 60f * 1000f);
    }

    /** True when the package is installed. */
    public static boolean isAvailable(Context context, String packageName) {
        return isPkgInstalled(packageName, context);
    }

    /** True when the package is installed. */
    public static boolean isPkgInstalled(String packageName, Context context) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when the device has a connected network. */
    public static boolean isNetWorkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** True when the system has checked that the active network reaches the internet. */
    public static boolean isNetWorkOnline() {
        ConnectivityManager cm = (ConnectivityManager) Global.CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /** True when the SIM card was issued in mainland China. */
    public static boolean isChinaSIM(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        String iso = tm.getSimCountryIso();
        return "cn".equalsIgnoreCase(iso);
    }

    /** Makes a new image file show in the gallery. */
    public static void scanPhotos(String filePath, Context context) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(intent);
    }

    public static void showKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
