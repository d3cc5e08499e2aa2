/*
 * Chain of elements that can be folded or tested with a predicate, where plus joins two chains.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ContextChain {
    Object fold(Object initial, Function2 operation);

    boolean any(Function1 predicate);

    /**
     * Adding the EmptyChain instance returns this chain instead of wrapping it in a CombinedChain.
     */
    default ContextChain plus(ContextChain other) {
        if (other == EmptyChain.INSTANCE) {
            return this;
        }
        return new CombinedChain(this, other);
    }
}
