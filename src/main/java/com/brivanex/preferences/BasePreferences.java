/*
 * Lazily opens one private SharedPreferences store from the application context and caches it with
 * a single editor that all subclass setters share.
 */
package com.brivanex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivanex.MyApplication;

public class BasePreferences {

    private static SharedPreferences.Editor mEditor;
    private static SharedPreferences mSharedPreferences;


    private static Context getContext() {
        return MyApplication.getApp();
    }

    public static SharedPreferences getSharedPreferences() {
        if (mSharedPreferences == null) {
            mSharedPreferences = getContext().getSharedPreferences("tidePref",
                    Context.MODE_PRIVATE);
        }
        return mSharedPreferences;
    }

    public static SharedPreferences.Editor getEditor() {
        if (mEditor == null) {
            // Caching lets a put and a later commit made through separate getEditor() calls act on
            // one editor.
            mEditor = getSharedPreferences().edit();
        }
        return mEditor;
    }
}
