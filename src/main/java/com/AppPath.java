package com;

import android.content.Context;
import android.os.Environment;

/**
 * Where the app's files go on the device's shared storage.
 */
public class AppPath {

    /** The root of the shared external storage (where DCIM/Camera is), else the app's files dir. */
    public static String getRootPath(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return context.getFilesDir().getAbsolutePath();
    }
}
