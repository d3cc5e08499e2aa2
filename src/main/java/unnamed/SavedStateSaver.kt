package unnamed

import android.os.Bundle

/** Saves the restored state together with the state of every saved handle. */
internal class SavedStateSaver(
    private val registry: StateRegistry,
    owner: StateOwner
) : StateProvider {
    private val handlesProvider: Lazy<Any?> = lazy(HandlesFactory(owner, 13))
    private var restored = false
    private var restoredState: Bundle? = null

    override fun saveState(): Bundle = Bundle().apply {
        val state = restoredState
        if (state != null) {
            putAll(state)
        }
        for ((key, handle) in (handlesProvider.value as HandlesHolder).handles) {
            val savedState = handle.stateProvider.saveState()
            // Bundle does not override equals, so only the shared EMPTY instance is skipped.
            if (savedState != Bundle.EMPTY) putBundle(key as String, savedState)
        }
        // Clearing the flag lets the next restoreState merge the registry again.
        restored = false
    }

    fun restoreState() {
        // Skipped until the next saveState, so the registry key is consumed once per cycle.
        if (!restored) {
            // read the restored state and keep it on this provider
            val restored = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider")
            val local = Bundle()
            val state = restoredState
            if (state != null) {
                local.putAll(state)
            }
            // Registry values go in last and override keys kept from before.
            if (restored != null) {
                local.putAll(restored)
            }
            restoredState = local
            this.restored = true
            // make sure the handles are created
            handlesProvider.value
        }
    }
}
