/*
 * Fragment lifecycle callback that dismisses the held presenter when a HomeFragment5 attaches and
 * ignores attachments of any other fragment.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garneria.tide.ui.fragment.HomeFragment5;

public final class DismissHomeCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final Presenter dialog;

    public DismissHomeCallback(Presenter dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        // Each such attachment calls dismiss again.
        if (fragment instanceof HomeFragment5) {
            this.dialog.dismiss();
        }
    }
}
