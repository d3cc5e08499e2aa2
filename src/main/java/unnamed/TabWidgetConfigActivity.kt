package unnamed

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garneria.tide.ui.activity.WidgetConfigActivity

/**
 * The configure activity of one kind of widget: it opens the widget settings on its own tab, locked
 * there, and hands the settings screen's result (RESULT_OK with the widget id) back to the host.
 */
abstract class TabWidgetConfigActivity : AppCompatActivity() {
    /** The tab button id the settings screen opens on. */
    abstract fun getTabId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val widgetId = intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )
        startActivity(
            Intent(this, WidgetConfigActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                .putExtra("presetWidgetId", getTabId())
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
        )
        finish()
    }
}
