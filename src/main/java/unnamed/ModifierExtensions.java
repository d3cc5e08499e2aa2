/*
 * Adds a click action to a ContextChain by appending a LambdaContinuation, keyed by
 * Listener3.onClick, that wraps lambda.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public abstract class ModifierExtensions
{
    public static ContextChain withClickAction(final ContextChain contextChain, final Function0 lambda) {
        return contextChain.plus(new LambdaContinuation(Listener3.onClick, new androidx.compose.foundation.b(lambda, 0)));
    }
}
