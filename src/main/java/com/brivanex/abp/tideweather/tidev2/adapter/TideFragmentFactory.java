/*
 * Maps a pager position to a new tide or weather fragment, choosing the page order by whether tide
 * data is shown. Every fragment is created with the activity held in the shared static field.
 */
package com.brivanex.abp.tideweather.tidev2.adapter;

import androidx.fragment.app.Fragment;

import com.brivanex.abp.tideweather.tidev2.act.NewTideActV2;
import com.brivanex.abp.tideweather.tidev2.fragment.V2MapFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2MonthsAgeFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2TideFragment;
import com.brivanex.abp.tideweather.tidev2.fragment.V2TodayFragmentNew;
import com.brivanex.abp.tideweather.tidev2.fragment.V2WeatherFragment;
import com.brivanex.abp.tideweather.tidev2.model.TideBean;

/**
 * Singleton that keeps the activity in a static field. Each getInstance call replaces it with
 * the activity passed in.
 */
public class TideFragmentFactory {
    /**
     * Static, so every fragment made by any instance gets whichever activity was passed last.
     */
    static NewTideActV2 actV2;
    public static TideFragmentFactory instance = null;

    private TideFragmentFactory(NewTideActV2 actV2) {
        TideFragmentFactory.actV2 = actV2;
    }

    public Fragment getFragment(int position, boolean isShowTide, TideBean tideBean) {
        Fragment fragment = null;
        // With tides shown, the order is tide, weather, today, month age, map. Without tides, the
        // other pages shift forward and the tide page moves to position 4. Positions outside 0 to
        // 4 return null.
        if (isShowTide) {
            switch (position) {
                case 0:
                    fragment = V2TideFragment.newInstance(actV2);
                    break;
                case 1:
                    fragment = V2WeatherFragment.newInstance(actV2);
                    break;
                case 2:
                    fragment = V2TodayFragmentNew.newInstance(actV2);
                    break;
                case 3:
                    fragment = V2MonthsAgeFragment.newInstance(actV2);
                    break;
                case 4:
                    // Only the map page receives the TideBean.
                    fragment = V2MapFragment.newInstance(actV2, tideBean);
                    break;

            }

        } else {
            switch (position) {
                case 0:
                    fragment = V2WeatherFragment.newInstance(actV2);
                    break;
                case 1:
                    fragment = V2TodayFragmentNew.newInstance(actV2);
                    break;
                case 2:
                    fragment = V2MonthsAgeFragment.newInstance(actV2);
                    break;
                case 3:
                    fragment = V2MapFragment.newInstance(actV2, tideBean);
                    break;
                case 4:
                    fragment = V2TideFragment.newInstance(actV2);
                    break;
            }

        }
        return fragment;
    }

    /**
     * Synchronized so two first calls cannot create two instances. The activity is overwritten
     * even when the instance already exists, so fragments created later use the newest caller's
     * activity.
     */
    public static synchronized TideFragmentFactory getInstance(NewTideActV2 actV2) {
        if (instance == null) {
            instance = new TideFragmentFactory(actV2);
        }
        TideFragmentFactory.actV2 = actV2;
        return instance;
    }
}
