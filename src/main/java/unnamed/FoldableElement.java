/*
 * Default single-element behaviour: any tests only this element, and fold applies the function
 * once to the initial value and this.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface FoldableElement extends ContextChain {
    @Override
    public default boolean any(Function1 predicate) {
        return ((Boolean)predicate.invoke(this)).booleanValue();
    }

    @Override
    public default Object fold(Object initial, Function2 function2) {
        return function2.invoke(initial, this);
    }
}
