/*
 * Keeps a Function3 block alongside the Function1 that it passes, with the constant 2, to
 * LambdaBase.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LambdaContinuation extends LambdaBase implements FoldableElement {
    public final Function3 block;

    public LambdaContinuation(Function1 function1, Function3 block) {
        super(function1, 2);
        this.block = block;
    }
}
