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

    /** Saves the last location fixed where the name of the place is not known; the name saved before stays. */
    public static void saveLocation(double latitude, double longitude) {
        get().edit().putString("LastLatitude", String.valueOf(latitude)).putString("LastLongitude", String.valueOf(longitude)).apply();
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

    /**
     * Where no location was saved: the device's last known position from any of its location
     * providers, as (latitude, longitude), or null without one or without the permission.
     */
    public static kotlin.Pair<Double, Double> getFallbackLocation() {
        Context context = AppContext.get();
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) != 0
                && androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) != 0) {
            return null;
        }
        android.location.LocationManager manager = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        for (String provider : manager.getProviders(true)) {
            android.location.Location location = manager.getLastKnownLocation(provider);
            if (location != null) return new kotlin.Pair<>(location.getLatitude(), location.getLongitude());
        }
        return null;
    }

    /** True once {@link #setFlag} was called with this key (one-time guides and prompts). */
    public static boolean isFlagSet(String key) {
        return get().getBoolean(key, false);
    }

    public static void setFlag(String key) {
        get().edit().putBoolean(key, true).apply();
    }

    /** Saves [fishId] as the last fish picked for the fishing index of water type [type] (1 salt, 2 fresh). */
    public static void record(int type, String fishId) {
        get().edit().putString("last_picked_fish_" + type, fishId).apply();
    }

    /** The id of the last fish picked for water type [type], or null before the first pick. */
    public static String lastPickedFish(int type) {
        return get().getString("last_picked_fish_" + type, null);
    }
}
