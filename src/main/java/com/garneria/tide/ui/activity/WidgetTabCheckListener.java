package com.garneria.tide.ui.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.garneria.tide.base.BaseBindingFragment;
import com.brivanex.R;

import unnamed.FragmentHub;

public final class WidgetTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final WidgetConfigActivity widgetActivity;

    public WidgetTabCheckListener(WidgetConfigActivity widgetConfigActivity) {
        this.widgetActivity = widgetConfigActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WidgetConfigActivity widgetConfigActivity = this.widgetActivity;
        BaseBindingFragment fragment;
        // Only tab_tide and tab_wind map to fragments; any other checked id leaves the screen
        // unchanged.
        if (checkedId == R.id.tab_tide) {
            fragment = widgetConfigActivity.tideFragment;
        } else {
            fragment = checkedId == R.id.tab_wind ? widgetConfigActivity.windFragment : null;
        }
        if (fragment != null) {
            FragmentHub fragmentHub = widgetConfigActivity.fragmentManager();
            androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentHub);
            // The fragment list is read once and walked twice.
            Iterable fragments = (Iterable) widgetConfigActivity.fragmentManager().fragmentStore.getFragments();
            for (Fragment existing : (Iterable<Fragment>) fragments) {
                existing.isVisible();
            }
            // Hide every fragment, then show the selected one
            for (Fragment existing : (Iterable<Fragment>) fragments) {
                transaction.h(existing);
            }
            // The selected fragment is passed after the loop over every fragment, so its operation
            // is recorded last in the transaction.
            transaction.l(fragment);
            transaction.e(true, true);
        }
    }
}
