/*
 * Singleton whose dispatch method always throws a NullPointerException through throw null.
 */
package unnamed;

import android.view.View;

public final class ViewDispatcher {
    public static final ViewDispatcher INSTANCE = new ViewDispatcher();

    public final boolean dispatch(View view, MotionEvent2 event, ViewEvent eventType) {
        throw null;
    }
}
