package unnamed;

import androidx.databinding.DataBindingComponent;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Base of the wind type menu: its first entry and the list that holds all entries.
 */
public abstract class MenuBindingBase extends DataBindingBase {
    public final LinearLayout m10;
    public final LinearLayout menus;

    public MenuBindingBase(DataBindingComponent component, View root, LinearLayout m10, LinearLayout menus) {
        super(0, root, component);
        this.m10 = m10;
        this.menus = menus;
    }
}
