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
}
