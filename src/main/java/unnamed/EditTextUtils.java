package unnamed;

import android.text.InputType;
import android.widget.EditText;

/**
 * The type that the decompiled library internal ExposedDropdownMenuDelegate (the material
 * library's dropdown end-icon delegate, R8-merged into this app) names: the text field's edit-text
 * helper, which the library keeps internal. Nothing in this program creates it; only the members
 * that delegate uses are declared.
 */
public final class EditTextUtils {
    private EditTextUtils() {
    }

    /** A field without an input type takes no typing. */
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
