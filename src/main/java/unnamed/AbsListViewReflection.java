/*
 * Looks up three hidden list-view methods once, when the class is first loaded, and opens them to
 * reflective calls. REFLECTION_OK turns true only after all three lookups and setAccessible calls
 * succeed. Callers should test it before invoking any Method field, since the field of the first
 * missing method and every field after it stay null.
 */
package unnamed;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import java.lang.reflect.Method;

public abstract class AbsListViewReflection {
    public static Method positionSelectorMethod;
    public static Method setSelectedPositionIntMethod;
    public static Method setNextSelectedPositionIntMethod;
    public static boolean REFLECTION_OK;

    static {
        Method m;
        Method sspim;
        Method nsspim;
        try {
            m = AbsListView.class.getDeclaredMethod("positionSelector", int.class, View.class, Boolean.TYPE, Float.TYPE, Float.TYPE);
            positionSelectorMethod = m;
            m.setAccessible(true);
            sspim = AdapterView.class.getDeclaredMethod("setSelectedPositionInt", int.class);
            setSelectedPositionIntMethod = sspim;
            sspim.setAccessible(true);
            nsspim = AdapterView.class.getDeclaredMethod("setNextSelectedPositionInt", Integer.TYPE);
            setNextSelectedPositionIntMethod = nsspim;
            nsspim.setAccessible(true);
            REFLECTION_OK = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }
}
