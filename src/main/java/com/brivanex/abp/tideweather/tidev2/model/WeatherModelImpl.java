/*
 * Fetches all weather data for one hash as soon as it is built and turns the reply into a list of
 * per-day WeatherInfo records handed to a WeatherResult. The constructor calls getWeather, which
 * asks TideUtil.getWeatheAll to load data, and TideUtil reports back through MyEmitStoreChange
 * because this object is its event sink. That callback holds the object_s lock while it stores the
 * air-quality, UV, wave and sea-temperature parts in fields. composeWeatherData then merges them
 * into each WeatherInfo. The listener receives either null or the merged list.
 */
package com.brivanex.abp.tideweather.tidev2.model;

import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqSave;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqiBean;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.AqiDataOneDay;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SstBean;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.UviBean;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WaveInfoNew;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherDataAll;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.WeatherInfo;
import com.brivanex.abp.tideweather.tidev2.fragment.TideUtil;
import com.brivanex.util.Loger;
import com.brivanex.util.UtilityDateTime;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WeatherModelImpl implements WeatherModel, TideUtil.TideFragmentUtilEvent {

    private final String TAG = "WeatherModelImpl";
    /**
     * Public result codes: each kind of request has a success value and a failure value.
     */
    public static final int GETWEATHER_SUCC = 0x00;
    public static final int GETWEATHER_FAIL = 0x01;

    public static final int GETAQ_SUCC = 0x02;
    public static final int GETAQ_FAIL = 0x03;

    public static final int GETUV_SUCC = 0x04;
    public static final int GETUV_FAIL = 0x05;


    public static final int GETSST_SUCC = 0x08;
    public static final int GETSST_FAIL = 0x09;

    /**
     * Built with this object as its event sink, so its replies arrive in MyEmitStoreChange.
     */
    private final TideUtil tideUtil;
    private final WeatherResult weatherResult;
    /**
     * The key passed to the weather request and set on the air-quality bean before that bean is
     * converted.
     */
    private final String hash;
    /**
     * Per-day records built from the reply's atmosphere part. It stays null until a reply carrying
     * that part arrives, and whether it is null decides between a null result and a composed one.
     */
    private List<WeatherInfo> weatherInfos;
    /**
     * Today's air-quality summary; only the first entry of weatherInfos receives it.
     */
    private AqiDataOneDay aqs;
    private UviBean uviBean;
    /**
     * Lock held for the whole callback, so one reply at a time reads and writes the fields above.
     */
    private final Object object_s = new Object();
    private WaveInfoNew waveInfo;
    private SstBean sstBean;

    /**
     * Starts the request at once, so weatherResult must be ready before construction. tideUtil is
     * assigned first because getWeather calls it.
     */
    public WeatherModelImpl(String hash, WeatherResult weatherResult) {
        this.hash = hash;
        this.weatherResult = weatherResult;
        tideUtil = new TideUtil(this);
        getWeather(hash);
    }

    /**
     * Delegates to TideUtil. The data comes back through MyEmitStoreChange, not as a return value.
     */
    @Override
    public void getWeather(String hashValue) {
        tideUtil.getWeatheAll(hashValue);

    }

    /**
     * Receives TideUtil's reply. result must be null or a WeatherDataAll because it is cast
     * without a check. Nested parts are read only when getAtmos() is non-null, so a reply without
     * atmosphere data changes no field.
     */
    @Override
    public void MyEmitStoreChange(String id, Object result) {
        synchronized (object_s) {
            if (result != null) {
                WeatherDataAll weatherDataAll = (WeatherDataAll) result;
                if (weatherDataAll.getAtmos() != null) {
                    weatherInfos = tideUtil.WeatherInfoNewToWeatherInfo(weatherDataAll.getAtmos());
                    AqiBean aqiBean = weatherDataAll.getAq();
                    if (aqiBean != null) {
                        aqiBean.setGeohash(hash);
                        List<AqSave> aqSaves = tideUtil.aqDataToSave(aqiBean);
                        List<AqSave> todayList = new ArrayList<>();
                        // Start of today in milliseconds. An entry is kept when its time falls in
                        // the range from todayStartTime up to, but not including, todayStartTime
                        // plus 24 hours.
                        long todayStartTime = tideUtil.getTodayStartTimes();

                        // The break assumes aqSaves is in ascending time order, so the first entry
                        // at or past the next day's start ends the scan. Example: with
                        // todayStartTime T, entries at T - 1 h, T + 2 h and T + 24 h give one kept
                        // entry, and the scan stops at the third.
                        for (AqSave aqSave : aqSaves) {
                            if (aqSave.getWeathertime() >= todayStartTime + 24 * 60 * 60 * 1000l) {
                                break;
                            }
                            if (aqSave.getWeathertime() >= todayStartTime) {
                                todayList.add(aqSave);
                            }
                        }
                        // The day's single AQI comes from TideUtil.getAqi over the kept entries
                        // only.
                        int aqi = tideUtil.getAqi(todayList);
                        aqs = new AqiDataOneDay();
                        // aqSaves must hold at least one entry here. The pair holds the time of
                        // the first converted entry, which may lie before today, and the day's
                        // AQI, both as decimal strings.
                        aqs.setAqi(new String[]{"" + aqSaves.get(0).getWeathertime(), "" + aqi});
                        aqs.setData(todayList);
                    }
                    // Each of these three parts may be null; composeWeatherData checks each one
                    // before using it.
                    uviBean = weatherDataAll.getUv();
                    waveInfo = weatherDataAll.getWave();
                    sstBean = weatherDataAll.getSst();
                }
            }
            // Only a reply that produced weatherInfos is composed; otherwise the listener gets
            // null.
            if (weatherInfos == null) {
                weatherResult.backResult(null);
            } else {
                composeWeatherData();
            }
            Loger.i(TAG, "action=" + 31);
        }
    }


    /**
     * Fills each WeatherInfo in place with UV pairs, the sea temperature and twelve
     * comma-separated wave series, then passes the whole list to weatherResult once. It must run
     * only after weatherInfos is set, because it iterates the list and indexes its first entry.
     */
    private void composeWeatherData() {
        // The AQI list holds a single pair. That pair and the hourly entries go only to the first
        // day's record.
        if (aqs != null) {
            List<String[]> aqis = new ArrayList<>();
            aqis.add(aqs.getAqi());
            weatherInfos.get(0).setAqi(aqis);
            weatherInfos.get(0).setAqiData(aqs.getData());
        }
        // UV index position, restarted from zero for each day
        int skipIndext = 0;
        for (WeatherInfo weatherInfo : weatherInfos) {
            if (uviBean != null) {
                List<String[]> strings = new ArrayList<>();
                // Scans every UV forecast time for each day and keeps the times whose formatted
                // day string equals weatherInfo.getTday(). A day with no match gets an empty list,
                // not null.
                for (skipIndext = 0; skipIndext < uviBean.getDataset().getFtime().size(); skipIndext++) {
                    String fValue = uviBean.getDataset().getFtime().get(skipIndext);
                    long uvStartTime = tideUtil.getTimesByStrZone0(fValue);
                    String uvTday = UtilityDateTime.formatDatetoString(uvStartTime + "");
                    if (uvTday.equals(weatherInfo.getTday())) {
                        Double uvi = uviBean.getDataset().getUvi().get(skipIndext);
                        // A missing UV value still yields a pair with 0 instead of being skipped.
                        // Example: uvi 0.25 gives 0.25 * 40 = 10.0 and the pair [time, "10.0"],
                        // while null gives "0.0".
                        float uvh = 0;
                        if (uvi != null) {
                            uvh = uvi.floatValue() * (40.0f);
                        }
                        strings.add(new String[]{uvStartTime + "", String.format(Locale.US, "%.1f", uvh)});
                    }
                }
                weatherInfo.setUv(strings);
            }
            if (sstBean != null && sstBean.getDataset() != null) {
                // Every day receives the same value, which getTmpByK converts from the first entry
                // of the dataset's tmp list.
                weatherInfo.setSst(tideUtil.getTmpByK(sstBean.getDataset().getTmp().get(0).floatValue()) + "");
            }

            StringBuilder dirpwb = new StringBuilder();
            StringBuilder perpwb = new StringBuilder();
            StringBuilder waveb = new StringBuilder();
            StringBuilder wvhgtb = new StringBuilder();
            StringBuilder wvdirb = new StringBuilder();
            StringBuilder wvperb = new StringBuilder();
            StringBuilder swdir1b = new StringBuilder();
            StringBuilder swell1b = new StringBuilder();
            StringBuilder swper1b = new StringBuilder();
            StringBuilder swdir2b = new StringBuilder();
            StringBuilder swell2b = new StringBuilder();
            StringBuilder swper2b = new StringBuilder();
            // Truncated to the start of the current hour, so a 14:00 slot still counts when the
            // clock reads 14:40, while a 13:00 slot is dropped.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            long timeInMillis = calendar.getTimeInMillis();
            // Without wave data, every list is filled with "null" tokens, one per ttime slot
            // counted from zero. Three slots give "null,null,null".
            if (waveInfo == null || waveInfo.getDataset() == null) {
                // Counts the slots already written so that only the first token goes in without a
                // leading comma.
                int isFist = 0;
                for (int i = 0; i < weatherInfo.getTtime().split(",").length; i++) {
                    if (isFist == 0) {
                        dirpwb.append("null");
                        perpwb.append("null");
                        waveb.append("null");
                        wvhgtb.append("null");
                        wvdirb.append("null");
                        wvperb.append("null");
                        swdir1b.append("null");
                        swell1b.append("null");
                        swper1b.append("null");
                        swdir2b.append("null");
                        swell2b.append("null");
                        swper2b.append("null");
                    } else {
                        dirpwb.append(",null");
                        perpwb.append(",null");
                        waveb.append(",null");
                        wvhgtb.append(",null");
                        wvdirb.append(",null");
                        wvperb.append(",null");
                        swdir1b.append(",null");
                        swell1b.append(",null");
                        swper1b.append(",null");
                        swdir2b.append(",null");
                        swell2b.append(",null");
                        swper2b.append(",null");
                    }
                    isFist++;
                }
            } else {
                // Walks every wave forecast slot. A slot is used only if it is at or after the
                // current hour and its formatted day equals this record's tday. A used slot gives
                // exactly one token to each of the twelve builders, which keeps their token counts
                // equal.
                for (int i = 0; i < waveInfo.getDataset().getFtime().size(); i++) {
                    String fValue = waveInfo.getDataset().getFtime().get(i);
                    long strtime = tideUtil.getTimesByStrZone0(fValue);
                    String strtimeStr = UtilityDateTime.formatDatetoString(strtime + "");
                    if (strtime >= timeInMillis) {
                        if (!strtimeStr.equals(weatherInfo.getTday())) {
                            continue;
                        }
                        // Each value starts null, so a missing reading appends the text "null"
                        // (StringBuilder.append of a null String) and keeps its slot position.
                        String dirpw = null, perpw = null, wave = null, wvhgt = null, wvdir = null, wvper = null,
                                swdir1 = null, swell1 = null, swper1 = null, swdir2 = null, swell2 = null, swper2 = null;
                        Double dvalue = waveInfo.getDataset().getDirpw().get(i);
                        if (dvalue != null) {
                            // The value is cast to float before concatenation, so 270.6 becomes
                            // 270 and then "270.0". The other direction series go through %d and
                            // come out as whole numbers such as "270".
                            dirpw = (float) dvalue.intValue() + "";
                        }
                        // A comma goes in only when the builder already holds text, so the first
                        // token has none before it.
                        if (dirpwb.length() != 0) {
                            dirpwb.append(",");
                        }
                        dirpwb.append(dirpw);

                        dvalue = waveInfo.getDataset().getPerpw().get(i);
                        if (dvalue != null) {
                            // Tokens are split on commas, so no value may contain one.
                            // String.format uses Locale.US, whose decimal separator is a point.
                            perpw = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (perpwb.length() != 0) {
                            perpwb.append(",");
                        }
                        perpwb.append(perpw);
                        dvalue = waveInfo.getDataset().getHtsgw().get(i);
                        if (dvalue != null) {
                            wave = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (waveb.length() != 0) {
                            waveb.append(",");
                        }
                        waveb.append(wave);
                        dvalue = waveInfo.getDataset().getWvhgt().get(i);
                        if (dvalue != null) {
                            wvhgt = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (wvhgtb.length() != 0) {
                            wvhgtb.append(",");
                        }
                        wvhgtb.append(wvhgt);
                        dvalue = waveInfo.getDataset().getWvdir().get(i);
                        if (dvalue != null) {
                            wvdir = String.format("%d", (int) dvalue.floatValue());
                        }
                        if (wvdirb.length() != 0) {
                            wvdirb.append(",");
                        }
                        wvdirb.append(wvdir);
                        dvalue = waveInfo.getDataset().getWvper().get(i);
                        if (dvalue != null) {
                            wvper = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (wvperb.length() != 0) {
                            wvperb.append(",");
                        }
                        wvperb.append(wvper);
                        dvalue = waveInfo.getDataset().getSwdir1().get(i);
                        if (dvalue != null) {
                            swdir1 = String.format("%d", (int) dvalue.floatValue());
                        }
                        if (swdir1b.length() != 0) {
                            swdir1b.append(",");
                        }
                        swdir1b.append(swdir1);
                        dvalue = waveInfo.getDataset().getSwell1().get(i);
                        if (dvalue != null) {
                            swell1 = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (swell1b.length() != 0) {
                            swell1b.append(",");
                        }
                        swell1b.append(swell1);
                        dvalue = waveInfo.getDataset().getSwper1().get(i);
                        if (dvalue != null) {
                            swper1 = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (swper1b.length() != 0) {
                            swper1b.append(",");
                        }
                        swper1b.append(swper1);
                        dvalue = waveInfo.getDataset().getSwdir2().get(i);
                        if (dvalue != null) {
                            swdir2 = String.format("%d", (int) dvalue.floatValue());
                        }
                        if (swdir2b.length() != 0) {
                            swdir2b.append(",");
                        }
                        swdir2b.append(swdir2);
                        dvalue = waveInfo.getDataset().getSwell2().get(i);
                        if (dvalue != null) {
                            swell2 = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (swell2b.length() != 0) {
                            swell2b.append(",");
                        }
                        swell2b.append(swell2);
                        dvalue = waveInfo.getDataset().getSwper2().get(i);
                        if (dvalue != null) {
                            swper2 = String.format(Locale.US, "%.1f", dvalue.floatValue());
                        }
                        if (swper2b.length() != 0) {
                            swper2b.append(",");
                        }
                        swper2b.append(swper2);
                    }
                }
                // Pads up to the number of ttime slots. Counting dirpwb alone is enough because
                // every builder received the same tokens. Example: five ttime slots and three
                // matched tokens append ",null" twice. When there are more tokens than slots, none
                // are removed.
                if (weatherInfo.getTtime().split(",").length > dirpwb.toString().split(",").length) {
                    int length = dirpwb.toString().split(",").length;
                    for (int j = length; j < weatherInfo.getTtime().split(",").length; j++) {
                        dirpwb.append(",null");
                        perpwb.append(",null");
                        waveb.append(",null");
                        wvhgtb.append(",null");
                        wvdirb.append(",null");
                        wvperb.append(",null");
                        swdir1b.append(",null");
                        swell1b.append(",null");
                        swper1b.append(",null");
                        swdir2b.append(",null");
                        swell2b.append(",null");
                        swper2b.append(",null");
                    }
                }

            }
            // All twelve setters run for every record, so each day carries wave series even when
            // no wave data arrived.
            weatherInfo.setDirpw(dirpwb.toString());
            weatherInfo.setPerpw(perpwb.toString());
            weatherInfo.setWave(waveb.toString());
            weatherInfo.setWvhgt(wvhgtb.toString());
            weatherInfo.setWvdir(wvdirb.toString());
            weatherInfo.setWvper(wvperb.toString());
            weatherInfo.setSwdir1(swdir1b.toString());
            weatherInfo.setSwell1(swell1b.toString());
            weatherInfo.setSwper1(swper1b.toString());
            weatherInfo.setSwdir2(swdir2b.toString());
            weatherInfo.setSwell2(swell2b.toString());
            weatherInfo.setSwper2(swper2b.toString());
            Loger.i(TAG, "wvdir=" + wvdirb);
        }
        // Called once after every day is merged, with the same list instance that weatherInfos
        // holds.
        weatherResult.backResult(weatherInfos);
    }


    /**
     * Receives the outcome: null when no atmosphere data arrived, otherwise the List<WeatherInfo>
     * with the merged data. The parameter is typed as Object, so the receiver must cast it.
     */
    public interface WeatherResult {
        void backResult(Object obj);
    }

}
