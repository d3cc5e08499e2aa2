/*
 * Backs the tide and weather page: it loads data, converts it and builds display values, and
 * reports loaded data to a TideFragmentUtilEvent listener as string-keyed events. Tide data for a
 * spot is looked up in the local database by tide id, by geohash or through an offline package,
 * and otherwise comes from the server, which stores it when its hc field is non-empty. Weather is
 * read from a file cache keyed by a cut geohash and then refreshed and rewritten. Raw forecast
 * columns are regrouped into one WeatherInfo per day of comma-joined values, split into
 * WeatherData arrays, and read at the slot index from getweatherDataPos to fill the activity and
 * detail panels. Air-quality readings become one index through breakpoint interpolation, and the
 * calendar dialog limits selectable days by login and membership, leading non-members into
 * purchase and payment dialogs.
 */
package com.brivanex.abp.tideweather.tidev2.fragment;

import android.app.Activity;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.brivanex.R;
import com.brivanex.abp.payment.model.MemberInfo;
import com.brivanex.abp.payment.util.PayHttpUtils;
import com.brivanex.abp.tideweather.tidev2.arithmetic.ConstituentTides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.Tides;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqSave;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqiBean;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.ConstituentInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesWeather;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherData;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherDataAll;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfoNew;
import com.brivanex.abp.tideweather.tidev2.model.MovementShow;
import com.brivanex.abp.tideweather.tidev2.model.WeatherModelImpl;
import com.brivanex.abp.tideweather.tidev2.model.WeatherShow;
import com.brivanex.abp.tideweather.tidev2.util.FileUtil;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherEnum;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherIndex;
import com.brivanex.abp.tideweather.tidev2.util.TideWeatherIndexStr;
import com.brivanex.abp.tideweather.tidev2.view.calendar.CalendarPickerView;
import com.brivanex.abp.tideweather.view.MyDialog;
import com.brivanex.db.DBHelper.DBAddressHelper;
import com.brivanex.db.DBHelper.DBOfflinePackageHelper;
import com.brivanex.db.publicDB.model.FishingSpots;
import com.brivanex.db.publicDB.model.OfflinePackage;
import com.brivanex.module.bean.ConfigBean;
import com.brivanex.network.HttpUtil;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.ClickUtil;
import com.brivanex.util.DateUtils;
import com.brivanex.util.Global;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;
import com.brivanex.util.Utility;
import com.brivanex.util.UtilityDateTime;
import com.brivanex.util.algorithm.UnitsUtil;
import com.brivanex.util.system.SystemTool;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvirio.act.LoginNewAct;
import com.fenvirio.com.ComPay;
import com.fenvirio.com.ComPayRequest;
import com.fenvirio.dialog.VipToBuyDialog;
import com.fenvirio.dialog.VipToPayDialog;
import com.fenvirio.pay.AliPay;
import com.fenvirio.pay.WxPay;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/***
 * 潮汐页面 需要调用的份快
 */
public class TideUtil {
    public static String tag = "TideUtil";
    /**
     * Hour labels at three-hour steps for one day. The nine entries let the axis end back at 0 for
     * the next midnight.
     */
    public String[] timeMark24 = {"0", "3", "6", "9", "12", "15", "18", "21", "0"};
    /**
     * The same labels over two days: seventeen entries, with 0 at the start, at the middle
     * midnight and at the end.
     */
    public String[] timeMark48 = {"0", "3", "6", "9", "12", "15", "18", "21", "0", "3",
            "6", "9", "12", "15", "18", "21", "0"};
    /**
     * Reads and writes the weather cache. Only the listener constructor creates it, so the no-arg
     * constructor leaves it null.
     */
    FileUtil file;
    /**
     * Kept so that a second calendarDialog call returns the dialog already on screen instead of
     * stacking another one.
     */
    MyDialog calendarDialog;
    /**
     * Picker inside the dialog. getSelDate reads it, so calendarDialog must run before getSelDate.
     */
    CalendarPickerView calendar;
    /**
     * Receives every emitStoreChange event and every getWeatheAll result. It is null when the
     * no-arg constructor is used.
     */
    TideFragmentUtilEvent event;
    /**
     * Activity from the latest calendarDialog call. mOnCallBack opens the purchase dialog on it,
     * and products are only requested from inside that dialog, after this is set.
     */
    Activity act;
    /**
     * Handles the product list requested from the calendar picker. A failure is only logged and
     * nothing is shown.
     */
    PayHttpUtils.OnCallBack mOnCallBack = new PayHttpUtils.OnCallBack() {
        @Override
        public void onFail(String msg) {

            Loger.i(tag, "======" + msg);
        }

        @Override
        public void onSuss(Object obj) {
            // The purchase dialog opens only when at least one product came back and the user is
            // still not a member at that moment. A membership gained while the request ran
            // suppresses it.
            MemberInfo memberInfo = (MemberInfo) obj;
            // 判断是否是VIP
            if (memberInfo != null && memberInfo.getData() != null && memberInfo.getData().size() != 0) {
                if (!MyPreferences.isVip()) {
                    showVipBuyDialog(act, memberInfo);
                }
            }
        }
    };


    /**
     * 回调
     */
    public interface TideFragmentUtilEvent {
        /**
         * type is an Event name for tide and weather loads, or "0"/"1" from getWeatheAll. obj
         * follows it: a FishingSpots, a List<WeatherInfo> or a WeatherDataAll on success, and an
         * empty string or null on failure.
         */
        void MyEmitStoreChange(String type, Object obj);
    }

    ;

    public TideUtil() {
    }

    /**
     * Only this constructor creates the cache FileUtil, so weather caching needs an instance built
     * this way.
     */
    public TideUtil(TideFragmentUtilEvent event) {
        this.event = event;
        file = new FileUtil();
    }

    /**
     * 选择时间日历
     */
    public MyDialog calendarDialog(TidesViewData data, Activity act, Handler handler) {
        // Stored first, so the product callback can reach the activity even when the dialog
        // already on screen is returned early.
        this.act = act;
        // A visible dialog is reused so a repeated tap cannot open two calendars. A hidden or
        // dismissed dialog is rebuilt.
        if (calendarDialog != null && calendarDialog.isShowing()) {
            return calendarDialog;
        }
        calendarDialog = new MyDialog(act, R.style.MyDialog);
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        calendarDialog.setContentView(R.layout.calendar_dialog);
        Window window = calendarDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        calendar = (CalendarPickerView) calendarDialog
                .findViewById(R.id.calendar_view);
        calendarDialog.findViewById(R.id.left).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        calendarDialog.dismiss();
                    }
                });
        // Selectable range runs from today (0 days ahead) to today plus getTidesDays(). For
        // example, a logged-in non-member gets a last selectable date 7 days ahead.
        String minDate = UtilityDateTime.getInstance().nDaysAfterOneDateString(UtilityDateTime.getInstance().getDate(), 0);
        Date min = UtilityDateTime.getInstance().StringToDate(minDate);
        String endStr = UtilityDateTime.getInstance().nDaysAfterOneDateString(UtilityDateTime.getInstance().getDate(), getTidesDays());
        Date max = UtilityDateTime.getInstance().StringToDate(endStr);
        calendar.setHandler(handler);
        // The initial selection is the tide date the page currently shows, converted to a
        // Calendar.
        calendar.init(min, max, new DateUtils().getStrToCalendar(data.getTideDate()));

        // The picker event runs only when ClickUtil.isFastClick() returns true. Logged-out users
        // are sent to login. Logged-in non-members trigger a product request whose result arrives
        // in mOnCallBack.
        calendar.setPickerViewEvent(() -> {
            if (ClickUtil.isFastClick()) {
                if (!MyPreferences.isLogin()) {
                    LoginNewAct.start(act);
                    return;
                }
                if (!MyPreferences.isVip()) {
                    new PayHttpUtils(mOnCallBack).products();
                }
            }

        });

        // The new dialog is both shown and returned, so the caller can keep a handle to it.
        calendarDialog.show();
        return calendarDialog;
    }

    /**
     * 展示的天数
     */
    public int getTidesDays() {

        // Result: 7 when logged out, the server's superVip value parsed through StringUtils.toInt
        // for members, 7 for logged-in non-members, and 0 when the server config or its tidesDays
        // part is absent.
        ConfigBean configBean = MyPreferences.getServerConfigModel();
        if (configBean != null && configBean.getTidesDays() != null) {
            if (!MyPreferences.isLogin()) {
                Loger.i(tag, "未登录");
                return 7;
            }
            if (MyPreferences.isVip()) {
                return StringUtils.toInt(configBean.getTidesDays().getSuperVip());
            }
            if (MyPreferences.isLogin()) {
                return 7;
            }
            return 0;
        }
        Loger.i(tag, "configBean==null");
        return 0;
    }

    /**
     * Formats the picked day as yyyy-MM-dd with the English locale, so digits stay ASCII. The
     * dialog is dismissed on both paths, and null is returned when nothing is selected.
     */
    public String getSelDate() {
        if (calendar.getSelectedDate() != null) {
            Date d = new Date(calendar.getSelectedDate().getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",
                    Locale.ENGLISH);
            String seldate = sdf.format(d);
            calendarDialog.dismiss();
            return seldate;
        } else {
            calendarDialog.dismiss();
            return null;
        }
    }

    /**
     * Returns the entry whose element 0 (a millisecond timestamp) is nearest to now, and ties keep
     * the earlier entry. The first candidate is compared with a distance equal to now itself, and
     * an empty list gives null. Example with now=1000 and entries at 400 and 1300: 400 has
     * distance 600 < 1000 and is taken, then 1300 has 300 < 600 and replaces it.
     */
    public String[] getRecentTime(List<String[]> timeStructs) {
        long now = System.currentTimeMillis();
        String[] timeStruct = null;
        for (int i = 0; i < timeStructs.size(); i++) {
            if (Math.abs(now - StringUtils.toLong(timeStructs.get(i)[0])) < Math
                    .abs(now - (timeStruct == null ? 0 : StringUtils.toLong(timeStruct[0]))))
                timeStruct = timeStructs.get(i);
        }
        return timeStruct;
    }

    /**
     * Sums forecast hours over days for which DateUtils.compareDate(today, tday) is true. The
     * first such day and the last list element count only their own slot span through gethour. Any
     * matching day in between counts a full 24, and days that do not match add 0.
     */
    public int getAllHours(List<WeatherInfo> weatherInfos) {
        String today = DateUtils.getDate();
        boolean isFirst = true;
        int allHours = 0;
        for (int i = 0; i < weatherInfos.size(); i++) {
            WeatherInfo weatherInfo = weatherInfos.get(i);
            int hours;
            if (DateUtils.compareDate(today, weatherInfo.getTday())) {
                if (i + 1 != weatherInfos.size() && !isFirst) {
                    hours = 24;
                } else {
                    // ttime is the comma-joined hour list built in WeatherInfoNewToWeatherInfo,
                    // for example "0,3,6".
                    hours = gethour(weatherInfo.getTtime().split(","));
                    Loger.i(tag, weatherInfo.getTtime() + "********:" + hours);
                }
                isFirst = false;
            } else {
                hours = 0;
            }
            allHours += hours;
        }
        return allHours;
    }

    // 由首末时刻算出小时数，从0点开始时多算一个小时
    private int gethour(String[] hours) {
        // A single token counts as one hour. An empty ttime string also lands here, because it
        // splits into one empty token.
        if (hours != null && hours.length <= 1) {
            return 1;
        }
        int count = 0;
        // The span is the last token minus the first, plus one extra hour when the day starts at
        // 0. Examples: "0,3,...,21" gives 21-0+1 = 22, and "6,9,12" gives 12-6 = 6. A null array
        // gives 0.
        if (hours != null && hours.length >= 2) {
            int start = StringUtils.toInt(hours[0]);
            int diff = StringUtils.toInt(hours[hours.length - 1]) - start;
            count = start == 0 ? diff + 1 : diff;
        }
        return count;
    }

    /**
     * Resolves tide data for a spot and reports SEND_TIDEHC with a FishingSpots, or
     * SEND_TIDEHC_FAIL with "". With isCach set, local lookups are tried by tidalId, then geohash,
     * then (when offline) through the offline package. A cache miss while online falls through to
     * the server request. Without isCach the server request is made directly.
     */
    public void getGlobalTideData(String geohash, String tidalId, boolean isCach) {
        String keyStr = Event.SEND_TIDEHC.name();
        Loger.i(tag, "-----getGlobalTideData start=" + tidalId);
        if (isCach) {
            Loger.i(tag, "isCache true");
            //加载本地历史
            long start = System.currentTimeMillis();
            // The tide id lookup comes first and works even when geohash is null.
            if (!StringUtils.isStringNull(tidalId)) {
                FishingSpots fishingSpots = DBAddressHelper.getInstance().queryFishingSpotsByTidalId(tidalId);
                if (fishingSpots != null && fishingSpots.isTrue()) {
                    Loger.i(tag, "find TideData by tidalId time : " + String.valueOf(System.currentTimeMillis() - start));
                    emitStoreChange(keyStr, fishingSpots);
                    return;
                }
            }
            // Every later lookup needs the geohash, so a null geohash ends here with a failure.
            if (geohash == null) {
                emitStoreChange(Event.SEND_TIDEHC_FAIL.name(), "");
                return;
            }
            FishingSpots fishingSpots = DBAddressHelper.getInstance().queryFishingSpotsByGeohash(geohash);
            if (fishingSpots != null && fishingSpots.isTrue()) {
                Loger.i(tag, "find TideData by geohash time : " + String.valueOf(System.currentTimeMillis() - start));
                emitStoreChange(keyStr, fishingSpots);
                return;
            }
            // Offline with no cached spot: an offline package for this geohash may name a tide id
            // to look up. Otherwise the spot is searched by latlng using the geohash string. Any
            // miss ends in SEND_TIDEHC_FAIL, since no request can be made.
            if (!SystemTool.isNetWorkConnected(Global.CONTEXT)) {//判断是否是离线
                Loger.i(tag, "------查询到离线点的坐标----0----");
                //获取离线
                OfflinePackage offline = DBOfflinePackageHelper.getInstance().getOfflinePackage(geohash);
                if (offline != null) {
                    Loger.i(tag, "------查询到离线点的坐标--------");
                    // 判断是否有自己的潮汐id
                    if (offline.getTidalId() > 0) {
                        Loger.i(tag, "------查询到离线点潮汐id-------");
                        FishingSpots fishingSpots1 = DBAddressHelper.getInstance().queryFishingSpotsByTidalId("" + offline.getTidalId());
                        if (fishingSpots1 != null && fishingSpots1.isTrue()) {
                            Loger.i(tag, "--查询到离线点的坐标---根据潮汐id查找c: 获取缓存");
                            emitStoreChange(keyStr, fishingSpots1);
                            return;
                        }
                    } else {
                        // The latlng lookups accept any non-null row, without the isTrue() check
                        // used by the id and geohash lookups.
                        FishingSpots fishingSpots2 = DBAddressHelper.getInstance().queryFishingSpotsByLatlng(geohash);
                        if (fishingSpots2 != null) {
                            emitStoreChange(keyStr, fishingSpots2);
                            return;
                        }
                    }
                } else {
                    Loger.i(tag, "--查询到离线点的坐标---根据潮汐id查找d: 获取缓存:" + geohash);
                    FishingSpots fishingSpots1 = DBAddressHelper.getInstance().queryFishingSpotsByLatlng(geohash);
                    if (fishingSpots1 != null) {
                        emitStoreChange(keyStr, fishingSpots1);
                        return;
                    }
                }
                emitStoreChange(Event.SEND_TIDEHC_FAIL.name(), "");
                return;
            }
        }
        Loger.i(tag, "-----get data from server geohash:" + geohash);
        // Reached when isCach is false, or when the device is online and no usable cached row was
        // found.
        Call<ResponseBody> calserver = HttpUtil.getInstance().apiPublic().globaltideHc(geohash);
        calserver.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> arg0,
                                   Response<ResponseBody> response) {
                Loger.i(tag, "--globaltideHc response.code : " + response.code());
                // Any status other than 200, or a missing body, is reported as failure.
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    try {
                        // A response body can be read only once, so the text is kept in sResponse
                        // for logging and parsing.
                        String sResponse = response.body().string();
                        Loger.i(tag, sResponse);
                        Loger.i(tag, "--globaltideHc response : " + sResponse);
                        FishingSpots fs = getFishingSpots(sResponse);
                        if (fs == null) {
                            emitStoreChange(Event.SEND_TIDEHC_FAIL.name(), "");
                            return;
                        }
                        Loger.i(tag, fs.toString());
                        // Only a parsed response whose hc is non-empty is stored and emitted.
                        if (!StringUtils.isStringNull(fs.getHc())) {
                            try {
                                if (fs.getFid() == null)
                                    fs.setFid(tidalId);
                                // A database write error is only logged. The data is still
                                // emitted, so the page shows it even though it was not cached.
                                DBAddressHelper.getInstance().saveFishingSpots(fs);
                            } catch (SQLiteException e) {
                                Loger.i(tag, "--globaltideHc response err: ");
                            }
                            emitStoreChange(keyStr, fs);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        String failKey = Event.SEND_TIDEHC_FAIL.name();
                        emitStoreChange(failKey, "");
                    }
                } else {
                    String failKey = Event.SEND_TIDEHC_FAIL.name();
                    emitStoreChange(failKey, "");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> arg0, Throwable arg1) {
                String failKey = Event.SEND_TIDEHC_FAIL.name();
                emitStoreChange(failKey, "");
            }
        });
    }

    /**
     * Returns null when the text is not a JSON object or lacks one of the required fields.
     */
    public FishingSpots getFishingSpots(String sResponse) {
        JSONObject json;
        FishingSpots fs = null;
        try {
            json = new JSONObject(sResponse);
            fs = getFishingSpots(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return fs;
    }

    /**
     * datum is optional: any failure while reading it leaves it unset, and a present value passes
     * through float before becoming a string (1.25 becomes "1.25"). id, geohash, latlng and hc are
     * required, and a missing one makes the whole result null.
     */
    private FishingSpots getFishingSpots(JSONObject response) {
        FishingSpots fs = new FishingSpots();
        try {
            try {
                fs.setDatum((float) response.getDouble("datum") + "");
            } catch (Exception e) {
            }
            fs.setFid(response.getLong("id") + "");
            fs.setGeohash(response.getString("geohash"));
            fs.setLatlng(response.getString("latlng"));
            fs.setHc(response.getString("hc"));
        } catch (JSONException e) {
            e.printStackTrace();
            Loger.i(tag, "---FishingSpots e:");
            return null;
        }
        return fs;
    }

    /**
     * Names used as the listener's type string. SEND_TIDEHC and SEND_TIDEHC_FAIL come from
     * getGlobalTideData, and SEND_WEATHER and SEND_WEATHER_FAIL come from getWeather.
     */
    public enum Event {
        SEND_TIDEHC, SEND_TIDEHC_FAIL, SEND_WEATHER, SEND_WEATHER_FAIL
    }

    /**
     * 获取天气数据 先存缓存 每次进入页面会直接使用
     */
    public void getWeather(final String geohash, boolean isCace) {
        String keyStr = Event.SEND_WEATHER.name();
        // With isCace set, a non-empty cache is emitted at once and the refresh still runs, so the
        // listener can receive SEND_WEATHER twice. An empty cache while offline reports failure
        // and skips the refresh.
        if (isCace) {
            List<WeatherInfo> weatherInfos = addCach(geohash);
            if (weatherInfos != null && weatherInfos.size() > 0) {
                Loger.i(tag, "------有缓存天气信息:");
                emitStoreChange(keyStr, weatherInfos);
            } else {
                if (!SystemTool.isNetWorkConnected(Global.CONTEXT)) { //判断是否是离线
                    weatherFail("");
                    return;
                }
            }
        }
        // Cache file name: the cut geohash, the same key that addCach reads.
        String geohash8 = StringUtils.getGeohashCut(geohash);
        // The model receives the full geohash and this callback. A non-null result must hold at
        // least one day for get(0). It is wrapped as a TidesWeather with ret 0 and the first day's
        // update time, then written to the cache as JSON before being emitted.
        WeatherModelImpl weatherModel = new WeatherModelImpl(geohash, advanceInfos -> {
            if (advanceInfos != null) {
                List<WeatherInfo> list = (List<WeatherInfo>) advanceInfos;
                TidesWeather weather = new TidesWeather();
                weather.setRet(0);
                weather.setUpdate(list.get(0).getUpdate());
                weather.setGeohash(geohash);
                weather.setData(list);
                // Writing before emitting means the next cached read returns this refreshed list.
                file.addFile(new Gson().toJson(weather), geohash8);
                emitStoreChange(keyStr, advanceInfos);
            } else {
                weatherFail("");
            }
        });
    }


    // 获取气质信息
    public interface AqCall {
        /**
         * Receives the converted hourly readings, or null on any failure.
         */
        void call(List<AqSave> aqSaves);
    }

    /**
     * Results reach call from the request callback. call may be null, and the result is then
     * dropped.
     */
    public void getAq(String geohash, AqCall call) {
        Map<String, Object> params = new HashMap<>();
        params.put("t", "geohash");
        HttpUtil.getInstance().apiWeather().getaqinfo(geohash, params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call1, Response<ResponseBody> response) {
                        // The body is read before the status is checked. A read error leaves the
                        // text empty.
                        String str = "";
                        if (response.body() != null) {
                            try {
                                str = response.body().string();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            // Gson returns null for an empty body, which ends in the null branch
                            // below.
                            AqiBean aq = new Gson().fromJson(str, AqiBean.class);
                            if (aq == null || aq.getDataset() == null) {
                                if (call != null) {
                                    call.call(null);
                                }
                                return;
                            }
                            aq.setGeohash(geohash);
                            // The geohash must be set on the bean before conversion, because
                            // aqDataToSave copies it into each AqSave.
                            List<AqSave> aqis = aqDataToSave(aq);
                            if (call != null) {
                                call.call(aqis);
                            }
                        } else {
                            if (call != null) {
                                call.call(null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call1, Throwable t) {
                        if (call != null) {
                            call.call(null);
                        }
                    }
                });
    }

    /**
     * Unlike the other loaders, this method calls event directly: "0" with a WeatherDataAll on
     * success, and "1" with null otherwise. It therefore needs an instance built with a listener.
     */
    public void getWeatheAll(String geohash) {
        Map<String, Object> params = new HashMap<>();
        params.put("t", "geohash");
        Loger.i(tag, "向服务器请求天气信息:" + new Gson().toJson(params) + ":" + geohash);
        HttpUtil.getInstance().apiWeather().getWeatherAll(geohash, params)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Loger.i(tag, "getWeatherNew.getCode():" + response.code() + "  " + call.request().url());
                        String str = "";
                        if (response.body() != null) {
                            try {
                                str = response.body().string();
                                Loger.i(tag, "向服务器请求天气信息str:" + str);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // A 200 response with an empty body parses to null and is reported as "1".
                        if (response.code() == HttpURLConnection.HTTP_OK) {
                            WeatherDataAll weatherDataAll = new Gson().fromJson(str, WeatherDataAll.class);
                            if ( weatherDataAll != null) {
                                event.MyEmitStoreChange("0", weatherDataAll);
                            } else {
                                event.MyEmitStoreChange("1", null);
                            }
                        } else {
                            event.MyEmitStoreChange("1", null);
                            Loger.i(tag, "-----向服务器请求天气失败--code：" + response.code());
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        Loger.i(tag, "-----向服务器请求天气失败--t：" + t.toString());
                        event.MyEmitStoreChange("1", null);
                    }
                });
    }

    /**
     * Turns the column-wise forecast (one list per quantity, indexed like ftime) into one
     * WeatherInfo per calendar day. Each field is a comma-joined string with one value per kept
     * hour, and entries before the start of the current hour are dropped. Every quantity list must
     * be at least as long as ftime. If no entry is kept, the result holds one WeatherInfo with a
     * null tday and empty strings.
     */
    public List<WeatherInfo> WeatherInfoNewToWeatherInfo(WeatherInfoNew wInfoNew) {
        List<WeatherInfo> reWeatherInfos = new ArrayList<>();
        WeatherInfoNew.DataSet dataSet = wInfoNew.getDataset();
        StringBuilder ttimeSb = new StringBuilder();
        StringBuilder weatherdirectionSb = new StringBuilder();
        StringBuilder windspeedSb = new StringBuilder();
        StringBuilder windgustsSb = new StringBuilder();
        StringBuilder precipitationSb = new StringBuilder();
        StringBuilder airpressureSb = new StringBuilder();
        StringBuilder airtemperatureSb = new StringBuilder();
        StringBuilder humiditySb = new StringBuilder();
        StringBuilder tcloudcoverSb = new StringBuilder();
        StringBuilder snowSb = new StringBuilder();
        List<String[]> visList = new ArrayList<>();

        WeatherInfo weatherInfo = new WeatherInfo();
        // Now is truncated to the hour, so the forecast for the current hour is kept. At 14:37,
        // for example, the cutoff is 14:00.
        Calendar now = Calendar.getInstance();
        now.set(Calendar.MINUTE,0);
        now.set(Calendar.SECOND,0);
        now.set(Calendar.MILLISECOND,0);
        long timeMillis = now.getTimeInMillis();
        // 判断是不是当天
        for (int i = 0; i < dataSet.getFtime().size(); i++) {
            String ft = dataSet.getFtime().get(i);
            // Forecast times pass through getTimesByStrZone0 before the cutoff check and the day
            // grouping, so both use the shifted timestamp.
            long timesByStrZone1 = getTimesByStrZone0(ft);
            if (timesByStrZone1 >= timeMillis) {
                String tDayStr = UtilityDateTime.formatDatetoString(timesByStrZone1 + "");
                // A new day string means the current day is complete. Its builders are moved into
                // weatherInfo, that record is added, and fresh builders and a new record start the
                // next day.
                if (weatherInfo.getTday() != null && !weatherInfo.getTday().equals(tDayStr)) {
                    // 执行替换
                    weatherInfo.setVis(visList);
                    visList = new ArrayList<>();
                    String ttime = ttimeSb.toString();
                    ttimeSb = new StringBuilder();
                    weatherInfo.setTtime(ttime);
                    String wd = weatherdirectionSb.toString();
                    weatherdirectionSb = new StringBuilder();
                    weatherInfo.setWinddirection(wd);
                    String ws = windspeedSb.toString();
                    windspeedSb = new StringBuilder();
                    weatherInfo.setWindspeed(ws);
                    String wg = windgustsSb.toString();
                    windgustsSb = new StringBuilder();
                    weatherInfo.setWindgusts(wg);
                    String pr = precipitationSb.toString();
                    precipitationSb = new StringBuilder();
                    weatherInfo.setPrecipitation(pr);
                    String ap = airpressureSb.toString();
                    airpressureSb = new StringBuilder();
                    weatherInfo.setAirpressure(ap);
                    String at = airtemperatureSb.toString();
                    airtemperatureSb = new StringBuilder();
                    weatherInfo.setAirtemperature(at);
                    String hu = humiditySb.toString();
                    humiditySb = new StringBuilder();
                    weatherInfo.setHumidity(hu);

                    String tc = tcloudcoverSb.toString();
                    tcloudcoverSb = new StringBuilder();
                    weatherInfo.setTcloudcover(tc);
                    String snw = snowSb.toString();
                    snowSb = new StringBuilder();
                    weatherInfo.setSnow(snw);
                    reWeatherInfos.add(weatherInfo);
                    weatherInfo = new WeatherInfo();
                }

                // Day and update time are set once per record, from the first kept entry of that
                // day.
                if (weatherInfo.getTday() == null) {
                    weatherInfo.setTday(tDayStr);
                }
                if (weatherInfo.getUpdate() == 0) {
                    weatherInfo.setUpdate(getTimesByStrZone0(wInfoNew.getUpdateTime()));
                }

                // The hour label comes from getHour2, which shifts the raw hour by
                // UtilityDateTime's zone offset.
                String hour2 = getHour2(ft);
                // A comma is added only when a builder already holds a value. Every column appends
                // once per kept entry, so all strings of a day keep the same count.
                if (ttimeSb.length() != 0) {
                    ttimeSb.append(",");
                }
                ttimeSb.append(hour2);
                Double mWdir = dataSet.getWdir().get(i);
                String wdir;
                // Missing values become "0" in each column, so positions still line up across the
                // columns.
                if (mWdir == null) {
                    wdir = "0";
                } else {
                    wdir = mWdir.intValue() + "";
                }
                if (weatherdirectionSb.length() != 0) {
                    weatherdirectionSb.append(",");
                }
                weatherdirectionSb.append(wdir);

                Double mWind = dataSet.getWind().get(i);
                String wind;
                if (mWind == null) {
                    wind = "0";
                } else {
                    // Divided by 0.514 and kept to one decimal with the English locale. For
                    // example, 5.14 gives "10.0".
                    wind = String.format(Locale.ENGLISH, "%.1f", mWind.floatValue() / 0.514f);
                }
                if (windspeedSb.length() != 0) {
                    windspeedSb.append(",");
                }
                windspeedSb.append(wind);
                Double mGust = dataSet.getGust().get(i);
                String gust;
                if (mGust == null) {
                    gust = "0";
                } else {
                    gust = String.format(Locale.ENGLISH, "%.1f", mGust.floatValue() / 0.514f);
                }
                if (windgustsSb.length() != 0) {
                    windgustsSb.append(",");
                }
                windgustsSb.append(gust);

                Double mApcp = dataSet.getApcp().get(i);
                String apcp;
                if (mApcp == null) {
                    apcp = "0";
                } else {
                    // One decimal with the English locale, so the decimal separator is always a
                    // dot. For example, 2.345 gives "2.3".
                    apcp = String.format(Locale.ENGLISH, "%.1f", mApcp.floatValue());
                }
                if (precipitationSb.length() != 0) {
                    precipitationSb.append(",");
                }
                precipitationSb.append(apcp);

                Double mPres = dataSet.getPres().get(i);
                String pres;
                if (mPres == null) {
                    pres = "0";
                } else {
                    // Integer division by 100. For example, 101325 gives "1013".
                    pres = String.format("%d", mPres.intValue() / 100);
                }
                if (airpressureSb.length() != 0) {
                    airpressureSb.append(",");
                }
                airpressureSb.append(pres);
                Double mTmp = dataSet.getTmp().get(i);
                String tmp;
                if (mTmp == null) {
                    tmp = "0";
                } else {
                    // Converted through getTmpByK. For example, 293.4 gives 20.
                    tmp = String.format("%d", getTmpByK(mTmp.floatValue()));
                }
                if (airtemperatureSb.length() != 0) {
                    airtemperatureSb.append(",");
                }
                airtemperatureSb.append(tmp);
                Double mRh = dataSet.getRh().get(i);
                String rh;
                if (mRh == null) {
                    rh = "0";
                } else {
                    // Humidity and cloud cover are truncated toward zero. For example, 67.9 gives
                    // 67.
                    rh = String.format("%d", mRh.intValue());
                }
                if (humiditySb.length() != 0) {
                    humiditySb.append(",");
                }
                humiditySb.append(rh);
                Double mTcdc = dataSet.getTcdc().get(i);
                String tcdc;
                if (mTcdc == null) {
                    tcdc = "0";
                } else {
                    tcdc = String.format("%d", mTcdc.intValue());
                }
                if (tcloudcoverSb.length() != 0) {
                    tcloudcoverSb.append(",");
                }
                tcloudcoverSb.append(tcdc);

                Double mSnod = dataSet.getSnod().get(i);
                String snod;
                if (mSnod == null) {
                    snod = "0";
                } else {
                    snod = String.format(Locale.ENGLISH, "%.1f", mSnod.floatValue());
                }
                if (snowSb.length() != 0) {
                    snowSb.append(",");
                }
                snowSb.append(snod);

                Double mVis = dataSet.getVis().get(i);
                // Visibility is stored as [timestamp, value] pairs rather than a comma string. The
                // timestamp is the shifted one.
                String[] strings = {timesByStrZone1 + "", ""};
                if (mVis == null) {
                    strings[1] = "0";
                } else {
                    strings[1] = String.format("%d", mVis.intValue());
                }
                visList.add(strings);
            }
        }
        // The last day is flushed after the loop, because no later change of day triggers it.
        weatherInfo.setVis(visList);
        weatherInfo.setTtime(ttimeSb.toString());
        weatherInfo.setWinddirection(weatherdirectionSb.toString());
        weatherInfo.setWindspeed(windspeedSb.toString());
        weatherInfo.setWindgusts(windgustsSb.toString());
        weatherInfo.setPrecipitation(precipitationSb.toString());
        weatherInfo.setAirpressure(airpressureSb.toString());
        weatherInfo.setAirtemperature(airtemperatureSb.toString());
        weatherInfo.setHumidity(humiditySb.toString());
        weatherInfo.setSnow(snowSb.toString());
        weatherInfo.setTcloudcover(tcloudcoverSb.toString());
        reWeatherInfos.add(weatherInfo);

        return reWeatherInfos;
    }

    private double aqiFunc(double iAQIhi, double iAQIlo, double bphi, double bplo, double cp) {
        // Linear interpolation inside one breakpoint segment. Example: a PM2.5 mean of 50 in
        // segment 35–75, mapped to 50–100, gives (50/40)*(50-35)+50 = 68.75.
        return ((iAQIhi - iAQIlo) / (bphi - bplo)) * (cp - bplo) + iAQIlo;
    }

    /**
     * Largest of ten values. Starting at -1999 lets any ordinary sub-index replace the start
     * value.
     */
    private double max(double x1, double x2, double x3, double x4, double x5, double x6, double x7, double x8, double x9, double x10) {
        double max = -1999d;
        max = x1 > max ? x1 : max;
        max = x2 > max ? x2 : max;
        max = x3 > max ? x3 : max;
        max = x4 > max ? x4 : max;
        max = x5 > max ? x5 : max;
        max = x6 > max ? x6 : max;
        max = x7 > max ? x7 : max;
        max = x8 > max ? x8 : max;
        max = x9 > max ? x9 : max;
        max = x10 > max ? x10 : max;
        return max;
    }

    /**
     * Computes one overall index from hourly readings. Each pollutant statistic is mapped to a
     * sub-index through the breakpoint tables, and the largest sub-index, rounded, is returned.
     * The statistics are: the maximum for O3, SO2, NO2 and CO; the means for PM2.5, PM10, SO2, NO2
     * and CO; and eight-hour rolling means for O3.
     */
    public int getAqi(List<AqSave> aqi) {
        // Each table pairs by position with iAQIbp: a value between entries k-1 and k maps onto
        // iAQIbp[k-1]..iAQIbp[k]. Shorter tables cover fewer segments.
        int[] so2Bp = new int[]{0, 50, 150, 475, 800, 1600, 2100, 2620};
        int[] so2BpMax = new int[]{0, 150, 500, 650, 800};
        int[] no2Bp = new int[]{0, 40, 80, 180, 280, 565, 750, 940};
        int[] no2BpMax = new int[]{0, 100, 200, 700, 1200, 2340, 3090, 3840};
        int[] pm10Bp = new int[]{0, 50, 150, 250, 350, 420, 500, 600};
        int[] coBp = new int[]{0, 2, 4, 14, 24, 36, 48, 60};
        int[] coBpMax = new int[]{0, 5, 10, 35, 60, 90, 120, 150};
        int[] o3Bp = new int[]{0, 160, 200, 300, 400, 800, 1000, 1200};
        int[] o3Bp8h = new int[]{0, 100, 160, 215, 265, 800};
        int[] pm25Bp = new int[]{0, 35, 75, 115, 150, 250, 350, 500};
        int[] iAQIbp = new int[]{0, 50, 100, 150, 200, 300, 400, 500};
        List<Double> o3List = new ArrayList<>();
        List<Double> pm25List = new ArrayList<>();
        List<Double> pm10List = new ArrayList<>();
        List<Double> coList = new ArrayList<>();
        List<Double> so2List = new ArrayList<>();
        List<Double> no2List = new ArrayList<>();
        for (AqSave disK : aqi) {
            o3List.add(disK.getO3());
            pm25List.add(disK.getPm25());
            pm10List.add(disK.getPm10());
            coList.add(disK.getCo());
            so2List.add(disK.getSo2());
            no2List.add(disK.getNo2());
        }
        double sumPm25 = 0;
        double sumPm10 = 0;
        double so2_max = 0;
        double so2_1h_sum = 0;
        double sumNo2 = 0;
        double no2_max = 0;
        double sumCo = 0;
        double co_max = 0;
        double o3_max = 0;

        // One pass collects maxima (starting from 0) and sums. All six lists hold one entry per
        // AqSave, in the same order.
        for (int k = 0; k < o3List.size(); k++) {
            if (o3List.get(k) > o3_max)
                o3_max = o3List.get(k);
            sumPm25 += pm25List.get(k);
            sumPm10 += pm10List.get(k);
            if (so2List.get(k) > so2_max)
                so2_max = so2List.get(k);
            so2_1h_sum += so2List.get(k);

            if (no2List.get(k) > no2_max)
                no2_max = no2List.get(k);
            sumNo2 += no2List.get(k);

            if (coList.get(k) > co_max)
                co_max = coList.get(k);
            sumCo += coList.get(k);

        }
        // O3 8H计算
        double so2_1h_avg;
        double o3_8h_sum = 0;
        double no2_1h_avg;
        double pm25_24h_avg;
        double pm10_24h_avg;
        double co_1h_avg;
        double o3_8h_avg;
        int o3_8hListLen = (o3List.size() - 8);
        double a = 0, b = 0, c = 0, d = 0, e = 0, f = 0, g = 0, h = 0, i = 0, j = 0;

        pm25_24h_avg = sumPm25 / pm25List.size();
        pm10_24h_avg = sumPm10 / pm10List.size();
        so2_1h_avg = so2_1h_sum / so2List.size();
        no2_1h_avg = sumNo2 / no2List.size();
        co_1h_avg = sumCo / coList.size();
        // Window k averages readings k..k+7, and the window means are then averaged. With 10
        // readings, for example, o3_8hListLen is 2, giving windows that start at 0 and 1.
        for (int k = 0; k < o3_8hListLen; k++) {
            double o3_8h_Cx = 0;
            for (int l = k; l < k + 8; l++) {
                o3_8h_Cx = o3_8h_Cx + o3List.get(l);
            }
            o3_8h_sum = o3_8h_sum + (o3_8h_Cx / 8);
        }
        o3_8h_avg = o3_8h_sum / o3_8hListLen;
        // CO values are divided by 1000 before lookup, so the CO tables are read in a unit 1000
        // times larger than the raw readings.
        double co_max_mg = co_max / 1000;
        co_1h_avg = co_1h_avg / 1000;

        // 十项独立计算结果
        for (int j1 = 7; j1 >= 1; j1--) {
            if (j1 < 8) {
                if (o3_max < o3Bp[j1] && o3_max >= o3Bp[j1 - 1]) {
                    a = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], o3Bp[j1], o3Bp[j1 - 1], o3_max);
                }
            }
            if (j1 < 8) {
                if (pm10_24h_avg < pm10Bp[j1] && pm10_24h_avg >= pm10Bp[j1 - 1]) {
                    b = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], pm10Bp[j1], pm10Bp[j1 - 1], pm10_24h_avg);
                }
            }
            // so2BpMax has five entries, so only segments 1 to 4 are tested.
            if (j1 < 5) {
                if (so2_max < so2BpMax[j1] && so2_max >= so2BpMax[j1 - 1]) {
                    c = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], so2BpMax[j1], so2BpMax[j1 - 1], so2_max);
                }
            }
            if (j1 < 8) {
                if (pm25_24h_avg < pm25Bp[j1] && pm25_24h_avg >= pm25Bp[j1 - 1]) {
                    d = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], pm25Bp[j1], pm25Bp[j1 - 1], pm25_24h_avg);
                }
            }
            if (j1 < 8) {
                if (co_max_mg < coBpMax[j1] && co_max_mg >= coBpMax[j1 - 1]) {
                    e = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], coBpMax[j1], coBpMax[j1 - 1], co_max_mg);
                }
            }
            if (j1 < 8) {
                if (no2_max < no2BpMax[j1] && no2_max >= no2BpMax[j1 - 1]) {
                    f = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], no2BpMax[j1], no2BpMax[j1 - 1], no2_max);
                }
            }

            if (j1 < 8) {
                if (so2_1h_avg < so2Bp[j1] && so2_1h_avg >= so2Bp[j1 - 1]) {
                    g = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], so2Bp[j1], so2Bp[j1 - 1], so2_1h_avg);
                }
            }
            if (j1 < 8) {
                if (no2_1h_avg < no2Bp[j1] && no2_1h_avg >= no2Bp[j1 - 1]) {
                    h = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], no2Bp[j1], no2Bp[j1 - 1], no2_1h_avg);
                }
            }
            if (j1 < 8) {
                if (co_1h_avg < coBp[j1] && co_1h_avg >= coBp[j1 - 1]) {
                    i = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], coBp[j1], coBp[j1 - 1], co_1h_avg);
                }
            }
            // o3Bp8h has six entries, so only segments 1 to 5 are tested.
            if (j1 < 6) {
                if (o3_8h_avg < o3Bp8h[j1] && o3_8h_avg >= o3Bp8h[j1 - 1]) {
                    j = aqiFunc(iAQIbp[j1], iAQIbp[j1 - 1], o3Bp8h[j1], o3Bp8h[j1 - 1], o3_8h_avg);
                }
            }
        }
        // Argument order does not matter to max. The final index is the largest sub-index, rounded
        // half up.
        double aqiAll = max(g, c, h, f, b, i, e, a, j, d);
        Log.i("getAqi", "aqi=" + aqiAll);
        return (int) Math.round(aqiAll);
    }


    /**
     * Builds one AqSave per forecast time, taking index i of every pollutant list, so each list
     * must be at least as long as ftime. Times go through getTimesByStrZone0, and every item gets
     * the same update time.
     */
    public List<AqSave> aqDataToSave(AqiBean aqiBean) {
        List<AqSave> aqSaves = new ArrayList<>();
        for (int i = 0; i < aqiBean.getDataset().getFtime().size(); i++) {
            AqSave aqSave = new AqSave();
            aqSave.setGeohash(aqiBean.getGeohash());
            aqSave.setCo(aqiBean.getDataset().getCo().get(i));
            aqSave.setNo2(aqiBean.getDataset().getNo2().get(i));
            aqSave.setO3(aqiBean.getDataset().getO3().get(i));
            aqSave.setSo2(aqiBean.getDataset().getSo2().get(i));
            aqSave.setPm10(aqiBean.getDataset().getPm10().get(i));
            aqSave.setPm25(aqiBean.getDataset().getPm25().get(i));
            aqSave.setWeathertime(getTimesByStrZone0(aqiBean.getDataset().getFtime().get(i)));
            aqSave.setUpdatetime(getTimesByStrZone0(aqiBean.getUpdateTime()));
            aqSaves.add(aqSave);
        }
        return aqSaves;
    }

    /**
     * Finds local midnight of today by formatting the date as yyyy-MM-dd and parsing it back in
     * the default zone. Returns 0 if parsing fails.
     */
    public long getTodayStartTimes() {
        // 获取当天日期
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // 当天日期字符串
        String time = format.format(date.getTime());
        // 当天0点得毫秒数
        long todayStart = 0;
        try {
            Date da = format.parse(time);
            todayStart = da.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return todayStart;
    }


    // 获取当天 气象信息分割的 时间
    public String getHour2(String time) {
        // Expects a value with T before the time. The hour is shifted by the zone offset and
        // wrapped into 0..23, and the extra +24 handles the negative remainder that Java's %
        // gives. Examples: hour 22 with offset 8 gives 30 % 24 = 6, shown as "06"; hour 2 with
        // offset -5 gives -3, then 21, shown as "21".
        String times = time.split("T")[1];
        String hourStr = times.split(":")[0];
        int hour = (((UtilityDateTime.getInstance().getTimeZone() + Integer.parseInt(hourStr)) % 24) + 24) % 24;
        String s = hour < 10 ? "0" + hour : "" + hour;
        return s;
    }

    /**
     * 获取时间戳 转成0时区
     * 目前天气通用此方法
     */
    public long getTimesByStrZone0(String str) {
        // Replacing T lets the value match the pattern. The text is parsed in the default zone,
        // and then SystemTool.getTimeZoneD() hours are added; the float multiply also admits
        // fractional offsets. If parsing fails, the current time is the base.
        str = str.replace("T", " ");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long times = date.getTime() + (long) (SystemTool.getTimeZoneD() * 60 * 60 * 1000f);
        Log.i("getTimesByStr", "times=" + times + " str=" + str);
        return times;
    }

    /**
     * 将时间字符串解析为时间戳
     */
    public static long getTimesByStrZone1(String str) {
        // Same parsing as getTimesByStrZone0 but with no offset added. If parsing fails, the
        // current time is returned.
        str = str.replace("T", " ");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time = 0;
        if (date != null) {
            time = date.getTime();
        }
        return time;
    }

    /**
     * 天气获取失败 的返回值
     */

    private void weatherFail(String msg) {
        // msg becomes the event object, and callers here pass an empty string.
        emitStoreChange(Event.SEND_WEATHER_FAIL.name(), msg);
    }

    /**
     * 存在缓存直接使用
     */
    public List<WeatherInfo> addCach(String geohash) {
        // Never returns null. A missing file, unparsable JSON, a ret other than 0, no data, or any
        // exception (including a null file from the no-arg constructor) gives an empty list.
        // Stored days are filtered through getWeatherInfos.
        String geohash8 = StringUtils.getGeohashCut(geohash);
        try {
            String json = file.readSDFile(geohash8);
            if (!TextUtils.isEmpty(json)) {
                TidesWeather tideshc = getTidesHCAndWeather(json);
                if (tideshc != null && tideshc.getRet() == 0 && tideshc.getData().size() > 0) {
                    Loger.i(tag, "-----缓存天气-----：" + json);
                    if (tideshc.getData().size() > 0) {
                        return getWeatherInfos(tideshc);
                    }
                }
            }
        } catch (Exception e) {
        }
        return new ArrayList<>();
    }

    // 处理缓存数据
    public List<WeatherInfo> getWeatherInfos(TidesWeather weatherList) {
        // Keeps days that have a tday and whose DateUtils.getDaySub value is 0 or more. The
        // container's weather and wave geohash are copied onto each kept item, changing the items
        // of weatherList in place.
        List<WeatherInfo> data = weatherList.getData();
        List<WeatherInfo> reWeatherInfos = new ArrayList<>();
        DateUtils dateUtils = new DateUtils();
        for (int i = 0; i < data.size(); i++) {
            Loger.i(tag, "i=" + i + "缓存  weatherList.get(i).getTday():" + new Gson().toJson(data.get(i).getAqi()));
            if (!StringUtils.isStringNull(data.get(i).getTday())) {
                long daySub8 = dateUtils.getDaySub(data.get(i).getTday());
                if (daySub8 >= 0) {
                    data.get(i).setWeatherGeohash(weatherList.getWeatherGeohash());
                    data.get(i).setWaveGeohash(weatherList.getWaveGeohash());
                    reWeatherInfos.add(data.get(i));
                }
            }
        }
        return reWeatherInfos;
    }

    /**
     * Json反序列化
     */
    public TidesWeather getTidesHCAndWeather(String response) {
        // Any parse problem yields null instead of an exception.
        Gson gson = new Gson();
        Type type = new TypeToken<TidesWeather>() {
        }.getType();
        TidesWeather tides = null;
        try {
            tides = gson.fromJson(response, type);
        } catch (Exception e) {
        }
        return tides;
    }

    /**
     * Groups [timestamp, value...] arrays by the date string of element 0, keeping input order
     * within a day. The HashMap gives no defined order between days.
     */
    public Map<String, List<String[]>> getMap(String json) {
        Map<String, List<String[]>> map = new HashMap<>();
        Type type = new TypeToken<List<String[]>>() {
        }.getType();
        List<String[]> gsonList = JsonParserHelper.getInstance().gsonList(json, type);
        for (int i = 0; i < gsonList.size(); i++) {
            String date = UtilityDateTime.getInstance().timestampToDate(StringUtils.toLong(gsonList.get(i)[0]));
            if (map.containsKey(date)) {
                map.get(date).add(gsonList.get(i));
            } else {
                List<String[]> temp = new ArrayList<>();
                temp.add(gsonList.get(i));
                map.put(date, temp);
            }
        }
        return map;
    }

    /**
     * 提交到刷新数据
     */
    public void emitStoreChange(String type, Object obj) {
        // Without a listener (no-arg constructor), events are dropped without notice.
        if (event != null) {
            event.MyEmitStoreChange(type, obj);
        }
    }

    /**
     * /转换为结果的潮汐数据
     */
    public Tides.TideResult getResult(String dateStr, FishingSpots fishingSpots) {
        String[] split = dateStr.split("-");
        return Tides.tideResultFor(Integer.parseInt(split[0]),
                Integer.parseInt(split[1]),
                Integer.parseInt(split[2]),
                Utility.getTimeZoneD(),
                StringUtils.toDouble(fishingSpots.getDatum()),
                fishingSpots.getHc());
    }

    /**
     * Builds five y-axis labels for today's tide curve: the height range is padded by one sixth on
     * each side and split into four steps, and the result is stored along with the labels. Example
     * with heights 0.5..3.5: the pad is 0.5, the step is round(100+0.54)/100 = 1.01, the start is
     * 0.0, and the labels are 0.0, 1.0, 2.0, 3.0, 4.0 after rounding to one decimal.
     */
    public void initMarkData(TidesViewData data) {
        Tides.TideResult result = data.getTodayResult();
        // Start values that any real height between -100 and 100 replaces on the first point.
        double heightMax = -100;
        double heightMin = 100;
        if (result.tidePoints != null) {
            for (Tides.TidePoint point : result.tidePoints) {
                if (point.getHeight() > heightMax) {
                    heightMax = point.getHeight();
                }
                if (point.getHeight() < heightMin) {
                    heightMin = point.getHeight();
                }
            }
        }
        double hegightsub = heightMax - heightMin;
        double toHsub = (hegightsub / 6);
        // round(x+0.54) always lands above x, so the step is rounded up to a hundredth (1.00
        // becomes 1.01). For the start, round(v-0.5) equals floor(v), so the start is rounded down
        // to a hundredth.
        float yStep = Math.round((hegightsub + toHsub * 2) / 4 * 100 + 0.54f) / 100.0f;
        float yStartMark = Math.round((heightMin - toHsub) * 100 - 0.5) / 100.0f;
        // A flat curve gives a near-zero step, so the step's size is held at 0.1 and the labels
        // still differ.
        if (Math.abs(yStep) < 0.1f) {
            yStep = yStep < 0 ? -0.1f : 0.1f;
        }
        Loger.i(tag, "ystep:" + yStep + " yStartMark:" + yStartMark);
        float[] hightMarkData = new float[5];
        for (int i1 = 0; i1 < hightMarkData.length; i1++) {
            // Each label is start plus i steps, rounded to one decimal.
            float markHeight = yStartMark + yStep * (i1);
            int v2 = Math.round(markHeight * 10);
            float v3 = (float) v2 / 10;
            hightMarkData[i1] = v3;
        }
        data.setWaveMark(hightMarkData);
        data.setResult(result);
    }

    /**
     * 判断当前时间在时段中的位置：0 不在范围，1 在前半段（或早于第一条），2 在后半段
     */
    private int getIsPos(String startStr, String endStr, int i) {
        // Slot bounds are whole hours converted to minutes of the day and compared with now. For
        // slot 6–9: at 07:00 there are 60 minutes before and 120 after, giving 1; at 08:00 it
        // gives 2; at exactly 07:30 the tie goes to 2.
        int startTime = StringUtils.toInt(startStr) * 60;
        int endTime = StringUtils.toInt(endStr) * 60;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY) * 60;
        int minute = calendar.get(Calendar.MINUTE);
        int nowTime = hour + minute;
        Loger.i(tag, i + "getIsPos--startTime:" + startTime + "--endTime:" + endTime + " nowTime:" + nowTime);
        int qian = nowTime - startTime;
        int hou = endTime - nowTime;
        if (qian < 0 || hou < 0) {
            // 不在范围之内
            if (nowTime < startTime && i == 0) {
                Loger.i(tag, "----第一条----");
                return 1;
            }
            Loger.i(tag, "----不在范围----");
            return 0;
        }
        if (qian >= hou) {
            Loger.i(tag, "----在中间--2--");
            return 2;
        }
        Loger.i(tag, "----在中间--1--");
        return 1;

    }

    /**
     * Picks the slot to display: the slot containing now, if now is before its midpoint, otherwise
     * the next slot (the last slot stays last). The final slot ends at 24, and with no match the
     * result is 0. With slots 0,3,...,21, for example, 04:00 picks slot 1 (3–6), and at 05:00 that
     * midpoint has passed, so slot 2 is picked.
     */
    public int getweatherDataPos(WeatherData weatherData) {
        int ret = 0;
        for (int i = 0; i < weatherData.getTtime().length; i++) {
            String startTime = weatherData.getTtime()[i];
            String endTime;
            if (i == weatherData.getTtime().length - 1) {
                endTime = "24";
            } else {
                endTime = weatherData.getTtime()[i + 1];
            }
            Loger.i(tag, "-------------------i:" + i);
            int isPos = getIsPos(startTime, endTime, i);
            if (isPos == 1) {
                ret = i;
                break;
            }
            if (isPos == 2) {
                // 已过时段中点，取下一时段
                ret = i < weatherData.getTtime().length - 1 ? i + 1 : i;
                break;
            }
        }
        Loger.i(tag, "------retretret------------i:" + ret);
        return ret;
    }

    /**
     * Splits each comma-joined field into an array with one element per time slot. ttime through
     * tcloudcover are split whenever ttime is present. The optional fields are split only when
     * present and stay null otherwise. Returns null when infos or its ttime is null.
     */
    public WeatherData weathInfosToWeatherData(WeatherInfo infos) {
        WeatherData weatherData = null;
        if (infos != null && infos.getTtime() != null) {
            weatherData = new WeatherData();
            weatherData.setTtime(infos.getTtime().split(","));
            weatherData.setWinddirection(infos.getWinddirection().split(","));
            weatherData.setWindspeed(infos.getWindspeed().split(","));
            weatherData.setWindgusts(infos.getWindgusts().split(","));
            weatherData.setPrecipitation(infos.getPrecipitation().split(","));
            weatherData.setAirpressure(infos.getAirpressure().split(","));
            weatherData.setAirtemperature(infos.getAirtemperature().split(","));
            weatherData.setHumidity(infos.getHumidity().split(","));
            weatherData.setTcloudcover(infos.getTcloudcover().split(","));

            // These fields may be absent from a record, hence the separate checks.
            if (infos.getLcloudcover() != null)
                weatherData.setLcloudcover(infos.getLcloudcover().split(","));
            if (infos.getMcloudcover() != null)
                weatherData.setMcloudcover(infos.getMcloudcover().split(","));
            if (infos.getHcloudcover() != null)
                weatherData.setHcloudcover(infos.getHcloudcover().split(","));
            if (infos.getDirpw() != null)
                weatherData.setDirpw(infos.getDirpw().split(","));
            if (infos.getPerpw() != null)
                weatherData.setPerpw(infos.getPerpw().split(","));
            if (infos.getWave() != null)
                weatherData.setWave(infos.getWave().split(","));
            if (infos.getSnow() != null) {
                weatherData.setSnow(infos.getSnow().split(","));
            }
            // 海面温度
            if (infos.getSst() != null) {
                weatherData.setSst(infos.getSst().split(","));
            }
        }
        return weatherData;
    }

    // 特殊显示项
    public enum WeatherShowEnum {
        /**
         * Declaration order is the display order, because getListWeatherShow's map compares
         * entries by ordinal.
         */
        bodyFeelingTemperature, wind, waves, tides, waterTemperature
        , humidity, airPressure, uv, aqi
    }

    public Map<WeatherShowEnum, WeatherShow> getListWeatherShow() {
        // A TreeMap ordered by enum ordinal, so iteration follows WeatherShowEnum's declaration
        // order. Each entry pairs an icon with a label string.
        Map<WeatherShowEnum, WeatherShow> map = new TreeMap<>(new Comparator<WeatherShowEnum>() {
            @Override
            public int compare(WeatherShowEnum lhs, WeatherShowEnum rhs) {
                return lhs.compareTo(rhs);
            }
        });
        map.put(WeatherShowEnum.bodyFeelingTemperature, new WeatherShow(R.drawable.tide_weather_feeling, R.string.Weather_Weather_SendibleTemperature));
        map.put(WeatherShowEnum.wind, new WeatherShow(R.drawable.tide_weather_wind, R.string.Home_Settings_WindSpeed));
        map.put(WeatherShowEnum.waves, new WeatherShow(R.drawable.tide_weather_waves, R.string.Home_Settings_WaveHeight));
        map.put(WeatherShowEnum.tides, new WeatherShow(R.drawable.tide_weather_tides, R.string.Home_Settings_HighTide));
        map.put(WeatherShowEnum.waterTemperature, new WeatherShow(R.drawable.tide_weather_water_temperature, R.string.Home_General_WaterTemp));
        map.put(WeatherShowEnum.humidity, new WeatherShow(R.drawable.tide_weather_shidu, R.string.Home_Settings_UnitHumidity));

        map.put(WeatherShowEnum.airPressure, new WeatherShow(R.drawable.tide_weather_air_pressure, R.string.Weather_Details_Pressure));
        map.put(WeatherShowEnum.uv, new WeatherShow(R.drawable.tide_weather_ziwaixian, R.string.Weather_Weather_UltravioletRays));
        map.put(WeatherShowEnum.aqi, new WeatherShow(R.drawable.tide_weather_air_quality, R.string.Weather_Weather_AirQuality));
        return map;
    }

    /**
     * 开尔文温度转摄氏度
     */
    public int getTmpByK(float tmp) {
        // Rounds to the nearest whole degree, with halves rounded up.
        return Math.round(tmp - 273.15f);
    }

    /**
     * Refills listMovement with activity ratings for slot pos: fishing and swimming always,
     * surfing and diving under the condition below. times is the day start from tday plus the slot
     * hour in milliseconds; slot "15" adds 54,000,000, and even 23 hours fits in an int.
     */
    public void getMovementShow(List<MovementShow> listMovement, boolean isIsOverseasTidesId, int pos, WeatherInfo weatherInfo, WeatherData weatherData, TidesViewData data) {
        listMovement.clear();
        long times = DateUtils.toTimeStamp(weatherInfo.getTday());
        String tt = weatherData.getTtime()[pos];
        int TideWeatherEnumt = StringUtils.toInt(tt) * 3600 * 1000;
        // 获取 气温
        float[] airTemperatureMaxMiN = Utility.getMaxMiN(weatherData.getAirtemperature());
        float precipitation = StringUtils.toFloat(weatherData.getPrecipitation()[pos]);
        float windSpeed = StringUtils.toFloat(weatherData.getWindspeed()[pos]);
        float winddirection = StringUtils.toFloat(weatherData.getWinddirection()[pos]);
        float cloudcover = StringUtils.toFloat(weatherData.getTcloudcover()[pos]);
        float airpressure = StringUtils.toFloat(weatherData.getAirpressure()[pos]);
        float airTemperature = StringUtils.toFloat(weatherData.getAirtemperature()[pos]);
        float humidity = StringUtils.toFloat(weatherData.getHumidity()[pos]);
        // Uses the first sea-surface value, whereas getWeatherShowInfo shows the last one. The sst
        // array must be present.
        float sst = StringUtils.toFloat(weatherData.getSst()[0]); // 海面温度

        // 钓鱼
        TideWeatherEnum.TW_FishingLevel fishingLevel = TideWeatherIndex.getFishingLevel(
                times + TideWeatherEnumt,
                airTemperatureMaxMiN[1],
                airTemperatureMaxMiN[0]
                , precipitation, windSpeed, winddirection, cloudcover, airpressure, airTemperature);
        String fishingLevelStr = TideWeatherIndexStr.getFishingLevelStr(fishingLevel);
        // MovementShow gets the highest level index (the value count minus one) and the current
        // level's ordinal.
        listMovement.add(new MovementShow(TideWeatherEnum.TW_FishingLevel.values().length - 1, fishingLevel.ordinal(),
                StringUtils.getString(R.string.Home_Settings_Fishing), fishingLevelStr,
                R.drawable.tide_bg_fish));
        // 游泳
        TideWeatherEnum.TW_SwimmingLevel swimLevel = TideWeatherIndex.getSwimLevel(
                airTemperature
                , humidity);
        String swimStr = TideWeatherIndexStr.getSwimStr(swimLevel);
        listMovement.add(new MovementShow(TideWeatherEnum.TW_SwimmingLevel.values().length - 1, swimLevel.ordinal(),
                StringUtils.getString(R.string.Weather_Weather_Swimmin), swimStr,
                R.drawable.tide_bg_swim));

        // 平行海潮才显示冲浪 潜水
        if (isIsOverseasTidesId) {
            // Surfing and diving appear only for these tide ids, and only when wave data exists for the slot.
            if (weatherData.getWave() != null && weatherData.getWave().length > pos) {
                // 冲浪
                double surfWave = StringUtils.toFloat(weatherData.getWave()[pos]);
                TideWeatherEnum.TW_SurfingLevel surfLevel = TideWeatherIndex.getSurfLevel(
                        surfWave, windSpeed, precipitation);
                String surfingStr = TideWeatherIndexStr.getSurfingStr(surfLevel.ordinal());
                // Surfing and diving use a fixed highest level of 3.
                listMovement.add(new MovementShow(3, surfLevel.ordinal(),
                        StringUtils.getString(R.string.Home_Settings_Surfing), surfingStr,
                        R.drawable.tide_bg_surf));

                TideWeatherEnum.TW_DivingLevel diveLevel = TideWeatherIndex.getDiveLe(surfWave
                        , sst);
                String diveLeStr = TideWeatherIndexStr.getDiveLeStr(diveLevel.ordinal());
                listMovement.add(new MovementShow(3, diveLevel.ordinal(),
                        StringUtils.getString(R.string.Home_Settings_Diving), diveLeStr,
                        R.drawable.tide_bg_dive));
            }
        }
    }

    /**
     * 得到天气展示数据
     */
    public Map<WeatherShowEnum, WeatherShow> getWeatherShowInfo(Map<WeatherShowEnum, WeatherShow>
                                                                        weatherShowMap, boolean isIsOverseasTidesId, int pos, WeatherInfo weatherInfo, WeatherData weatherData, TidesViewData data) {

        // Expects the map from getListWeatherShow, because each key is fetched and updated without
        // a null check. The same map is returned, and felt temperature is blanked.
        weatherShowMap.get(WeatherShowEnum.bodyFeelingTemperature).setContent("");
        // The wind value and its unit text both come from UnitsUtil.
        String windSpeed = UnitsUtil.getInstance().getWindSpeed(weatherData.getWindspeed()[pos]);
        String windSpeedResStr = UnitsUtil.getInstance().getWindSpeedResStr();
        weatherShowMap.get(WeatherShowEnum.wind).setContent(windSpeed + windSpeedResStr);
        // 海浪
        if (isIsOverseasTidesId) {
            if (weatherData.getWave() != null && weatherData.getWave().length > pos) {
                double wave = StringUtils.toDouble(weatherData.getWave()[pos]);
                String waveStr = UnitsUtil.getInstance().getLength(wave);
                String heightUnitsResStr = UnitsUtil.getInstance().getHeightUnitsResStr();
                weatherShowMap.get(WeatherShowEnum.waves).setContent(waveStr + heightUnitsResStr);
            }
            Time t = new Time();
            t.setToNow();
            // Index into tidePoints in five-minute steps since midnight. For example, 13:47 gives
            // 827 / 5 = 165.
            int min = (60 * t.hour + t.minute) / 5;
            if (data.getResult() != null && data.getResult().tidePoints != null && data.getResult().tidePoints.size() > 0) {
                Tides.TidePoint tidePoint = data.getResult().tidePoints.get(min);
                if (tidePoint != null) {
                    ConstituentInfo constituentInfo = ConstituentTides.somewhatTides(data, tidePoint, 0);
                    String ebbOrFlow = "";
                    // Ebb or flow is prefixed only when the constituent number is 1 to 9. The
                    // choice comes from comparing before with rear.
                    if (constituentInfo.getConstituentNumber() < 10 && constituentInfo.getConstituentNumber() > 0) {
                        ebbOrFlow = constituentInfo.getBefore() > constituentInfo.getRear() ? StringUtils.getString(R.string.Weather_Weather_Ebb)
                                : StringUtils.getString(R.string.Weather_Weather_Flow);
                    }
                    Loger.i(tag, "------------fenchao:" + constituentInfo.toString());
                    weatherShowMap.get(WeatherShowEnum.tides).setContent(ebbOrFlow + constituentInfo.getConstituent());
                }
            }
        }
        // Water temperature uses the last sst entry.
        String seaTemperature = UnitsUtil.getInstance().getTemperature(weatherData.getSst()[weatherData.getSst().length - 1]) + UnitsUtil.getInstance().getTemperatureResStr();
        weatherShowMap.get(WeatherShowEnum.waterTemperature).setContent(seaTemperature);
        weatherShowMap.get(WeatherShowEnum.humidity).setContent(weatherData.getHumidity()[pos] + "%");

        String airPressure = UnitsUtil.getInstance().getAirPressure(weatherData.getAirpressure()[pos]) +
                UnitsUtil.getInstance().getAirPressureResStr();
        weatherShowMap.get(WeatherShowEnum.airPressure).setContent(airPressure);
        // UV shows the level of the entry nearest to now, found through getRecentTime.
        if (weatherInfo.getUv() != null && weatherInfo.getUv().size() > 0) {
            String[] uvInfo = getRecentTime(weatherInfo.getUv());
            Loger.i(tag, StringUtils.toInt(uvInfo[1]) + "-------紫外线" + Arrays.toString(uvInfo) + "---" + DateUtils.dateLongToStr2(StringUtils.toLong(uvInfo[0])) + "---" +
                    TideWeatherIndexStr.getUVlevelStr(StringUtils.toFloat(uvInfo[1])));
            weatherShowMap.get(WeatherShowEnum.uv).setContent(TideWeatherIndexStr.getUVlevelStr(StringUtils.toFloat(uvInfo[1])));
        }

        if (weatherInfo.getAqi() != null && weatherInfo.getAqi().size() > 0) {
            // AQI uses only the first entry's value.
            String[] timeStruct = weatherInfo.getAqi().get(0);
            weatherShowMap.get(WeatherShowEnum.aqi).setContent(TideWeatherIndexStr.getAqilevelStr(StringUtils.toInt(timeStruct[1])));
        }
        return weatherShowMap;
    }

    /**
     * 会员提示 购买dialog
     */
    private void showVipBuyDialog(Activity act, MemberInfo memberInfo) {
        VipToBuyDialog vipToBuyDialog = new VipToBuyDialog(act);
        // Choosing an item in the buy dialog opens the payment dialog with the chosen info.
        vipToBuyDialog.setCallBack(selectedInfo -> showVipSelectPayDialog(act, selectedInfo));
        vipToBuyDialog.show();
        vipToBuyDialog.setData(memberInfo);
    }

    /**
     * 选择会员品类 和购买
     */
    private void showVipSelectPayDialog(Activity act, MemberInfo memberInfo) {
        VipToPayDialog vipToPayDialog = new VipToPayDialog(act);
        // Choosing a product creates an order. ComPayRequest then reports either an order for
        // AliPay or prepay parameters for WxPay.
        vipToPayDialog.setCallBack((pid, title, summary, cny, currency) -> {
            ComPayRequest.requestCreateOrder(act, new ComPayRequest.CreateOrderCallBack() {
                @Override
                public void requestCreateOrderOnSuccess(String orderNo, String subject, String body, double amount) {
                    // AliPay result: on success, a toast is shown and the amount is reported
                    // through ComPay.paySuccess; on failure, a cancellation toast is shown.
                    new AliPay(new AliPay.CallBack() {
                        @Override
                        public void onSuccess() {
                            Toast.makeText(act, R.string.Home_Settings_PaymentSuccess, Toast.LENGTH_SHORT).show();
                            ComPay.paySuccess(act, "Alipay", amount);
                        }

                        @Override
                        public void onFailure() {
                            Toast.makeText(act, R.string.Home_Settings_Cancellation, Toast.LENGTH_SHORT).show();
                        }
                    }).toAliPay(act, orderNo, subject, body, amount);
                }

                @Override
                public void requestCreateOrderOnFailure() {

                }

                @Override
                public void requestPreWechatPayOnSuccess(String appId, String partnerId, String prepayId, String packageValue, String nonceStr, long timeStamp, String sign) {
                    // The price is stored through ComPay before WxPay.toWeChat runs. Unlike the
                    // AliPay path, this path gets no result callback here.
                    ComPay.setWxSaveCny(cny);
                    WxPay.toWeChat(act, appId, partnerId, prepayId, packageValue, nonceStr, timeStamp, sign);
                }

                @Override
                public void requestPreWechatPayOnFailure() {

                }
            }, pid, title, summary, currency, cny);
        });
        vipToPayDialog.show();
        vipToPayDialog.setData(memberInfo);
    }
}
