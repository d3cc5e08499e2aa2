package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import com.brivanex.R;

/**
 * Binding of layout/popup_tide_calendar_option.xml: three option switches and the action button
 * of the tide calendar options popup. The mapper maps the views by viewsWithIds and passes in
 * those kept here; slots 1, 3, 5 and 7 are not kept. As a settings row, the divider is its item
 * view, the action button its title and the options its three switches.
 */
public final class PopupTideCalendarOptionBinding extends SettingsItemViewHolder {
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.first_option, 2);
        viewsWithIds.put(R.id.second_option, 4);
        viewsWithIds.put(R.id.third_option, 6);
        viewsWithIds.put(R.id.divider, 8);
        viewsWithIds.put(R.id.action, 9);
    }

    public final View divider;
    public final TextView actionButton;
    public final SwitchCompat firstOption;
    public final SwitchCompat secondOption;
    public final SwitchCompat thirdOption;
    public long dirtyFlags;

    public PopupTideCalendarOptionBinding(Object bindingComponent, View root, View divider, TextView actionButton,
            SwitchCompat firstOption, SwitchCompat secondOption, SwitchCompat thirdOption) {
        super((DataBindingComponent) bindingComponent, root, divider, actionButton, firstOption, secondOption, thirdOption);
        this.divider = divider;
        this.actionButton = actionButton;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    public void resetDirtyFlags() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
}
