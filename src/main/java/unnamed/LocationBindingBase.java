/*
 * Abstract binding base for a saved place row. It passes the root and the binding component up to
 * DataBindingBase and keeps the row's name, distance, sliding container and its remove, edit and
 * share buttons as final fields, so subclasses and adapters read the views directly.
 */
package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a saved place row: name, distance, the sliding container and its remove, edit and share
 * buttons.
 */
public abstract class LocationBindingBase extends DataBindingBase {
    public static final int LAYOUT_ID = 0;

    public final ImageView removeButton;
    public final TextView distance;
    public final ImageView editButton;
    public final ImageView shareButton;
    public final TextView name;
    public final FrameLayout container;

    public LocationBindingBase(DataBindingComponent component, View root, ImageView removeButton, TextView distance, ImageView editButton, ImageView shareButton, TextView name, FrameLayout container) {
        super(0, root, component);
        this.removeButton = removeButton;
        this.distance = distance;
        this.editButton = editButton;
        this.shareButton = shareButton;
        this.name = name;
        this.container = container;
    }
}
