/*
 * Subclasses pass in the icon, action and message views already found; the constructor stores them
 * and hands the root and component to DataBindingBase.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of the empty-data placeholder: an icon, a message and an action.
 */
public abstract class BaseBinding2 extends DataBindingBase {
    public static final int layoutFlags = 0;

    /**
     * Final and public, so callers reach each view directly once the binding exists.
     */
    public final ImageView iconView;
    public final TextView actionView;
    public final TextView messageView;

    public BaseBinding2(DataBindingComponent component, View root, ImageView iconView, TextView actionView, TextView messageView) {
        super(0, root, component);
        this.iconView = iconView;
        this.actionView = actionView;
        this.messageView = messageView;
    }
}
