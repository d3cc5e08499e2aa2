package unnamed;

import com.garneria.tide.ui.fragment.HomeFragment5;

/**
 * Dismisses the held dialog as soon as a HomeFragment5 attaches; other fragments leave it open.
 */
public final class DismissHomeCallback extends ColorResources {
    public final Presenter dialog;

    public DismissHomeCallback(Presenter dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onFragmentAttached(androidx.fragment.app.t fm, androidx.fragment.app.m fragment) {
        if (fragment instanceof HomeFragment5) {
            this.dialog.dismiss();
        }
    }
}
