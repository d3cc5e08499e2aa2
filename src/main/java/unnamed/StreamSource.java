/*
 * Source contract with a closed check, a read that returns a long, a suspending read that takes a
 * Continuation, and access to its sink.
 */
package unnamed;

import kotlin.coroutines.Continuation;

abstract public interface StreamSource {

    boolean isClosed();

    public abstract long read(long toRead, int dumb, MultiCaseLambda testCase);

    ContextChain getSink();

    public abstract Object readSuspend(long toRead, TimedStepLambda testCase, Continuation continuation);

}
