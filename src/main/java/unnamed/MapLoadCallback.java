/*
 * Receives a Map result and passes it to MapActivity.locateAndLoad together with the activity,
 * callback and refresh flag captured at construction.
 */
package unnamed;

import com.garneria.tide.ui.activity.MapActivity;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MapLoadCallback implements ResultCallback {

    public final Function0 callback;
    public final boolean refresh;
    public final MapActivity activity;

    public MapLoadCallback(MapActivity mapActivity, Function0 function0, boolean refresh) {
        this.activity = mapActivity;
        this.callback = function0;
        this.refresh = refresh;
    }

    @Override
    public final void onResult(Object obj) {
        Map map = (Map) obj;
        // A null result throws NullPointerException here, before locateAndLoad runs; a non-Map
        // result has already failed at the cast.
        map.getClass();
        MapActivity mapActivity = this.activity;
        Function0 function0 = this.callback;
        boolean refresh = this.refresh;
        MapActivity.locateAndLoad(mapActivity, map, function0, refresh);
    }
}
