/*
 * Data-binding base for a settings item. It holds its item view, a title text view and three
 * SwitchCompat toggles, all set once at construction.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

public abstract class SettingsItemViewHolder extends DataBindingBase {
    public static final int VIEW_TYPE = 0;

    public final View itemView;
    public final TextView titleView;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final SwitchCompat switchThird;

    public SettingsItemViewHolder(DataBindingComponent bindingComponent, View root, View itemView, TextView title, SwitchCompat first, SwitchCompat second, SwitchCompat third) {
        // The root view goes to the base class, while itemView is kept separately in its own
        // field.
        super(0, root, bindingComponent);
        this.itemView = itemView;
        titleView = title;
        switchFirst = first;
        switchSecond = second;
        switchThird = third;
    }
}
