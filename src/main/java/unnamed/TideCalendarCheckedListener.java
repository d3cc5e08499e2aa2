/*
 * Checked-change listener that saves the three display switches of a settings view holder through
 * the tide calendar activity.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garneria.tide.ui.activity.TideCalendarActivity;

public final class TideCalendarCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final TideCalendarActivity activity;
    public final SettingsItemViewHolder binding;

    public TideCalendarCheckedListener(TideCalendarActivity activity, SettingsItemViewHolder binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsItemViewHolder binding = this.binding;
        // All three switches are read fresh on each change, whichever button fired and whatever
        // its isChecked value. The saved triple therefore reflects the current state of all three
        // switches.
        boolean firstChecked = binding.switchFirst.isChecked();
        boolean secondChecked = binding.switchSecond.isChecked();
        boolean thirdChecked = binding.switchThird.isChecked();
        activity.saveDisplayOptions(firstChecked, secondChecked, thirdChecked);
    }
}
