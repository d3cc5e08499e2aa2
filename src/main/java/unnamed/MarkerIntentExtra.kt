package unnamed

import android.content.Intent
import com.garneria.tide.network.Collect

/** Fills the intent that opens MapActivity on a collected marker: mode 0 in "TAG1", the marker in "TAG2". */
class MarkerIntentExtra(private val marker: Collect.Marker) : (Any?) -> Unit {
    override fun invoke(intent: Any?) {
        (intent as Intent).putExtra("TAG1", 0)
        intent.putExtra("TAG2", marker)
    }
}
