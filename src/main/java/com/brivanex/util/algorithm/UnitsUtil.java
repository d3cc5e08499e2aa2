/*
 * Reads the user's chosen display units and converts raw values into those units as display
 * strings. getUnits resolves the unit codes on each call: first from a stored JSON config, then
 * from a logged-in user's profile settings, then from fixed defaults. Most converters call it
 * first, map one code through a static switch helper to a unit symbol, and compare that symbol to
 * choose a conversion factor. Inputs are taken as metres, knots, Celsius, kilometres and
 * hectopascals, and they are converted only when the chosen unit differs. Several ResStr methods
 * map the same codes to string resources instead of symbols.
 */
package com.brivanex.util.algorithm;

import android.text.TextUtils;

import com.brivanex.R;
import com.brivanex.module.bean.other.MyInformation;
import com.brivanex.module.bean.other.Units;
import com.brivanex.preferences.MyPreferences;
import com.brivanex.util.JsonParserHelper;
import com.brivanex.util.Loger;
import com.brivanex.util.StringUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class UnitsUtil {
    /**
     * Created lazily by getInstance. The instance keeps no unit selection of its own, so a change
     * to the preferences takes effect on the next call.
     */
    static UnitsUtil instance;

    public static UnitsUtil getInstance() {
        if (instance == null) {
            instance = new UnitsUtil();
        }
        return instance;
    }

    /**
     * The static helpers below return these symbols, and the converters compare against them with
     * equals. Changing a value here therefore changes both what is shown and which conversion
     * branch runs.
     */
    public static final String Unit_C = "℃";
    public static final String Unit_F = "℉";

    public static final String UNIT_M = "m"; //米
    public static final String UNIT_FT = "ft"; //英尺
    public static final String UNIT_MPH = "mph"; //英里
    public static final String UNIT_KMH = "km/h"; //公里
    public static final String UNIT_KT = "kts"; //knot
    public static final String UNIT_MS = "m/s"; //m/s
    public static final String UNIT_P_HPA = "hpa"; //hpa
    public static final String UNIT_P_KPA = "kpa"; //kpa
    public static final String UNIT_P_MBAR = "mbar"; //mbar
    public static final String UNIT_P_BAR = "bar"; //bar
    public static final String UNIT_P_MMHG = "mmHg"; //mmHg
    public static final String UNIT_DISTANCE_KM = "km"; // km
    public static final String UNIT_DISTANCE_MILE = "mile"; // mile
    public static final String UNIT_DISTANCE_N_MILE = "nmile"; // n mile
    public static final String UNIT_MH = "m/h"; //m/h
    public static final String UNIT_FTH = "ft/h"; //ft/h
    /**
     * These hold the same text as UNIT_KMH and UNIT_MPH, so either constant matches a result from
     * getWindSpeedStr or getSpeedStr.
     */
    public static final String UNIT_SPEED_KMH = "km/h";// km/h
    public static final String UNIT_SPEED_MPH = "mph";//英里

    String tag = "UnitsUtil";

    public Units getUnits() {
        Units unit = null;

        String unitsConfig = MyPreferences.getUnitsConfig();
        // A stored config that parses to a non-null Units wins even for a logged-in user. The
        // profile is consulted only when the config is blank or gives null.
        if (!StringUtils.isStringNull(unitsConfig)) {
            unit = JsonParserHelper.getInstance().gsonObj(unitsConfig, Units.class);
        }
        if (unit != null) {
            Loger.i(tag, "------------1:" + unit);
            return unit;
        }
        if (MyPreferences.isLogin()) {
            MyInformation.DataBean myInformationData = MyPreferences.getMyInformationData();

            // Each field left blank in the profile gets a default code. Wind speed falls back to
            // "2", which getWindSpeedStr maps to km/h, and every other field falls back to "0",
            // the first case of its switch.
            if (myInformationData != null && myInformationData.getSettings() != null && myInformationData.getSettings().getUnits() != null) {
                unit = myInformationData.getSettings().getUnits();
                Loger.i(tag, "---------000---0:" + unit.toString());
                if (StringUtils.isStringNull(unit.getAirPressure()))
                    unit.setAirPressure("0");
                if (StringUtils.isStringNull(unit.getCurrentSpeed()))
                    unit.setCurrentSpeed("0");
                if (StringUtils.isStringNull(unit.getLength()))
                    unit.setLength("0");
                if (StringUtils.isStringNull(unit.getTemperature()))
                    unit.setTemperature("0");
                if (StringUtils.isStringNull(unit.getWindSpeed()))
                    unit.setWindSpeed("2");
                if (StringUtils.isStringNull(unit.getDistance()))
                    unit.setDistance("0");
                Loger.i(tag, "------------0:" + unit);
                return unit;
            }
        }
        //气压:0 百帕 1 千帕 2毫巴 3 巴 4 毫军柱  长度: 0米 1 英尺
        //温度:0摄氏度 1华氏度
        unit = new Units("0", "0", "0", "0", "0", "1");
        Loger.i(tag, "------------1:" + unit);
        return unit;
    }

    /**
     * A code that parses to 0 means metres. Every other value, and any exception thrown while
     * parsing, gives feet, e.g. "1" gives "ft".
     */
    public static String getLengthStr(String units) {
        try {
            if (StringUtils.toInt(units) == 0) {
                return UNIT_M;
            }
        } catch (Exception e) {
        }
        return UNIT_FT;
    }

    public String getLengthResStr() {
        return getLengthResStr(getUnits().getLength());
    }

    /**
     * Follows the same 0-means-metres rule as getLengthStr but returns the localized label rather
     * than the symbol.
     */
    public String getLengthResStr(String units) {
        try {
            if (StringUtils.toInt(units) == 0) {
                return StringUtils.getString(R.string.Home_Settings_Meter);
            }
        } catch (Exception e) {
        }
        return StringUtils.getString(R.string.Home_Settings_Feet);
    }


    /**
     * 0 is passed to toInt as the fallback code. Every code other than 0 yields ℉, e.g. "1" or
     * "5".
     */
    public static String getTemperatureStr(String units) {
        String type = Unit_C;
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                type = Unit_C;
                break;
            case 1:
                type = Unit_F;
                break;
            default:
                type = Unit_F;
                break;
        }
        return type;
    }

    public String getTemperatureResStr() {
        return getTemperatureResStr(getUnits().getTemperature());
    }

    /**
     * Despite the name, returns the same ℃/℉ symbols as getTemperatureStr, not a string resource.
     */
    public String getTemperatureResStr(String units) {
        String type = Unit_C;
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                type = Unit_C;
                break;
            case 1:
                type = Unit_F;
                break;
            default:
                type = Unit_F;
                break;
        }
        return type;
    }

    /**
     * Codes 0 to 3 select kts, m/s, km/h and mph. 2 (km/h) is passed to toInt as the fallback,
     * while an out-of-range number such as 7 selects kts.
     */
    public static String getWindSpeedStr(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 2)) {
            case 0:
                str = UNIT_KT;
                break;
            case 1:
                str = UNIT_MS;
                break;
            case 2:
                str = UNIT_KMH;
                break;
            case 3:
                str = UNIT_MPH;
                break;
            default:
                str = UNIT_KT;
                break;
        }
        return str;
    }

    public String getWindSpeedResStr() {
        return getWindSpeedResStr(getUnits().getWindSpeed());
    }

    /**
     * Uses the same code order as getWindSpeedStr but returns localized labels. Out-of-range codes
     * give the knot label.
     */
    public String getWindSpeedResStr(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 2)) {
            case 0:
                str = StringUtils.getString(R.string.Home_Settings_Knot);
                break;
            case 1:
                str = StringUtils.getString(R.string.Home_Settings_MS);
                break;
            case 2:
                str = StringUtils.getString(R.string.Home_Settings_KmH);
                break;
            case 3:
                str = StringUtils.getString(R.string.Home_Settings_mph);
                break;
            default:
                str = StringUtils.getString(R.string.Home_Settings_Knot);
                break;
        }
        return str;
    }

    /**
     * Input is in Celsius. It is returned unchanged for ℃ and converted otherwise, e.g. 20 becomes
     * 68.0 for ℉.
     */
    public float getTemperatureFloat(float tem) {
        Units units = getUnits();
        String unit = getTemperatureStr(units.getTemperature());
        try {
            if (Unit_C.equals(unit)) {
                return tem;
            } else {
                return (float)CtoF(tem);
            }
        } catch (Exception e) {

        }
        return tem;
    }

    public String getTemperatureUnit() {
        Units units = getUnits();
        String unit = getTemperatureStr(units.getTemperature());
        if (Unit_C.equals(unit)) {
            return Unit_C;
        } else {
            return Unit_F;
        }
    }

    public String getAirPressureResStr() {
        return getAirPressureResStr(getUnits().getAirPressure());
    }

    /**
     * Returns the pressure symbol, not a resource: 0 hpa, 1 kpa, 2 mbar, 3 bar, 4 mmHg, and
     * anything else hpa.
     */
    public String getAirPressureResStr(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                str = UNIT_P_HPA;
                break;
            case 1:
                str = UNIT_P_KPA;
                break;
            case 2:
                str = UNIT_P_MBAR;
                break;
            case 3:
                str = UNIT_P_BAR;
                break;
            case 4:
                str = UNIT_P_MMHG;
                break;
            default:
                str = UNIT_P_HPA;
                break;
        }
        return str;
    }

    public static String getAirPressureStr(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                str = UNIT_P_HPA;
                break;
            case 1:
                str = UNIT_P_KPA;
                break;
            case 2:
                str = UNIT_P_MBAR;
                break;
            case 3:
                str = UNIT_P_BAR;
                break;
            case 4:
                str = UNIT_P_MMHG;
                break;
            default:
                str = UNIT_P_HPA;
                break;
        }
        return str;
    }

    /**
     * Short-distance symbol: 1 means feet, and every other code means metres.
     */
    public static String getDistanceStr(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                str = UNIT_M;
                break;
            case 1:
                str = UNIT_FT;
                break;
            default:
                str = UNIT_M;
                break;
        }
        return str;
    }

    /**
     * Long-distance symbol for the same distance code: 0 km, 1 mile, 2 nmile. Other codes fall to
     * mile.
     */
    public static String getDistanceStr2(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                str = UNIT_DISTANCE_KM;
                break;
            case 1:
                str = UNIT_DISTANCE_MILE;
                break;
            case 2:
                str = UNIT_DISTANCE_N_MILE;
                break;
            default:
                str = UNIT_DISTANCE_MILE;
                break;
        }

        return str;
    }

    /**
     * Speed codes start at 1 here: 1 km/h, 2 kts, 3 mph. Code 0 and any other code give mph, as
     * does the fallback 3.
     */
    public static String getSpeedStr(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 3)) {
            case 1:
                str = UNIT_SPEED_KMH;
                break;
            case 2:
                str = UNIT_KT;
                break;
            case 3:
                str = UNIT_SPEED_MPH;
                break;
            default:
                str = UNIT_SPEED_MPH;
                break;
        }
        return str;
    }

    /**
     * 温度转换 ℃转为℉ 已经取整
     *
     * @param temperature
     * @return
     */
    public String getTemperature(String temperature) {
        Units units = getUnits();
        String unit = getTemperatureStr(units.getTemperature());
        // Input is Celsius text, and the result is whole degrees via Math.rint, which rounds
        // halves to even. "21.5" becomes "22" in ℃, and 70.7 then "71" in ℉. If the conversion
        // throws, the original string is returned.
        try {
            if (Unit_C.equals(unit)) {
                temperature = "" + (int)Math.rint(StringUtils.toDouble(temperature));
            } else {
                double tem = CtoF(StringUtils.toDouble(temperature));
                temperature = "" + (int)Math.rint(tem);
            }
        } catch (Exception e) {

        }
        return temperature;
    }

    public String getTemperatureUnits() {
        Units units = getUnits();
        String unit = getTemperatureStr(units.getTemperature());
        return unit;
    }

    /**
     * 流速 单位转换 从kt 变为 其他
     *
     * @param speed
     * @return
     */
    public String getWindSpeed(String speed) {
        Units units = getUnits();
        String unit = getWindSpeedStr(units.getWindSpeed());
        // Input is in knots, and kts leaves the value unscaled. The result is rounded with
        // Math.rint, e.g. 10 kt in km/h is 18.52, giving "19". speed must not be null, and "-"
        // passes through as the no-data marker.
        if (!speed.equals("-")) {
            double spee = StringUtils.toDouble(speed);
            if (UNIT_MS.equals(unit)) {
                spee = spee * 0.514444;
            } else if (UNIT_KMH.equals(unit)) {
                spee = spee * 1.852;
            } else if (UNIT_MPH.equals(unit)) {
                spee = spee * 1.150779;
            }
            return "" + getRInt(spee);
        }

        return "-";
    }

    /**
     * Math.rint rounds half to even, so 2.5 becomes 2 and 3.5 becomes 4.
     */
    private int getRInt(double number) {
        return (int)Math.rint(number);
    }

    public String getWindSpeedInt(String speed) {
        Units units = getUnits();
        String unit = getWindSpeedStr(units.getWindSpeed());
        if (!speed.equals("-")) {
            double spee = StringUtils.toDouble(speed);
            if (UNIT_MS.equals(unit)) {
                // Rounds twice: first to one decimal with HALF_UP, then to an integer with rint.
                // For example, 10 kt in m/s gives 5.14444, then 5.1, then 5. The else branch
                // covers kts, which is rounded without a factor.
                spee = retainDecimal(spee * 0.514444, 1);
            } else if (UNIT_KMH.equals(unit)) {
                spee = retainDecimal(spee * 1.852, 1);
            } else if (UNIT_MPH.equals(unit)) {
                spee = retainDecimal(spee * 1.150779, 1);
            } else {
                spee = retainDecimal(spee, 1);
            }
            return "" + getRInt(spee);
        }

        return "-";
    }

    public String getWindSpeedUnits() {
        Units units = getUnits();
        String unit = getWindSpeedStr(units.getWindSpeed());

        return unit;
    }

    /**
     * Despite the parameter name, input is in metres, and feet are produced by MtoFt. "#0.0" keeps
     * one decimal, e.g. 2 m gives 6.5617 and then "6.6". The decimal separator follows the default
     * locale.
     */
    public String getLength(double toFtLength) {
        Units units = getUnits();
        String lengthStr = getLengthStr(units.getLength());
        DecimalFormat df = new DecimalFormat("#0.0");
        double length = toFtLength;
        if (UNIT_M.equals(lengthStr)) {

        } else {
            length = MtoFt(toFtLength);
        }

        return df.format(length);
    }

    /**
     * Like getLength, but rounds to two decimals HALF_UP through retainDecimal and prints the
     * float directly. So 2 m in feet gives "6.56", and 1 m in metres gives "1.0".
     */
    public String getLength2(double length) {
        Units units = getUnits();
        String lengthStr = getLengthStr(units.getLength());
        if (UNIT_M.equals(lengthStr)) {
            return "" + retainDecimal(length, 2);
        }

        return "" + retainDecimal(MtoFt(length), 2);
    }

    public String getLengthUnits() {
        Units units = getUnits();
        String lengthStr = getLengthStr(units.getLength());

        return lengthStr;
    }

    /**
     * m/h水流量速度转换
     *
     * @param waterFlowRate
     * @return
     */
    public String getWaterFlowRateStr(String waterFlowRate) {
        // No unit lookup happens here. The value is only reformatted to one decimal and is paired
        // with m/h from getWaterFlowRateUnits.
        double number = StringUtils.toDouble(waterFlowRate);
        DecimalFormat df = new DecimalFormat("#0.0");

        return df.format(number);
    }

    public String getWaterFlowRateUnits() {

        return UNIT_MH;
    }

    /**
     * 米convert to FT
     *
     * @param meter
     * @return
     */
    public String getDistanceM(String meter) {
        // Input is in metres and is converted to feet only when the distance code selects ft, e.g.
        // "10" gives 32.808 and then "32.8".
        Units units = getUnits();
        String distanceStr = getDistanceStr(units.getDistance());
        double number = StringUtils.toDouble(meter);
        DecimalFormat df = new DecimalFormat("#0.0");

        if (UNIT_M.equals(distanceStr)) {
        } else {
            number = number * 3.28083989501;
        }

        return df.format(number);
    }

    /**
     * 公里 convert to mile / n mile
     *
     * @param kilometer
     * @return
     */
    public String getDistanceKM(String kilometer) {
        Units units = getUnits();
        String distanceStr = getDistanceStr2(units.getDistance());//"km"  "mile" "nmile"
        double number = StringUtils.toDouble(kilometer);
        DecimalFormat df = new DecimalFormat("#0.0");
        // Input is in kilometres. Miles use factor 0.621 and nautical miles use 0.54, so 10 km
        // gives "6.2" mi or "5.4" nmi. Codes outside 0 to 2 become mile through getDistanceStr2.
        if (UNIT_DISTANCE_KM.equals(distanceStr)) {
        } else if (UNIT_DISTANCE_MILE.equals(distanceStr)) {
            number = number * 0.621;
        } else {
            number = number * 0.54;
        }
        return df.format(number);
    }

    public String getDistanceResKM() {
        return getDistanceResKM(getUnits().getDistance());
    }

    public String getDistanceResM() {
        String distanceResStr = "";
        // Only code 1 selects the feet label, matching getDistanceStr.
        if (StringUtils.toInt(getUnits().getDistance(), 0) == 1)
            distanceResStr = StringUtils.getString(R.string.Home_Settings_Feet);
        else
            distanceResStr = StringUtils.getString(R.string.Home_Settings_Meter);
        return distanceResStr;
    }

    /**
     * Out-of-range codes return the nautical-mile label, whereas getDistanceStr2 maps them to
     * mile.
     */
    public String getDistanceResKM(String units) {
        String str = "";
        switch (StringUtils.toInt(units, 0)) {
            case 0:
                str = StringUtils.getString(R.string.Home_Settings_Kilometre);
                break;
            case 1:
                str =StringUtils.getString(R.string.Home_Settings_Mile);
                break;
            case 2:
                str = StringUtils.getString(R.string.Home_Settings_N_Mile);
                break;
            default:
                str = StringUtils.getString(R.string.Home_Settings_N_Mile);
                break;
        }
        return str;
    }

    /**
     * Applies the same metres-to-feet rule and one-decimal formatting as getLength but takes the
     * value as text.
     */
    public String getHeight(String meter) {
        Units units = getUnits();
        double number = StringUtils.toDouble(meter);
        String lengthStr = getLengthStr(units.getLength());
        DecimalFormat df = new DecimalFormat("#0.0");

        if (UNIT_M.equals(lengthStr)) {
        } else {
            number = MtoFt(number);
        }

        return df.format(number);
    }

    public String getHeightUnitsResStr() {
        Units units = getUnits();

        String heightResStr = "";
        if (StringUtils.toInt(units.getLength()) == 0)
            heightResStr = StringUtils.getString(R.string.Home_Settings_Meter);
        else
            heightResStr = StringUtils.getString(R.string.Home_Settings_Feet);
        return heightResStr;
    }

    public String getHeightUnits() {
        Units units = getUnits();
        String lengthStr = getLengthStr(units.getLength());
        // getLengthStr always returns one of two constants, so the result here is m or ft.
        if (units != null && !StringUtils.isStringNull(lengthStr))
            return lengthStr;
        else
            return UNIT_M;
    }

    public String getAirPressureUnits() {
        Units units = getUnits();
        String string = getAirPressureStr(units.getAirPressure());
        if (units != null && !StringUtils.isStringNull(string))
            return string;
        else
            return UNIT_P_HPA;
    }

    public String getAirPressure(String pressure) {
        final double number = StringUtils.toDouble(pressure);
        Units units = getUnits();
        String string = getAirPressureStr(units.getAirPressure());
        if (units != null && !StringUtils.isStringNull(string)) {
            // Input is taken as hPa. hpa, mbar and any other symbol return the original string
            // untouched. kpa and mmHg round to whole units but print as floats: 1013 gives "101.0"
            // kPa and "760.0" mmHg. bar keeps three decimals, so 1013 gives "1.013".
            switch (string) {
                case UNIT_P_HPA:
                    break;
                case UNIT_P_KPA:
                    pressure = "" + retainDecimal(number * 0.1, 0);
                    break;
                case UNIT_P_MMHG:
                    pressure = "" + retainDecimal(number * 0.7500617, 0);
                    break;
                case UNIT_P_BAR:
                    pressure = "" + retainDecimal(number * 0.001, 3);
                    break;
                default:
                    break;
            }
        }
        return pressure;
    }

    //////////取单位转换
    /**
     * 摄氏度转为华氏度
     *
     * @param temperature
     * @return
     */
    public double CtoF(double temperature) {
        // For example, 25 gives 77. The double operand keeps the fraction, so 21.5 gives 70.7.
        return temperature * 9 / 5 + 32;
    }

    /**
     * Ft 转化为M
     *
     * @param mi
     * @return
     */
    public double FTtoM(double mi) {
        return mi / 3.2808398950131;
    }

    /**
     * M 转化为 FT
     *
     * @param m
     * @return
     */
    public double MtoFt(double m) {
        return m * 3.2808398950131;
    }

    /**
     * @param Km
     * @return
     */
    public double KmtoMi(double Km) {
        // Uses 0.6214, while getDistanceKM multiplies by 0.621.
        return Km * 0.6214;
    }

    /**
     * 四舍五入保留N位小数
     *
     * @param a      原数
     * @param retain 保留位数
     * @return
     */
    public float retainDecimal(double a, int retain) {
        // new BigDecimal(double) keeps the exact binary value, so 2.675, which is stored slightly
        // below that value, rounds to 2.67 rather than 2.68. The result is then narrowed to float.
        return new BigDecimal(a).setScale(retain, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 保留N位小数
     *
     * @param a      原数
     * @param retain 保留位数
     * @return
     */
    public String retainDecimal(String a, int retain) {
        // Truncates rather than rounds: "12.3456" with retain 2 gives "12.34". lenMax counts the
        // dot plus the digits after it, so the cut happens only when at least retain digits follow
        // the dot. Strings without a dot, and null or empty strings, come back unchanged.
        if (TextUtils.isEmpty(a)) {
            return a;
        }
        int len = a.indexOf(".");
        int lenMax = a.length() - len;
        if (len != -1 && lenMax > retain) {
            String substring = a.substring(0, 1 + len + retain);
            return substring;
        }
        return a;
    }
}
