/*
 * Starts an activity-result request for a registered key. launch2 looks up the key's request index
 * in the registry, records the key as pending, and passes the index, contract and input to the
 * registry's dispatch. Every value of kind takes the same path, so kind does not change what
 * launch2 does. unregister hands the key back to the registry through release.
 */
package unnamed;

import java.util.ArrayList;

public final class ActivityLauncher extends ActivityContractBase {
    public final int kind;
    public final ActivityRegistry registry;
    public final String key;
    public final ActivityContract contract;

    public ActivityLauncher(ActivityRegistry registry, String key, ActivityContract contract, int kind) {
        super();
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    public final void launch2(Object input) {
        switch (kind) {
            case 0:
                ActivityRegistry registry = this.registry;
                String key = this.key;
                ActivityContract contract = this.contract;
                ArrayList pendingKeys = registry.pendingKeys;
                // A null here means the key has no entry in keyToIndex, so nothing is dispatched
                // and control falls through to the failure report below.
                Object obj = registry.keyToIndex.get(key);
                if (obj != null) {
                    int index = ((Number) obj).intValue();
                    // The key is marked pending before dispatch; if dispatch throws, the catch
                    // removes it again and rethrows, so a failed launch leaves no stale pending
                    // entry.
                    pendingKeys.add(key);
                    try {
                        registry.dispatch(index, contract, input);
                        return;
                    } catch (Exception e) {
                        pendingKeys.remove(key);
                        throw e;
                    }
                }
                // Reached only when the lookup returned null; the message names the contract and
                // input so the offending launcher can be identified.
                Checks.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                break;
            default:
                ActivityRegistry registry2 = this.registry;
                String key2 = this.key;
                ActivityContract contract2 = this.contract;
                ArrayList pendingKeys2 = registry2.pendingKeys;
                Object obj2 = registry2.keyToIndex.get(key2);
                if (obj2 != null) {
                    int index2 = ((Number) obj2).intValue();
                    pendingKeys2.add(key2);
                    try {
                        registry2.dispatch(index2, contract2, input);
                        return;
                    } catch (Exception e2) {
                        pendingKeys2.remove(key2);
                        throw e2;
                    }
                }
                Checks.fail("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract2, " and input ", input, ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                break;
        }
    }

    public void unregister() {
        // Only the key is passed; what releasing it removes is decided by the registry.
        registry.release(key);
    }
}
