/*
 * Runs one of two setup steps for MineActivity, chosen by kind. Kind 0 fetches a flag on the
 * background dispatcher and shows or hides the badge. Any other value builds a concatenated
 * list-and-footer adapter. invoke discards the value run returns.
 */
package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import com.garneria.tide.ui.activity.MineActivity
import com.brivanex.R
import androidx.recyclerview.widget.ConcatAdapter

class MineActivityTask(
    val activity: MineActivity,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        run()
    }

    suspend fun run(): Any = when (kind) {
        0 -> {
            val vipData = CoroutineLauncher.switchContext(
                AppDispatchers.background,
                ModeSettingsBlock(2, null)
            )
            // The result must be a Boolean; any other type makes this cast throw.
            if (vipData as Boolean) {
                (activity.requireBinding() as MineActivityBinding).badgeView.visibility = View.VISIBLE
            } else {
                (activity.requireBinding() as MineActivityBinding).badgeView.visibility = View.GONE
            }
        }

        else -> {
            val dpSmall = activity.resources.getDimensionPixelSize(R.dimen.dp_10)
            val adapters = arrayOf<BaseAdapter2>(
                MineListAdapter(dpSmall),
                MineFooterAdapter()
            )
            // Adapter order fixes display order: the list items come before the footer.
            ConcatAdapter(*adapters)
        }
    }
}
