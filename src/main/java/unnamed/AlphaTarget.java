package unnamed;

import android.content.Context;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.EditText;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 1) names, and the base that the
 * decompiled library internal ExposedDropdownMenuDelegate extends: the base of a text field's
 * end-icon delegates in the material library, which keeps it internal. Nothing in this program
 * creates it; only the members that case and that delegate use are declared.
 */
public abstract class AlphaTarget {
    /** The end icon whose alpha the case animates. */
    public View drawable;
    public EditText editText;
    public TextInputLayout textInputLayout;
    public final Context context;

    public AlphaTarget(EndIconHost endIconHost) {
        this.context = endIconHost.getContext();
    }

    public abstract int getEndIconDrawableResId();

    public abstract int getEndIconContentDescriptionResId();

    public abstract boolean matchesEndIconMode(int endIconMode);

    public abstract View.OnFocusChangeListener getOnFocusChangeListener();

    public abstract View.OnClickListener getOnClickListener();

    public abstract AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationListener();

    public abstract void onDropdownUpdate();

    public abstract boolean isDropdownShowing();

    public abstract void setEditText(EditText editText);

    public abstract void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfoCompat info);

    public abstract void onAccessibilityEvent(AccessibilityEvent event);

    public abstract void setUpAnimators();

    public abstract void release();
}
