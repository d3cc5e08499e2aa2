/*
 * Carries one user's updated info as a single immutable value.
 */
package unnamed

import com.garneria.tide.network.User

data class UserUpdateEvent(val userInfo: User.UserInfo)
