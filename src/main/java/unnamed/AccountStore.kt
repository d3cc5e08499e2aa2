package unnamed

import android.content.SharedPreferences

/**
 * The signed-in account: its number and access token, kept as "UserNo" and "AccessToken" in the
 * app's preferences (the user JSON as "UserInfo"). Signed in while both are there.
 */
object AccountStore {
    @JvmStatic
    fun preferences(): SharedPreferences = AppPreferences.get()

    @JvmStatic
    fun userNo(): String = preferences().getString("UserNo", null) ?: ""

    @JvmStatic
    fun isLoggedIn(): Boolean =
        userNo().isNotEmpty() && !preferences().getString("AccessToken", null).isNullOrEmpty()
}
