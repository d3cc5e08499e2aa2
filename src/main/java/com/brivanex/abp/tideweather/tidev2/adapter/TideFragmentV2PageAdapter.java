/*
 * Supplies the tide screen's pager pages. It hands creation of each page to TideFragmentFactory
 * along with this adapter's tide flag, activity and TideBean.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;

public class TideFragmentV2PageAdapter extends FragmentStatePagerAdapter {

    private FragmentManager fm;
    private boolean isShowTide;
    private NewTideActV2 actV2;
    private TideBean tideBean;


    public TideFragmentV2PageAdapter(FragmentManager fm, boolean isShowTide,
                                     NewTideActV2 actV2, TideBean tideBean) {
        super(fm);
        this.fm = fm;

        this.isShowTide = isShowTide;
        this.actV2 = actV2;
        this.tideBean = tideBean;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        // A NullPointerException thrown while restoring saved pager state is caught and ignored,
        // so restoring does not end the screen with that exception.
        try {
            super.restoreState(state, loader);
        } catch (NullPointerException e) {
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return TideFragmentFactory.getInstance(actV2).getFragment(position, isShowTide, tideBean);
    }

    @Override
    public int getCount() {
        // Four pages with tides and three without, so the factory is asked for positions 0 to 3 or
        // 0 to 2 respectively.
        return isShowTide ? 4 : 3;

    }
}
