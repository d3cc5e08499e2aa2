package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object LaunchUtils {
    /** Runs [task] in [owner]'s lifecycle scope, so it is cancelled when the owner is destroyed. */
    @JvmStatic
    fun launch(owner: LifecycleOwner, task: WidgetPreviewLoadTask): Job =
        owner.lifecycleScope.launch { task.invoke() }
}
