package unnamed

import android.content.Context
import android.content.Intent

/** Intents that open the app's screens. */
object IntentUtils {
    /** An intent that opens [cls] from [context]. */
    @JvmStatic
    fun createIntent(context: Context, cls: Class<*>): Intent = Intent(context, cls)
}
