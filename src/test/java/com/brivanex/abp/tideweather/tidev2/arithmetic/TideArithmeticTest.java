/*
 * Runs the tide arithmetic on fixed harmonic constants for one place, and checks the day curves
 * and the values derived from them. day builds a whole day's result from the constants for a day
 * of the month and a UTC offset. viewData assembles three such days, with the sun and moon times,
 * into one TidesViewData. The tests check that the 289 heights and the alternating peaks agree,
 * that fish activeness gives 24 hourly levels from 0 to 10, that there are four active periods
 * tied to the moon, and that the tide level between two peaks climbs from 0 to 10.
 */
package com.brivanex.abp.tideweather.tidev2.arithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.brivanex.abp.tideweather.tidev2.arithmetic.util.ConstituentInfo;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.SunMoonTime;
import com.brivanex.abp.tideweather.tidev2.arithmetic.util.TidesViewData;
import com.garneria.tide.TideApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The older version's tide arithmetic over the tides of one place, as the home list and tide page build them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TideApplication.class)
public class TideArithmeticTest {

    /** The stand-in server's constants for its Solent station, as V1 rows [speed deg/h, amplitude m, phase deg]. */
    private static final String HC = "[[15.0410686,0.07,110],[30.0821373,0.13,5],[28.9841042,1.36,320],"
            + "[57.9682084,0.16,210],[57.4238337,0.06,190],[58.9841042,0.11,260],[28.4397295,0.26,300],"
            + "[13.9430356,0.07,330],[14.9589314,0.02,105],[30.0,0.47,10]]";
    /** Mean sea level above the lowest possible tide: the sum of the amplitudes. */
    private static final double DATUM = 2.71;
    /**
     * Latitude and longitude are used only for the sun and moon times; the tide heights come from
     * HC alone.
     */
    private static final double LAT = 50.8, LNG = -1.3;

    /**
     * tz is the zone's offset from UTC in hours; the year and month are fixed for every test.
     */
    private static Tides.TideResult day(int day, double tz) {
        return Tides.tideResultFor(2026, 3, day, tz, DATUM, HC);
    }

    @Test
    public void aPlacesConstantsGiveAlternatingHighsAndLows() {
        Tides.TideResult result = day(20, 0);
        // There are 289 points at 5-minute steps: index 0 is minute 0 and index 288 is minute
        // 1440, so the next midnight is included.
        assertEquals(289, result.tidePoints.size());
        assertEquals(1440, result.tidePoints.get(288).getMinuts());
        assertTrue(result.peakPoints.size() >= 3);
        // Each peak must differ in type from the one before it and come later in the day.
        for (int i = 1; i < result.peakPoints.size(); i++) {
            Tides.TidePeakPoint before = result.peakPoints.get(i - 1), peak = result.peakPoints.get(i);
            assertNotEquals(before.getType(), peak.getType());
            assertTrue(peak.getMinuts() > before.getMinuts());
        }
        for (Tides.TidePeakPoint peak : result.peakPoints) {
            // A peak falls between samples, so its minute is rounded to the nearest index, capped
            // at 288. A peak at minute 367 gives 73.4, so index 73, and samples 71 to 75 (ten
            // minutes either side) must not pass it.
            int at = Math.min(288, Math.round(peak.getMinuts() / 5f));
            for (int j = Math.max(0, at - 2); j <= Math.min(288, at + 2); j++) {
                double height = result.tidePoints.get(j).getHeight();
                assertTrue(peak.getType() == Tides.PeakType.HIGH ? peak.getHeight() >= height : peak.getHeight() <= height);
            }
        }
        // The datum lifts every height above the lowest possible tide.
        for (Tides.TidePoint point : result.tidePoints) {
            // The amplitudes add up to DATUM, so the harmonic sum swings at most 2.71 either way,
            // and datum plus that sum stays within 0 to 5.42.
            assertTrue(point.getHeight() >= 0 && point.getHeight() <= 2 * DATUM);
        }
        // The day of a zone an hour east of UTC starts an hour earlier.
        Tides.TideResult east = day(20, 1);
        // Twelve samples are 60 minutes. Minute 500 of the UTC day is the same instant as minute
        // 560 of the day in UTC+1, whose day began an hour before the UTC one.
        assertEquals(result.tidePoints.get(100).getHeight(), east.tidePoints.get(112).getHeight(), 1e-9);
    }

    /** The data of the day as HomeFragment puts it together for a saved point. */
    private static TidesViewData viewData() {
        TidesViewData data = new TidesViewData();
        data.setTideDate("2026-03-20");
        // getSunMoonTime takes the longitude before the latitude.
        data.setSunMoonTime(SunMoonTime.getSunMoonTime(LNG, LAT, 2026, 3, 20, 0));
        data.setTodayResult(day(20, 0));
        data.setYesterdayResult(day(19, 0));
        data.setTomorrowResult(day(21, 0));
        // result is the day that the later computations read, and it points to today's curve.
        data.setResult(data.getTodayResult());
        return data;
    }

    @Test
    public void theFishActivenessOfADayLiesIn0To10PerHour() {
        int[] hours = new FishActiveness().getFishActiveness(viewData(), ApplicationProvider.getApplicationContext());
        // One level for each hour of the day.
        assertEquals(24, hours.length);
        for (int level : hours) {
            assertTrue("level " + level, level >= 0 && level <= 10);
        }
        // The first hour must show some activity, so an all-zero array cannot pass.
        assertTrue(hours[0] > 0);
    }

    @Test
    public void fishActivePeriodsFollowTheMoonAndAreCappedAt4() {
        TidesViewData data = viewData();
        SunMoonTime today = data.getSunMoonTime();
        // The sun and moon times of the neighbouring days are passed along with today's.
        List<FishActiveInfo> periods = FishActive.getFishActive(today,
                SunMoonTime.getSunMoonTime(LNG, LAT, 2026, 3, 19, 0), SunMoonTime.getSunMoonTime(LNG, LAT, 2026, 3, 21, 0),
                data.getTodayResult());
        assertEquals(4, periods.size());
        // Periods 2 and 3 start at the day's moon rise and set, whichever comes first.
        int rise = AriUitl.doubleToMinute(today.getMoonRise()), set = AriUitl.doubleToMinute(today.getMoonSet());
        assertEquals(Math.min(rise, set), periods.get(2).getStartTime());
        assertEquals(Math.max(rise, set), periods.get(3).getStartTime());
        for (FishActiveInfo period : periods) {
            assertTrue(period.getLiveness() >= 1 && period.getLiveness() <= 4);
        }
    }

    @Test
    public void theLevelRunsFrom0To10BetweenTwoPeaks() {
        TidesViewData data = viewData();
        List<Tides.TidePeakPoint> peaks = data.getResult().peakPoints;
        int from = peaks.get(0).getMinuts(), to = peaks.get(1).getMinuts();
        int last = 0;
        boolean middle = false;
        for (Tides.TidePoint point : data.getResult().tidePoints) {
            // Points on the peaks themselves are skipped here; the last step checks a point placed
            // on a peak.
            if (point.getMinuts() <= from || point.getMinuts() >= to) {
                continue;
            }
            // For each point, the info names the peaks around it: before and rear must be exactly
            // the first and second peak heights.
            ConstituentInfo info = ConstituentTides.somewhatTides(data, point, 1);
            assertEquals(peaks.get(0).getHeight(), info.getBefore(), 0);
            assertEquals(peaks.get(1).getHeight(), info.getRear(), 0);
            int level = info.getConstituentNumber();
            // The level may stay the same from one 5-minute point to the next, but it must never
            // drop and never pass 10.
            assertTrue(level >= last && level <= 10);
            last = level;
            // Level 5 is the halfway name, so reaching it shows that the climb crosses the middle.
            if (level == 5) {
                middle = true;
                assertEquals("Level5Water", info.getConstituent());
            }
        }
        assertTrue(middle);
        // On a peak the point takes the peak's name.
        Tides.TidePoint atHigh = new Tides.TidePoint(to, peaks.get(1).getHeight());
        String name = ConstituentTides.somewhatTides(data, atHigh, 1).getConstituent();
        // The expected name depends on whether that peak is a high or a low.
        assertEquals(peaks.get(1).getType() == Tides.PeakType.HIGH ? "High tide" : "Low tide", name);
    }
}
