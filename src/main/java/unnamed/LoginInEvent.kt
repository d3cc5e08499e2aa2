package unnamed

import com.garneria.tide.network.User

/** Posted once a sign-in has stored the account and synced its markers; carries the signed-in user. */
data class LoginInEvent(val userInfo: User.UserInfo)
