package com.brivanex.util.system;

import android.content.Context;

/**
 * Resource ids looked up by name.
 */
public class ResourceUtil {

    /** Id of the app's drawable with that name, 0 when there is none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
