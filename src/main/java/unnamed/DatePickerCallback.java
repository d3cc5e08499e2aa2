package unnamed;

import com.garneria.tide.network.WeatherParams;
import com.garneria.tide.ui.fragment.HomeFragment2;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The wind and waves tab's day picker: receives a date and its offset from today, shows that day
 * (or the VIP placeholder for a day the user may not see, WeatherChartCallback mode 0) and answers
 * whether the day becomes selected; the calendar follows an accepted selection.
 */
public final class DatePickerCallback implements Function2 {
    public final List days;
    public final GregorianCalendar calendar;
    public final HomeFragment2 fragment;
    public final Date currentDate;
    public final TideDataHolder holder;
    public final Map waveTimes;
    public final LinkedHashMap weatherTimes;
    public final WeatherParams.Wave.Dataset waveDataset;
    public final WeatherParams.Atmo.Dataset atmoDataset;

    public DatePickerCallback(List days, GregorianCalendar calendar, HomeFragment2 fragment, Date currentDate,
            TideDataHolder holder, Map waveTimes, LinkedHashMap weatherTimes,
            WeatherParams.Wave.Dataset waveDataset, WeatherParams.Atmo.Dataset atmoDataset) {
        this.days = days;
        this.calendar = calendar;
        this.fragment = fragment;
        this.currentDate = currentDate;
        this.holder = holder;
        this.waveTimes = waveTimes;
        this.weatherTimes = weatherTimes;
        this.waveDataset = waveDataset;
        this.atmoDataset = atmoDataset;
    }

    public Object invoke(Object dateValue, Object offsetValue) {
        Date date = (Date) dateValue;
        int offset = (Integer) offsetValue;
        WeatherChartCallback show = new WeatherChartCallback(this.fragment, this.currentDate, date, this.holder,
                this.waveTimes, this.weatherTimes, this.waveDataset, this.atmoDataset, 0);
        boolean doSelect = AppUtils2.evaluateSelection(this.days, offset, show);
        if (doSelect) {
            this.calendar.setTime(date);
        }
        return doSelect;
    }
}
