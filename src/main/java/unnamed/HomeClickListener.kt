/*
 * Runs one of two title-bar actions chosen by kind. Kind 1 starts a coroutine in the activity's
 * lifecycle scope, so the work is cancelled with the activity. Kind 2 builds a dropdown whose
 * choices save the model preference, post an event or open the compare dialog. Any other kind
 * ignores the click.
 */
package unnamed

import android.graphics.Color
import android.view.ViewGroup
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.lifecycle.lifecycleScope
import com.brivanex.R
import com.garneria.tide.ui.activity.HomeActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Clicks on HomeActivity's title bar. Kind 1 (menu) captures a screenshot of the screen; kind 2
 * (conversion) opens the model popup: a model picks the weather model ("weather_model") and tells
 * the tabs, the comparison opens today's forecast of both models (ModelCompareDialog).
 */
class HomeClickListener(private val activity: HomeActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> activity.lifecycleScope.launch { TideSuspendLambda(view, activity).invoke(this) }
            2 -> {
                val popup: ModelConversionPopupBinding =
                    BindingInflater.inflate(activity.layoutInflater, R.layout.popup_model_conversion, null, false)
                // Focusable, so the window takes touches, and the background drawable set next
                // lets a tap outside it dismiss it.
                val window = PopupWindow(popup.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val current = AppPreferences.getPrefs().getInt("weather_model", 0)
                // The list index is the stored model value: 0 for gfs25 and 1 for ecmWf9, so with
                // a stored 1 only ecmWf9 shows as selected.
                listOf(popup.gfs25, popup.ecmWf9).forEachIndexed { model, option ->
                    option.isSelected = model == current
                    option.setOnClickListener {
                        window.dismiss()
                        // commit writes before the event is posted, so a subscriber that reads the
                        // preference gets the new model.
                        AppPreferences.getPrefs().edit().putInt("weather_model", model).commit()
                        EventBus.getDefault().post(WeatherModeEvent(model))
                    }
                }
                popup.compare.setOnClickListener {
                    window.dismiss()
                    // Both dates are the current time.
                    ModelCompareDialog(activity, activity.selectedPoint2.title, Date(), Date(), activity.pendingState2).show()
                }
                window.showAsDropDown(view)
            }
        }
    }
}
