package unnamed

/**
 * Applies the latest saver, registry, key and values to [stateRegistry],
 * re-registering it when the registry or the key changed.
 */
class StateUpdateAction(
    private val stateRegistry: SaverScope,
    private val parentKey: StateSaver,
    private val typeId: StateRegistry,
    private val key: String,
    private val value: Any?,
    private val args: Array<Any?>,
) : () -> Unit {
    override fun invoke() {
        var invalidate = false
        // The registry is compared by identity and the key by equality; a change in either forces
        // re-registration.
        if (stateRegistry.registry !== typeId) {
            stateRegistry.registry = typeId
            invalidate = true
        }
        if (stateRegistry.key != key) {
            stateRegistry.key = key
            invalidate = true
        }
        // Saver, value and inputs are refreshed on every call without re-registering.
        stateRegistry.saver = parentKey
        stateRegistry.value = value
        stateRegistry.inputs = args
        val entry = stateRegistry.entry
        // Re-registers only if an entry already exists.
        if (entry != null && invalidate) {
            entry.unregister()
            stateRegistry.entry = null
            // register again under the new registry or key
            stateRegistry.register()
        }
    }
}
