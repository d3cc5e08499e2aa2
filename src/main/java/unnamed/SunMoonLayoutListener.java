/*
 * Fills the sun and moon panel of a HomeFragment3 child for one date, once layout has happened.
 * From the date it gets a lunar day, which picks the moon icon and phase label. It gets sunrise
 * and sunset from SunTimes for the stored coordinates. It derives a moon age from the phase that
 * AstroUtils.computeSunMoonData reports for noon of that date.
 */
package unnamed;

import java.util.Calendar;
import android.view.View;
import android.widget.TextView;

import com.garneria.tide.ui.fragment.HomeFragment3;
import com.brivanex.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public final class SunMoonLayoutListener implements View.OnLayoutChangeListener {
    public final Date date;
    public final HomeFragment3.HomeFragment3Child fragment;
    public final double[] coordinates;

    public SunMoonLayoutListener(Date date, HomeFragment3.HomeFragment3Child homeFragment3Child, double[] dArr) {
        this.date = date;
        this.fragment = homeFragment3Child;
        this.coordinates = dArr;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first makes the work run on the first layout change only.
        view.removeOnLayoutChangeListener(this);
        GregorianCalendar gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTime(this.date);
        int year = gregorianCalendar.get(Calendar.YEAR);
        int month = gregorianCalendar.get(Calendar.MONTH);
        int dayOfMonth = gregorianCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, so 1 is added, and the 1-based month is what both
        // LunarDate.fromGregorian and SunTimes.calculate receive.
        int monthNumber = month + 1;
        int lunarDay = LunarDate.fromGregorian(year, monthNumber, dayOfMonth).getLunarDay();
        // phaseLabel is a string resource id, applied below through setText(int).
        int phaseLabel = CurvePathHelper.phaseOf(lunarDay).getSecond();
        int phaseIcon = TideMath.getPhaseIcon(lunarDay);
        this.fragment.bindingValue().moon.moonIcon.setImageResource(phaseIcon);
        this.fragment.bindingValue().moon.moonType.setText(phaseLabel);
        TimeZoneOffsets.getUtcOffsetHours();
        // Index 1 of coordinates goes to SunTimes.calculate first and index 0 second.
        double longitude = this.coordinates[1];
        double latitude = this.coordinates[0];
        SunTimes sunTimes = SunTimes.calculate(longitude, latitude, year, monthNumber, dayOfMonth);
        double sunrise = sunTimes.sunriseHours[0];
        double sunset = sunTimes.sunsetHours[0];
        String riseText;
        // A negative hour is shown as "-" instead of a time; rise and set are checked separately.
        if (sunrise < 0.0d) {
            riseText = "-";
        } else {
            riseText = SunMoonCalculator.formatTime(sunrise);
        }
        String str = "-";
        if (!(sunset < 0.0d)) {
            str = SunMoonCalculator.formatTime(sunset);
        }
        this.fragment.bindingValue().sun.rise.setText(riseText);
        this.fragment.bindingValue().sun.set.setText(str);
        // Moving to 12:00:00.000 makes the phase lookup use noon of the date rather than whatever
        // time it carried.
        gregorianCalendar.set(Calendar.HOUR_OF_DAY, 12);
        gregorianCalendar.set(Calendar.MINUTE, 0);
        gregorianCalendar.set(Calendar.SECOND, 0);
        gregorianCalendar.set(Calendar.MILLISECOND, 0);
        Date time = gregorianCalendar.getTime();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new Object[]{Double.valueOf(-0.833d), "sunrise", "sunset"});
        arrayList.add(new Object[]{Double.valueOf(-0.3d), "sunriseEnd", "sunsetStart"});
        arrayList.add(new Object[]{Double.valueOf(-6.0d), "dawn", "dusk"});
        arrayList.add(new Object[]{Double.valueOf(-12.0d), "nauticalDawn", "nauticalDusk"});
        arrayList.add(new Object[]{Double.valueOf(-18.0d), "nightEnd", "night"});
        arrayList.add(new Object[]{Double.valueOf(6.0d), "goldenHourEnd", "goldenHour"});
        Double phase = AstroUtils.computeSunMoonData(time).get("phase");
        TextView textView = this.fragment.bindingValue().moon.age;
        if (phase != null) {
            Object[] objArr = new Object[1];
            // The age is phase times 29.5305882, rounded half up to one decimal through a
            // BigDecimal built from the decimal string: phase 0.25 gives 7.38264705, shown as 7.4.
            objArr[0] = String.valueOf(new BigDecimal(String.valueOf(phase.doubleValue() * 29.5305882d)).setScale(1, RoundingMode.HALF_UP).doubleValue());
            String string = this.fragment.getString(R.string.moon_age_format, objArr);
            string.getClass();
            str = string;
        } else {
            // Without a phase, the age text is cleared.
            str = "";
        }
        textView.setText(str);
    }
}
