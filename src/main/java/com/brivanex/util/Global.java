/*
 * Holds static state and constants shared by the whole process. init(Context) fills in the screen
 * size, the map service read from MyPreferences, the internal and external storage paths, and a
 * Handler. It must run before runOnUiThread and before any code that reads these fields, which
 * otherwise stay null or zero. Nested classes group constants for tide-table drawing, request
 * codes, JSON field names and intent extra keys, and getPointTypeIsShow maps a place-type index on
 * the map to its visibility preference.
 */
package com.brivanex.util;

import android.content.Context;
import android.os.Handler;

import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.system.DensityUtils;

import java.io.File;

public class Global {

	public static String APP_FILES_PATH;
	public static String APP_APK_PATH;
	public static String APP_PATH;
	public static String APP_DB_PATH;
	public static final String CATCHES_PACKAGE_NAME = "com.saltchucker";
	private static final String DATABASE_FOLDER = "databases";
	/** 数据库模块 **/
	public static String DB_KEY = "YOUR_DB_KEY";
	public static final String DB_NAME = "GlobalTide.db";
	public static final String PUBLIC_DATA_NAME = "public_data_db";// 数据库保存的名字
	
	public static Context CONTEXT;

	/**
	 * Set once in init; nothing here refreshes them afterwards.
	 */
	public static int screenWidth;
	public static int screenHeight;
	public static int MAP_SERVICE;
	public static final int MAP_GAODE = 0;//高德地图服务
	public static final int MAP_GOOGLE = 1;//谷歌地图服务

	public static final float MAP_DEFAULT_ZOOM_LEVEL = 13;
	private static final String APK_FOLDER = "apk";

	private static Handler handler;

	public static void init(Context context) {
		screenWidth = DensityUtils.getScreenW(context);
		screenHeight = DensityUtils.getScreenH(context);

        // Read once, so a later change to the stored preference is seen only after init runs
        // again.
        MAP_SERVICE = MyPreferences.getMapServer();
		Global.APP_FILES_PATH = context.getFilesDir().getAbsolutePath();
		APP_APK_PATH = APP_FILES_PATH + File.separator + APK_FOLDER;
		// The no-argument Handler binds to the Looper of the calling thread, so init must run on a
		// thread that has one. Work posted through runOnUiThread then runs on that thread, which
		// is the main thread when init is called from it.
		handler = new Handler();
        try {
            // getExternalFilesDir can return null when external storage is unavailable. The
            // exception that follows is swallowed, which leaves APP_PATH and APP_DB_PATH null, so
            // code reading them must cope with null.
            Global.APP_PATH = context.getExternalFilesDir(null).getAbsolutePath();	
			Global.APP_DB_PATH = APP_PATH + File.separator + DATABASE_FOLDER;
		} catch (Exception e) {
		}
	}

	public static void runOnUiThread(Runnable run) {
		// Throws NullPointerException if init has not yet created the handler.
		handler.post(run);
	}


	/// 地图中根据类型过滤、显示地点
	public static boolean getPointTypeIsShow(int index) {
		boolean state = false;
		// Indexes 0 to 15 each read one preference; any other index, such as -1 or 16, counts as
		// shown.
		switch (index) {
			case 0:
				state = MyPreferences.isShowMyPoint();
				break;
			case 1:
				state = MyPreferences.isShowCity();
				break;
			case 2:
				state = MyPreferences.isShowIsland();
				break;
			case 3:
				state = MyPreferences.isShowLake();
				break;
			case 4:
				state = MyPreferences.isShowHarbor();
				break;
			case 5:
				state = MyPreferences.isShowPond();
				break;
			case 6:
				state = MyPreferences.isShowBrook();
				break;
			case 7:
				state = MyPreferences.isShowRiver();
				break;

			case 8:
				state = MyPreferences.isShowBeach();
				break;

			case 9:
				state = MyPreferences.isShowWharf();
				break;

			case 10:
				state = MyPreferences.isShowSeawall();
				break;

			case 11:
				state = MyPreferences.isShowSteck();
				break;

			case 12:
				state = MyPreferences.isShowReef();
				break;

			case 13:
				state = MyPreferences.isShowWreck();
				break;

			case 14:
				state = MyPreferences.isShowOilwell();
				break;

			case 15:
				state = MyPreferences.isShowMonitor();
				break;


			default:
				state = true;
				break;
		}
		return state;
	}


	/**
	 * 潮汐表绘制用的字号、边距与线宽
	 */
	public class TIDES_TABLE {

		/**
		 * TIDES_TABLE is an inner class, but compile-time constants like these are still read as
		 * Global.TIDES_TABLE.PADDING with no instance, and the same holds for the other inner
		 * constant holders.
		 */
		public static final float CONTENT_TEXT_SIZE = 20f;

		public static final float TITLE_TEXT_SIZE = 25f;
		public static final float MTITLE_TEXT_SIZE = 22f;

		public static final float MCONTENT_TEXT_SIZE = 18;

		public static final int MPADDING = 5;

		public static final float PTX_TEXT_SIZE = 14;

		public static final int PADDING = 10;
		public static final float LINE_WIDTH = 2;
	}

	/**
	 * 页面跳转后返回的requestCode
	 */
	public final class REQUESRCODE {
		/**
		 * These codes lie in the 1001 to 1050 range, apart from RequestCode's values in the 10000
		 * range.
		 */
		public static final int SETTING = 1050;
			/**
		 * 选择视频
		 */
		public static final int ADD_VIDEO = 1001;
		/**
		 * 输入文字
		 */
		public static final int ADD_TEXT = 1002;
		/**
		 * 打开相册/相机选择图片
		 */
		public static final int ADD_PIC = 1003;
		/**
		 * 预览图片
		 */
		public static final int PIC_PREVIEW = 1040;
	}

    /**
     * These bounds are static members of Global itself rather than of a nested class, so they are
     * read as Global.min_lon and so on.
     */
    public static final double min_lon = -180; 
    public static final double max_lon = 179.833;
    public static final double min_lat = -14.8333;
    public static final double max_lat = 52.3333;

	/**
	 * JSON常用数据字段
	 */
	public final static class JSON_KEY {
		/**
		 * Some of these texts are the same as PUBLIC_INTENT_KEY entries ("type", "object",
		 * "flag"), so one literal serves both groups.
		 */
		public static final String JSON_FLAG = "flag";
		public static final String JSON_OBJECT = "object";
		public static final String JSON_STR = "jsonStr";
		public static final String JSON_STR2 = "jsonStr2";
		public static final String JSON_TYPE = "type";
		// 判断网络请求是否成功
		public static final String CODE = "code";
		//错误代码
		public static final String RET = "ret";
		public static final String RCV_NAME = "name";
		public static final String RCV_GEOHASH = "geohash";
		public static final String NUM = "num";
	}

	public class RequestCode {
		/**
		 * Reached as Global.RequestCode.RESULT and so on, without an instance of Global.
		 */
		public static final int RESULT = 10000;
		public static final int SELECTCODE = 10001;
		public static final int SELECTED = 10002;
		public static final int LENGTHSELECTED = 10003;
		public static final int PUBLICMILESELECTED = 10003;
		public static final int TEMPERATURESELECTED = 10004;
		public static final int SPEEDSELECTED = 10005;
		public static final int SET_HEIGHT = 10006;
		public static final int SET_CURRENTSPEED = 10007;
		public static final int DISTANCESELECTED = 10006;
		public static final int WINDSPEEDELECTED = 10005;
		public static final int REMINDSELECTED = 10007;
		public static final int FEEDBACKTYPESELECTED = 10008;
		public static final int SET_AIRPRESSURE = 10008;
		public static final int DISTANCE = 10116;
	}

	/**
	 * Its TYPE, OBJECT and FLAG keys have the same text as the matching JSON_KEY constants, so a
	 * change to one of these literals should be checked against that group.
	 */
	public final class PUBLIC_INTENT_KEY {
		public static final String TYPE = "type";
		public static final String URL = "url";
		public static final String TITLE = "title";
		public static final String OBJECT = "object";
		public static final String STRING = "string";
		public static final String POSITION = "position";
		public static final String GEOHASH = "geohash";
		public static final String SELECTED = "selected";
		public static final String ISUSD = "isusd";
		public static final String PAYTYPE = "paytype";
		public static final String ID = "ID";
		public static final String AMOUNTOFMONEY = "Amountofmoney";
		public static final String POINT_NAME = "PointName";
		public static final String FISH_POINT_BEAN = "FishPointBean";
		public static final String LOADSIZE = "loadsize";
		public static final String MAXSIZE = "maxsize";

        public static final String vedioMinDuration = "vedioMinDuration";
        public static final String vedioMaxDuration = "vedioMaxDuration";
        public static final String LIST_STRING = "list_string";
        public static final String DATA = "data";
        public static final String REQUEST_DATA = "request_data";
        public static final String FLAG = "flag";
        public static final String REQUEST_KEY = "request_key";
    }
   
}
