package unnamed;

import android.content.Context;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: the layout that holds a
 * text field's end icon, which the library keeps internal. Nothing in this program creates it;
 * only the members that delegate uses are declared.
 */
public abstract class EndIconHost {
    public abstract Context getContext();
}
