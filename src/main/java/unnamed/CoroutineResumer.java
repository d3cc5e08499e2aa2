/*
 * Resumes a continuation with the outcome stored in a ContinuationHolder. The state is turned into
 * a Result that holds either the failure or the value, then passed to the completion. With isAsync
 * set, the completion must be a ResumableContinuation: its delegate is resumed while the delegate
 * context's thread elements are installed, and the previous thread context is put back afterward.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class CoroutineResumer {
    public static final void resumeCompletion(ContinuationHolder holder, Continuation completion, boolean isAsync) {
        Object value = holder.getState();
        Throwable failure = holder.getFailure(value);
        Object outcome;
        if (failure != null) {
            Result.Companion companion = Result.Companion;
            outcome = ResultKt.createFailure(failure);
        } else {
            Result.Companion companion = Result.Companion;
            outcome = holder.getValue(value);
        }
        Object resultValue = Result.constructor_impl(outcome);

        if (isAsync) {
            // A completion of any other type fails here with ClassCastException.
            ResumableContinuation dispatched = (ResumableContinuation) completion;
            Continuation delegate = dispatched.delegate;
            Object countOrElement = dispatched.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldState = ThreadContextKt.updateThreadContext(context, countOrElement);
            ThreadState undispatched;

            // NO_THREAD_ELEMENTS means nothing was installed, so no ContextMerger is created and
            // the finally block restores unconditionally.
            if (oldState != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatched = ContextMerger.create(delegate, context, oldState);
            } else {
                undispatched = null;
            }
            try {
                delegate.resumeWith(resultValue);
                Unit unit = Unit.INSTANCE;
            } finally {
                // Runs even when resumeWith throws, so the thread context is put back either way.
                if (undispatched == null || undispatched.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldState);
                }
            }
        } else {
            completion.resumeWith(resultValue);
        }
    }
}
