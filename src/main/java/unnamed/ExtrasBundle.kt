package unnamed

import android.content.Intent
import androidx.core.os.bundleOf

/** Puts [extras] and the flag [tag] (as "TAG") into an intent. */
class ExtrasBundle(val extras: Map<String, Any?>, val tag: Boolean) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtras(bundleOf(*extras.toList().toTypedArray()))
        intent.putExtra("TAG", tag)
    }
}
