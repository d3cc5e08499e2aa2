/*
 * Builds a Typeface from a single font family by calling Typeface.createFromFamiliesWithDefault
 * through reflection, after making it accessible. findCreateMethod looks the method up with a
 * one-element array of the family class. createTypeface wraps the family in such an array, passes
 * "sans-serif" as the default family, and turns reflection errors into RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCompatFamilyImpl extends TypefaceCompatBase {
    @Override
    public final Typeface createTypeface(Object fontFamily) {
        try {
            Object newInstance = Array.newInstance(this.arrayType, 1);
            Array.set(newInstance, 0, fontFamily);
            return (Typeface) this.createMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Method findCreateMethod(Class cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
