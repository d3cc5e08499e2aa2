/*
 * Helpers that apply the system font weight adjustment to a Typeface and clear a view's render
 * effect.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;

import androidx.core.math.MathUtils;

public abstract class FontUtils {
    public static Typeface createFontWithWeightAdjustment(Configuration configuration, Typeface typeface) {
        // fontWeightAdjustment exists only from API 31, so older levels get null.
        if (Build.VERSION.SDK_INT < 31) {
            return null;
        }
        int adjustment = configuration.fontWeightAdjustment;
        // MAX_VALUE means undefined. The weight is clamped to 1..1000, so weight 700 with an
        // adjustment of 400 becomes 1000.
        if (adjustment != Integer.MAX_VALUE && adjustment != 0 && typeface != null) {
            return Typeface.create(typeface, MathUtils.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        return null;
    }

    public static void clearRenderEffect(View view) {
        // setRenderEffect exists only from API 31.
        view.setRenderEffect(null);
    }
}
