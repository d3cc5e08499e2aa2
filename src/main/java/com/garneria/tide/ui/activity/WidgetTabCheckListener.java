/*
 * Reacts to tab changes in WidgetConfigActivity by choosing the tide or wind fragment from the
 * checked id. It then makes that fragment the only visible one in a single transaction. Any other
 * id leaves the fragments unchanged.
 */
package com.garneria.tide.ui.activity;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garneria.tide.base.BaseBindingFragment;
import com.brivanex.R;

public final class WidgetTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final WidgetConfigActivity widgetActivity;

    public WidgetTabCheckListener(WidgetConfigActivity widgetConfigActivity) {
        this.widgetActivity = widgetConfigActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        WidgetConfigActivity widgetConfigActivity = this.widgetActivity;
        BaseBindingFragment fragment;
        if (checkedId == R.id.tab_tide) {
            fragment = widgetConfigActivity.getTideFragment();
        } else {
            // Any id other than the two tabs gives null, and then no transaction is started.
            fragment = checkedId == R.id.tab_wind ? widgetConfigActivity.getWindFragment() : null;
        }
        if (fragment != null) {
            FragmentManager fragmentManager = widgetConfigActivity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            Iterable fragments = fragmentManager.getFragments();
            for (Fragment existing : (Iterable<Fragment>) fragments) {
                existing.isVisible();
            }
            // Hide every fragment, then show the selected one
            for (Fragment existing : (Iterable<Fragment>) fragments) {
                // The selected fragment is hidden here too. The later show in the same transaction
                // leaves it as the only visible one.
                transaction.hide(existing);
            }
            transaction.show(fragment);
            // Commits even if the activity has already saved its state, instead of throwing; such
            // a change may be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }
}
