/*
 * Immutable pairing of a lifecycle owner with a saved-state registry owner, fixed at construction.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

public final class LayoutPair {
    public final LifecycleOwner first;
    public final SavedStateRegistryOwner second;

    public LayoutPair(LifecycleOwner modifiersList, SavedStateRegistryOwner decay) {
        this.first = modifiersList;
        this.second = decay;
    }
}
