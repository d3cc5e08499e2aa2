package unnamed

import com.google.gson.reflect.TypeToken

/**
 * Declares no members of its own and fixes TypeToken to Any.
 */
class ObjectSlot : TypeToken<Any>()
