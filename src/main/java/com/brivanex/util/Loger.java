/*
 * Logging wrappers: the Activity overloads write to android.util.Log only while Url.isTest is
 * true, tagged with the activity's local class name; the tag-based overloads have empty bodies and
 * produce no output.
 */
package com.brivanex.util;

import android.app.Activity;
import android.util.Log;

import com.brivanex.network.Url;

import java.util.Map;

public class Loger {
	public static void e(Activity act, String msg) {
		if (Url.isTest) {
			Log.e(act.getLocalClassName(), msg);
		} 
	}
	
	public static void i(Activity act, String msg) {
		if (Url.isTest) {
			Log.i(act.getLocalClassName(), msg);
		} 
	}
	

	
	
	public static void e(String tag, String info) {
	}
	public static void i(String tag, String info) {
	}
	
	/**
	 * 记录请求信息
	 */
	public static void i(String tag, Map<String, String> param) {
	}
	

	
	
	/**
	 * 记录请求参数　log
	 */
	public static void i(String tag, String type,Map<String, String> param) {
		i(tag,"------"+type);
	}
}
