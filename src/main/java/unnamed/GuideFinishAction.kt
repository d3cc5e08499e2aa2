package unnamed

import android.view.View
import com.garneria.tide.ui.activity.HomeActivity

/**
 * What follows a guide once it is gone. Kind 0 (after the wind and waves tab's first
 * model-parameter guide): the second model-parameter guide, anchored on the model conversion
 * button while that button shows, at most once.
 */
class GuideFinishAction(val kind: Int, val binding: ActivityHomeBinding, val activity: HomeActivity) : () -> Unit {
    override fun invoke() {
        if (kind == 0 && !AppPreferences.isFlagSet("model_parameter_b") && binding.conversionButton.visibility == View.VISIBLE) {
            GuideOverlayDialog(activity, binding.conversionButton, 2).show()
            AppPreferences.setFlag("model_parameter_b")
        }
    }
}
