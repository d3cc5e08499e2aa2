package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.garneria.tide.ui.activity.MapSearchActivity

/** MapSearchActivity's buttons by [kind]: 0 closes it, 1 searches the places for what is typed. */
class SearchClickListener(val activity: MapSearchActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.finish()
            else -> search(activity, activity.binding().searchInput.text.toString())
        }
    }

    companion object {
        /** Searches for the trimmed [text]; an empty one starts no search. */
        @JvmStatic
        fun search(activity: MapSearchActivity, text: String) {
            val query = text.trim()
            if (query.isNotEmpty()) {
                CoroutineLauncher.launch(activity.lifecycleScope, null, MapTaskCoroutine(activity, query, null), 3)
            }
        }
    }
}
