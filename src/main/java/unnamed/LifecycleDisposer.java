/*
 * Ties a DisposableEffectResult to lifecycle callbacks. onCreate builds it by invoking the factory
 * with ComposeHelpers.sentinel, and onStop disposes it and drops the reference. onStart does
 * nothing.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;

public final class LifecycleDisposer implements LifecycleListener {

    public DisposableEffectResult disposable;

    public final Function1 factory;


    public LifecycleDisposer(Function1 factory) {
        this.factory = factory;
    }

    @Override
    public final void onCreate() {
        this.disposable = (DisposableEffectResult) this.factory.invoke(ComposeHelpers.sentinel);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        DisposableEffectResult disposable2 = this.disposable;
        // The null check covers onStop arriving before any onCreate, or twice in a row. Clearing
        // the field afterwards keeps dispose from running twice on the same result.
        if (disposable2 != null) {
            disposable2.dispose();
        }
        this.disposable = null;
    }

}
