/*
 * Computes sun event times for one calendar date and place, as hours after the start of that date.
 * Two methods run in turn. A scan of sampled altitudes from AstroUtils.computeSunAltAz gives
 * riseHours and setHours. A closed-form calculation over a table of altitude angles gives
 * sunriseHours[0] and sunsetHours[0]. Each time is kept only when AstroUtils.formatDate of it
 * equals the requested date string, so events falling on another day leave the defaults in place.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class SunTimes {
    /**
     * Index 0 receives the closed-form sunrise; it stays 0.0 when none falls on the date.
     */
    public double[] sunriseHours;
    public double[] sunsetHours;
    /**
     * Results of the altitude scan, or -1.0 when no crossing on the requested date was found.
     */
    public double riseHours;
    public double setHours;

    public static SunTimes calculate(double longitude,
                                     double latitude,
                                     int year,
                                     int month,
                                     int day) {
        ArrayList events = new ArrayList();
        // Each row holds an altitude angle in degrees with the keys for its morning and evening
        // events; only the sunrise and sunset rows feed the result.
        events.add(new Object[]{Double.valueOf(-0.833), "sunrise", "sunset"});
        events.add(new Object[]{Double.valueOf(-0.3), "sunriseEnd", "sunsetStart"});
        events.add(new Object[]{Double.valueOf(-6.0), "dawn", "dusk"});
        events.add(new Object[]{Double.valueOf(-12.0), "nauticalDawn", "nauticalDusk"});
        events.add(new Object[]{Double.valueOf(-18.0), "nightEnd", "night"});
        events.add(new Object[]{Double.valueOf(6.0), "goldenHourEnd", "goldenHour"});

        SunTimes result = new SunTimes();
        result.sunriseHours = new double[2];
        result.sunsetHours = new double[2];
        result.riseHours = -1.0D;
        result.setHours = -1.0D;

        // Zero padding makes the key match the yyyy-MM-dd pattern, so month 3 and day 7 become 03
        // and 07.
        String monthText = String.valueOf(month);
        if (month < 10) {
            monthText = "0" + monthText;
        }

        String dayText = String.valueOf(day);
        if (day < 10) {
            dayText = "0" + dayText;
        }

        String dateKey = year + "-" + monthText + "-" + dayText;
        DateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

        long dateMillis;
        try {
            dateMillis = parser.parse(dateKey).getTime();
        } catch (ParseException error) {
            error.printStackTrace();
            // An unparsable key falls back to time 0, and the method still runs.
            dateMillis = 0L;
        }

        // Adding twelve hours and then truncating to midnight with Calendar in its default time
        // zone gives the start of the local day containing that noon.
        long noonMillis = dateMillis + 43200000L;
        Date noonDate = new Date(noonMillis);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(noonDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Date startOfDay = calendar.getTime();
        double refractionDeltaHours = 0.0023212879051524586D;
        // Altitude at the start of the day, minus a fixed correction that is applied to every
        // sample, so the scan looks for that shifted zero.
        double previousAltitude = AstroUtils.computeSunAltAz(startOfDay, latitude, longitude).get("altitude").doubleValue() - refractionDeltaHours;

        // slot is the middle sample of each window. Windows use offsets slot-1, slot and slot+1
        // and advance by two, reusing nextAltitude as the next previousAltitude.
        int slot = 1;
        Double sunriseHour = null;
        Double sunsetHour = null;
        // Fits a parabola through three altitudes two hours apart to find horizon crossings
        while (slot < 24) {
            double currentAltitude = AstroUtils.computeSunAltAz(AstroUtils.addDays(startOfDay, slot), latitude, longitude).get("altitude").doubleValue() - refractionDeltaHours;
            double nextAltitude = AstroUtils.computeSunAltAz(AstroUtils.addDays(startOfDay, slot + 1), latitude, longitude).get("altitude").doubleValue() - refractionDeltaHours;

            // With x running from -1 to 1 across the window, curvature*x*x + linear*x +
            // currentAltitude passes through the three samples; turnPoint and turnValue are its
            // vertex.
            double curvature = (previousAltitude + nextAltitude) / 2.0D - currentAltitude;
            double linear = (nextAltitude - previousAltitude) / 2.0D;
            double turnPoint = -linear / (2.0D * curvature);
            double turnValue = turnPoint * (curvature * turnPoint + linear) + currentAltitude;
            double discriminant = linear * linear - 4.0D * curvature * currentAltitude;

            // Only roots with |x| <= 1 lie inside the window and count. Example: samples -2, 1 and
            // 2 give curvature -1, linear 2, discriminant 8 and roots -0.414 and 2.414, so
            // rootCount is 1.
            int rootCount = 0;
            Double firstRoot = null;
            Double secondRoot = null;
            if (discriminant >= 0.0D) {
                double rootShift = Math.sqrt(discriminant) / (2.0D * Math.abs(curvature));
                firstRoot = Double.valueOf(turnPoint - rootShift);
                secondRoot = Double.valueOf(turnPoint + rootShift);
                if (Math.abs(firstRoot.doubleValue()) <= 1.0D) {
                    rootCount++;
                }
                if (Math.abs(secondRoot.doubleValue()) <= 1.0D) {
                    rootCount++;
                }
                // When the lower root lies before the window, the upper root is the only
                // candidate, so it moves into firstRoot for the single-root case.
                if (firstRoot.doubleValue() < -1.0D) {
                    firstRoot = secondRoot;
                }
            }

            if (rootCount == 1) {
                // A single crossing is a rise when the window starts below zero and a set
                // otherwise; in the example, slot 1 gives sunriseHour 0.586.
                if (previousAltitude < 0.0D) {
                    sunriseHour = Double.valueOf(slot + firstRoot.doubleValue());
                } else {
                    sunsetHour = Double.valueOf(slot + firstRoot.doubleValue());
                }
            } else if (rootCount == 2) {
                // Two crossings with a negative vertex mean the curve dips below zero and comes
                // back, so the later root is the rise; a positive vertex means the reverse.
                sunriseHour = (turnValue < 0.0D ? secondRoot : firstRoot)
                        .doubleValue() + slot;

                sunsetHour = (turnValue < 0.0D ? firstRoot : secondRoot)
                        .doubleValue() + slot;
            }

            // Scanning stops once both are found; otherwise it ends when slot reaches 24.
            if (sunriseHour != null && sunsetHour != null) {
                break;
            }

            slot += 2;
            previousAltitude = nextAltitude;
        }

        HashMap twilightTimes = new HashMap();
        twilightTimes.put("rise", null);
        twilightTimes.put("set", null);

        if (sunriseHour != null) {
            twilightTimes.put("rise", AstroUtils.addDays(startOfDay, sunriseHour.doubleValue()));
        }
        if (sunsetHour != null) {
            twilightTimes.put("set", AstroUtils.addDays(startOfDay, sunsetHour.doubleValue()));
        }

        Date riseDate = (Date) twilightTimes.get("rise");
        if (riseDate != null) {
            long riseMillis = riseDate.getTime();
            if (AstroUtils.formatDate(riseMillis).equals(dateKey)) {
                // Hours are measured from dateMillis, the parsed start of the date; an instant
                // 21600000 ms later gives 6.0.
                result.riseHours = (riseMillis - dateMillis) / 3600000.0D;
            }
        }

        Date setDate = (Date) twilightTimes.get("set");
        if (setDate != null) {
            long setMillis = setDate.getTime();
            if (AstroUtils.formatDate(setMillis).equals(dateKey)) {
                result.setHours = (setMillis - dateMillis) / 3600000.0D;
            }
        }

        Date baseDate = new Date(noonMillis);
        double observerWestRadians = -longitude * 0.017453292519943295D;
        double latitudeRadians = latitude * 0.017453292519943295D;
        double dayCount = AstroUtils.toJulianDay(baseDate);
        // offsetDays is a whole number from rounding; julianCycle adds the longitude fraction and
        // the small constant back, and solarNoonJulian is built from it.
        double offsetDays = Math.round(dayCount - 0.0009D - observerWestRadians / 6.283185307179586D);
        double julianCycle = observerWestRadians / 6.283185307179586D + 0.0009D + offsetDays;
        double sunMeanAnomaly = (357.5291D + 0.98560028D * julianCycle) * 0.017453292519943295D;
        double eclipticLongitude = AstroUtils.computeSunLongitude(sunMeanAnomaly);

        double declination = AstroUtils.computeDeclination(eclipticLongitude, 0.0D);
        double solarNoonJulian = 2451545.0D
                + julianCycle
                + 0.0053D * Math.sin(sunMeanAnomaly)
                - 0.0069D * Math.sin(2.0D * eclipticLongitude);

        HashMap eventMap = new HashMap();
        eventMap.put("solarNoon", AstroUtils.julianDayToDate(solarNoonJulian));
        // nadir is placed half a day before solar noon.
        eventMap.put("nadir", AstroUtils.julianDayToDate(solarNoonJulian - 0.5D));

        for (int index = 0; index < events.size(); index++) {
            Object[] eventRow = (Object[]) events.get(index);
            double eventAngleDegrees = ((Double) eventRow[0]).doubleValue();
            String riseKey = (String) eventRow[1];
            String setKey = (String) eventRow[2];

            double hour = Math.sin(eventAngleDegrees * 0.017453292519943295D)
                    - Math.sin(latitudeRadians) * Math.sin(declination);

            // Math.acos returns radians, and the result is NaN when the ratio lies outside [-1,
            // 1]. The angle is added to observerWestRadians and divided by 2*pi to give a day
            // fraction.
            double eventTimeDegrees = Math.acos(hour / (Math.cos(latitudeRadians) * Math.cos(declination)));
            double eventJulian = (eventTimeDegrees + observerWestRadians) / 6.283185307179586D
                    + 0.0009D
                    + offsetDays
                    + 2451545.0D;

            double setJulian = eventJulian
                    + 0.0053D * Math.sin(sunMeanAnomaly)
                    - 0.0069D * Math.sin(2.0D * eclipticLongitude);

            // The morning event mirrors the evening one around solar noon: rise = noon - (set -
            // noon).
            eventMap.put(riseKey, AstroUtils.julianDayToDate(solarNoonJulian - (setJulian - solarNoonJulian)));
            eventMap.put(setKey, AstroUtils.julianDayToDate(setJulian));
        }

        Date sunrise = (Date) eventMap.get("sunrise");
        if (sunrise != null) {
            long sunriseMillis = sunrise.getTime();
            if (AstroUtils.formatDate(sunriseMillis).equals(dateKey)) {
                // Same date check and hour conversion as for riseHours.
                result.sunriseHours[0] = (sunriseMillis - dateMillis) / 3600000.0D;
            }
        }

        Date sunset = (Date) eventMap.get("sunset");
        if (sunset != null) {
            long sunsetMillis = sunset.getTime();
            if (AstroUtils.formatDate(sunsetMillis).equals(dateKey)) {
                result.sunsetHours[0] = (sunsetMillis - dateMillis) / 3600000.0D;
            }
        }

        return result;
    }
}
