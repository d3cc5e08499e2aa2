/*
 * Ties one registry key's result callback to lifecycle events. On start it registers the contract
 * and callback in the registry's keyToCallbacks map and delivers any result already held for the
 * key. On stop it drops that registration, and on destroy it unregisters the key from the
 * registry.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultLifecycleObserver implements NextHandler {
    public final ActivityResultCallback callback;
    public final ActivityResultContract contract;
    public final String key;
    public final ActivityResultRegistry registry;

    public ActivityResultLifecycleObserver(ActivityResultRegistry registry, String key, ActivityResultCallback activityResultCallback, ActivityResultContract activityResultContract) {
        this.registry = registry;
        this.key = key;
        this.callback = activityResultCallback;
        this.contract = activityResultContract;
    }

    @Override
    public final void onStateChanged(Encoder encoder, EventType event) {
        Map map = this.registry.keyToCallbacks;
        if (EventType.ON_START == event) {
            Bundle bundle = this.registry.savedState;
            LinkedHashMap map2 = this.registry.pendingValues;
            // Registration comes before any delivery, so the key is live in keyToCallbacks by the
            // time onResult runs.
            map.put(this.key, new ComponentPair(this.contract, this.callback));
            // A pending value is removed before delivery so it reaches the callback once; an
            // ActivityResult stored in savedState is handled the same way, after the contract
            // parses it.
            if (map2.containsKey(this.key)) {
                Object obj = map2.get(this.key);
                map2.remove(this.key);
                this.callback.onResult(obj);
            }
            ActivityResult activityResult = (ActivityResult) ColorResources.getParcelable(bundle, this.key);
            if (activityResult != null) {
                bundle.remove(this.key);
                this.callback.onResult(this.contract.parseResult(activityResult.getData(), activityResult.getResultCode()));
            }
        } else if (EventType.ON_STOP == event) {
            map.remove(this.key);
        } else if (EventType.ON_DESTROY == event) {
            this.registry.unregister(this.key);
        }
    }
}
