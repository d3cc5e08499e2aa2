package unnamed

import android.Manifest

/** The runtime permissions the app asks for. */
object Permissions {
    /** Fine and coarse location: the screens check the first two. */
    @JvmField
    val LOCATION = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
