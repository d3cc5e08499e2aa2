package unnamed

import android.content.Intent
import com.garneria.tide.ui.activity.MapWeatherParticleActivity
import com.garneria.tide.ui.activity.ModeSettingsLauncherMaskActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The weather-map start mode: the empty mask screen hands over to the weather map, with the
 * extras it was started with, and closes. [fromLaunch] is true when the app's start opened it,
 * false when the mode was just chosen in the settings.
 */
class LauncherModeCoroutine(
    val activity: ModeSettingsLauncherMaskActivity,
    val fromLaunch: Boolean,
    val intent: Intent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.startActivity(Intent(activity, MapWeatherParticleActivity::class.java).putExtras(intent))
        activity.finish()
    }
}
