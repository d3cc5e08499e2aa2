package com.fenvirio.model;

import android.content.Context;

import com.brivanex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One point of a typhoon's track: position, time (UTC, "yyyy-MM-ddTHH:mm:ss"), pressure (hPa), wind (m/s),
 * its grade's name, moving speed (km/h) and direction (compass point), and the reporting station.
 */
public class TFTyphoonTrackDataModel {
    /** Upper wind speeds (m/s) of the wind force levels 0 to 17. */
    private static final double[] LEVELS = {0.2, 1.5, 3.3, 5.4, 7.9, 10.7, 13.8, 17.1, 20.7, 24.4, 28.4, 32.6,
            36.9, 41.4, 46.1, 50.9, 56.0, 61.2};
    private static final String[] COMPASS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    private static final int[] COMPASS_NAMES = {R.string.Weather_Details_N, R.string.Weather_Details_NE,
            R.string.Weather_Details_E, R.string.Weather_Details_SE, R.string.Weather_Details_S,
            R.string.Weather_Details_SW, R.string.Weather_Details_W, R.string.Weather_Details_NW};

    private double lat;
    private double lng;
    private String time;
    private double pressure;
    private double windspeed;
    private String station;
    private double typhoonspeed;
    private String strlevel;
    private String movementDirection;
    /** The point where the typhoon is now (the last one before the current hour). */
    public boolean isCurPosition;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    /** The longitude on the map's continuous scale: west of 180° counted on past it, so a track across the date line stays whole. */
    public double getLngFormat() {
        return lng < 0 ? lng + 360 : lng;
    }

    public String getTime() {
        return time;
    }

    /** The time in ms; 0 when it cannot be read. */
    public long getTimeFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public double getPressure() {
        return pressure;
    }

    public double getWindspeed() {
        return windspeed;
    }

    /** The wind force level of the wind speed, 0 to 17, 18 past the scale. */
    public int getLevel() {
        for (int i = 0; i < LEVELS.length; i++) {
            if (windspeed <= LEVELS[i]) {
                return i;
            }
        }
        return LEVELS.length;
    }

    public String getStation() {
        return station;
    }

    public double getTyphoonspeed() {
        return typhoonspeed;
    }

    public String getStrlevel() {
        return strlevel;
    }

    /** The moving direction in the app's language; as sent when it is no compass point. */
    public String getMovementDirectionStr(Context context) {
        for (int i = 0; i < COMPASS.length; i++) {
            if (COMPASS[i].equals(movementDirection)) {
                return context.getString(COMPASS_NAMES[i]);
            }
        }
        return movementDirection == null ? "" : movementDirection;
    }

    public boolean isCurPosition() {
        return isCurPosition;
    }

    public void setIsCurPosition(boolean isCurPosition) {
        this.isCurPosition = isCurPosition;
    }
}
