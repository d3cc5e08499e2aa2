package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.ui.activity.HomeActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Clicks on HomeActivity's title bar. Kind 1 (menu) captures a screenshot of the screen; kind 2
 * (conversion) switches the weather model between 0 and 1 ("weather_model") and tells the tabs.
 */
class HomeClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> activity.lifecycleScope.launch { TideSuspendLambda(view, activity).invoke(this) }
            2 -> {
                val model = if (AppPreferences.getPrefs().getInt("weather_model", 0) == 1) 0 else 1
                AppPreferences.getPrefs().edit().putInt("weather_model", model).commit()
                EventBus.getDefault().post(WeatherModeEvent(model))
            }
        }
    }
}
