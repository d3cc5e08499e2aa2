/*
 * Wraps Gson parsing behind a lazily created shared instance, turning parse exceptions into an
 * empty list or null instead of throwing.
 */
package com.brivanex.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonParserHelper {
	private static String tag = JsonParserHelper.class.getSimpleName();
	private static JsonParserHelper instance;
	public static JsonParserHelper getInstance(){
		if(instance == null){
			instance = new JsonParserHelper();
		}
		return instance;
	}


	/**
	 * type must describe a List, e.g. from a Gson TypeToken; on a parse exception the stack trace
	 * is printed and a new empty ArrayList returned.
	 */
	public <T> List<T> gsonList(String json, Type type) {
		try {
			Gson gson = new Gson();
			List<T> list = gson.fromJson(json, type);
			return list;
		} catch (Exception e) {
			e.printStackTrace();
			return new ArrayList<T>();
		}

	}
	
	

	
	public <T> T gsonObj(String json, Type type) {
		try {
			Gson gson = new Gson();
			T object = gson.fromJson(json, type);
			return object;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	
}
