package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.work.Logger;

/** Helper class for PackageManager operations. */
public abstract class ComponentEnabler {

  public static final String TAG = Logger.tagWithPrefix("PackageManagerHelper");

  /**
   * Enables or disables components.
   *
   * @param context the context used to get the package name and app component.
   * @param klass the class of the component to enable or disable.
   * @param enabled whether to enable or disable this component.
   */
  public static void setComponentEnabled(
      @NonNull Context context,
      @NonNull Class klass,
      boolean enabled) {

    String className = klass.getName();
    int newState;
    try {
      PackageManager packageManager = context.getPackageManager();
      // Resolves the class name inside the context's own package.
      ComponentName componentName = new ComponentName(context, className);
      newState =
          enabled
              ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
              : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
      // DONT_KILL_APP keeps the running process alive while the component state changes.
      packageManager.setComponentEnabledSetting(
          componentName, newState, PackageManager.DONT_KILL_APP);

      Logger.get().debug(TAG, className + " " + (enabled ? "enabled" : "disabled"));
    } catch (Exception exception) {
      String errorMessage =
          StringUtils.concat(
              className, " could not be ", (enabled ? "enabled" : "disabled"));

      Logger.get().debug(TAG, errorMessage, exception);
    }
  }
}
