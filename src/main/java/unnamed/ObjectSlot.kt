package unnamed

/**
 * Declares no members of its own and fixes TypeHolder to Any.
 */
class ObjectSlot : TypeHolder<Any>()
