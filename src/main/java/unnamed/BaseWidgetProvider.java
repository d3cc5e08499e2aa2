/*
 * Abstract app-widget provider base that adds only a zero-valued NONE constant.
 */
package unnamed;

import android.appwidget.AppWidgetProvider;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    public static final int NONE = 0;
}
