package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.garneria.tide.ui.activity.MapSearchActivity

/** MapSearchActivity searches as the user types ([kind] 2); a newer search drops older results. */
class SearchTextWatcher(val activity: MapSearchActivity, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        SearchClickListener.search(activity, s?.toString() ?: "")
    }
}
