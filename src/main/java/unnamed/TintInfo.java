/*
 * Plain mutable holder for a tint colour list and mode, each paired with a boolean flag.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Compound information about a tint.
 *
 */
public final class TintInfo {
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;
    public boolean hasTintMode;
    public boolean hasTint;
}
