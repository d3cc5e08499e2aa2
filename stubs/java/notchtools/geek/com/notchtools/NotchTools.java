// Stand-in for the notch tools library (notchtools.geek.com): lays the screen out full screen under a
// visible status bar and reports the notch as the window's display cutout (none on a device without one).
package notchtools.geek.com.notchtools;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import notchtools.geek.com.notchtools.core.NotchProperty;
import notchtools.geek.com.notchtools.core.OnNotchCallBack;

public class NotchTools {
    private static final NotchTools FULL_SCREEN_TOOLS = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return FULL_SCREEN_TOOLS;
    }

    /** Full screen with the status bar kept; the callback hears the status bar height and the notch height. */
    public void fullScreenUseStatus(Activity activity, OnNotchCallBack callBack) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        NotchProperty property = new NotchProperty();
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        property.setMarginTop(id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0);
        WindowInsets insets = decor.getRootWindowInsets();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && insets != null) {
            DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                property.setNotch(true);
                property.setNotchHeight(cutout.getSafeInsetTop());
            }
        }
        if (callBack != null) {
            callBack.onNotchPropertyCallback(property);
        }
    }
}
