package unnamed

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.garneria.tide.ui.activity.SystemPermissionActivity

/**
 * Clicks on the system permission screen, picked by [kind]: 0 closes it; 1 (a permission row)
 * opens the system's settings page of this app, where its permissions are granted or withdrawn.
 */
class PermissionClickListener(val activity: SystemPermissionActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            )
        }
    }
}
