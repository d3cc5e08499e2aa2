/*
 * Wraps the function in Kotlin lazy: the first provide call computes the value and later calls
 * return it. scope is ignored.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class LazyProvider implements Provider {
    public final Lazy lazyValue;

    public LazyProvider(Function0 value) {
        this.lazyValue = LazyKt.lazy(value);
    }

    @Override
    public final Object provide(Scope scope) {
        return this.lazyValue.getValue();
    }
}
