/*
 * Static wrapper that returns a view's unique drawing id, a method that exists from API 29.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.JvmStatic;

public abstract class ViewCompatHelper2 {
    @JvmStatic
    public static final long getUniqueDrawingId(View view) {
        return view.getUniqueDrawingId();
    }
}
