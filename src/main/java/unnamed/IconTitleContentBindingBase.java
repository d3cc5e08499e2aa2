package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Base of a row with an icon, a title and a text, as the VIP benefit list shows them.
 */
public abstract class IconTitleContentBindingBase extends DataBindingBase {
    public static final int LAYOUT_ID = 0;

    public final ImageView icon;
    public final TextView text;
    public final TextView title;

    public IconTitleContentBindingBase(DataBindingComponent component, View root, ImageView icon, TextView text, TextView title) {
        super(0, root, component);
        this.icon = icon;
        this.text = text;
        this.title = title;
    }
}
