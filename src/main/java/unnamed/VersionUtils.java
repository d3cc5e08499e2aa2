package unnamed;

import android.os.Build;

/** Basic version based utilities */
public abstract class VersionUtils {

  /** API 28 or later. */
  public static final boolean sIsApi28OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
}
