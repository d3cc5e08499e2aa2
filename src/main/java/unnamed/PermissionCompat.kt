package unnamed

import android.content.Context
import androidx.core.content.ContextCompat

/** Permission checks that work on every API level. */
object PermissionCompat {
    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}
