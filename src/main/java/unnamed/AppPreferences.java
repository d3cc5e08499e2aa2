package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings: the "MyPreferences" shared preferences. */
public final class AppPreferences {
    private AppPreferences() {
    }

    public static SharedPreferences get() {
        return AppContext.get().getSharedPreferences("MyPreferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs() {
        return get();
    }

    public static SharedPreferences prefs() {
        return get();
    }

    public static SharedPreferences getPreferences() {
        return get();
    }

    /** Saves the last location fixed, with the name of the place. */
    public static void saveLocation(double latitude, double longitude, String name) {
        get().edit().putString("LastLatitude", String.valueOf(latitude)).putString("LastLongitude", String.valueOf(longitude))
                .putString("LastLocationName", name).apply();
    }

    /** The last location saved, as (latitude, longitude), or null before the first one. */
    public static kotlin.Pair<Double, Double> lastLocation() {
        String latitude = get().getString("LastLatitude", null);
        String longitude = get().getString("LastLongitude", null);
        if (latitude == null || longitude == null) return null;
        return new kotlin.Pair<>(Double.valueOf(latitude), Double.valueOf(longitude));
    }

    /** The last location saved, as (latitude, longitude, place name), or null before the first one. */
    public static kotlin.Triple<Double, Double, String> getSavedLocation() {
        kotlin.Pair<Double, Double> location = lastLocation();
        if (location == null) return null;
        return new kotlin.Triple<>(location.getFirst(), location.getSecond(), get().getString("LastLocationName", ""));
    }
}
