package unnamed;

import com.garneria.tide.ui.fragment.HomeFragment6;

import java.util.Date;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The radiation tab's day picker callback: receives a date and its day offset, and shows that
 * day's radiation through RadiationFunction when the offset is one of the days with data (or the
 * user may see it), else its placeholder. Returns whether the day was accepted.
 */
public final class RadiationDayListener implements Function2 {
    public final List days;
    public final HomeFragment6 fragment;
    public final Date buildDate;
    public final TideDataHolder holder;
    public final int kind;

    public RadiationDayListener(List days, HomeFragment6 fragment, Date buildDate, TideDataHolder holder, int kind) {
        this.days = days;
        this.fragment = fragment;
        this.buildDate = buildDate;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dateValue, Object offsetValue) {
        Date date = (Date) dateValue;
        int offset = (Integer) offsetValue;
        RadiationFunction render = new RadiationFunction(this.fragment, this.buildDate, date, this.holder);
        return AppUtils2.evaluateSelection(this.days, offset, render);
    }
}
