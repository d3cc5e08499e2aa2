/*
 * Base for a scheduler task that resumes a continuation with a result taken from subclass state.
 * run treats the delegate as a ResumableContinuation and installs its thread-context element
 * around the resume. It then takes the state and resumes with a failure in two cases: when the
 * state holds an exception, or when, in resume modes 1 and 2, the context's job is no longer
 * active; in every other case it resumes with the successful value. Subclasses supply the
 * delegate, the state and the cancellation hook. Any throwable escaping this path goes to
 * handleFatalException.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask extends SchedulerTask {

    public int resumeMode;

    public DispatchedTask(int resumeMode) {
        super(0L, TaskContexts.DEFAULT);
        this.resumeMode = resumeMode;
    }

    public abstract Continuation getDelegate();

    public abstract Object takeState();


    /**
     * A CompletedExceptionally state yields its cause; any other state yields null, which run
     * reads as a normal value.
     */
    public Throwable getExceptionalResult(Object stateX) {
        CompletedExceptionally errorParam;
        if (stateX instanceof CompletedExceptionally) {
            errorParam = (CompletedExceptionally)stateX;
        } else {
            errorParam = null;
        }
        return errorParam != null ? errorParam.cause : null;
    }


    /**
     * By default the state itself is the value; subclasses may unwrap it.
     */
    public Object getSuccessfulResult(Object stateX) {
        return stateX;
    }


    public abstract void cancelResult(Object state, CancellationException cancellable);

    @Override
    public final void run() {
        SchedulerTaskContext task = this.taskContext;
        try {
            Continuation continuation = getDelegate();
            // getDelegate must return a ResumableContinuation. Any other type throws
            // ClassCastException, which the outer catch passes to handleFatalException.
            ResumableContinuation delegate = (ResumableContinuation)continuation;
            Continuation continuationDelegate = delegate.continuation;
            Object state = delegate.countOrElement;
            CoroutineContext context = continuationDelegate.getContext();
            // oldValue is kept so that the finally block can put the thread's previous context
            // back after the resume.
            Object oldValue = ThreadContextKt.updateThreadContext(context, state);
            ThreadState threadState;
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                threadState = ContextMerger.updateUndispatchedCompletion(continuationDelegate, context, oldValue);
            } else {
                threadState = null;
            }

            try {
                ScopedJob job = null;
                CoroutineContext context2 = continuationDelegate.getContext();
                Object stateX = takeState();
                Throwable exceptionalResult = getExceptionalResult(stateX);
                // The job is looked up only when the state carries no exception and the mode is 1
                // or 2. For example, in mode 0 an inactive job is ignored and the value is still
                // delivered.
                if (exceptionalResult == null) {
                    int mode = this.resumeMode;
                    if (mode == 1 || mode == 2) {
                        job = (ScopedJob)context2.get(ContextKey.instance);
                    }
                }
                // Cancellation takes priority: cancelResult lets the subclass dispose of the taken
                // state before the continuation receives the job's CancellationException.
                if (job != null && !job.isActive()) {
                    CancellationException cause = job.getCancellationException();
                    cancelResult(stateX, cause);
                    continuationDelegate.resumeWith(Result.constructor_impl(ResultKt.createFailure(cause)));
                } else if (exceptionalResult != null) {
                    continuationDelegate.resumeWith(Result.constructor_impl(ResultKt.createFailure(exceptionalResult)));
                } else {
                    Object successfulResult = getSuccessfulResult(stateX);
                    continuationDelegate.resumeWith(Result.constructor_impl(successfulResult));
                }
            } finally {
                // The context is restored when no ThreadState was made or when clearThreadContext
                // returns true.
                if (threadState == null || threadState.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
            }
        } catch (Throwable exception) {
            Object finalResult;
            try {
                // getClass throws only when the task context is null, so in normal runs
                // finalResult is a Unit success and invokeException is null.
                task.getClass();
                finalResult = Result.constructor_impl(Unit.INSTANCE);
            } catch (Throwable afterTaskException) {
                finalResult = Result.constructor_impl(ResultKt.createFailure(afterTaskException));
            }
            Throwable invokeException = Result.exceptionOrNull_impl(finalResult);
            handleFatalException(exception, invokeException);
            return;
        }

        Object finalResult;
        try {
            task.getClass();
            finalResult = Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable afterTaskException) {
            finalResult = Result.constructor_impl(ResultKt.createFailure(afterTaskException));
        }

        Throwable invokeException = Result.exceptionOrNull_impl(finalResult);
        // A null first argument and a successful after-task step make handleFatalException return
        // at once.
        handleFatalException(( Throwable )null, invokeException);
    }

    public final void handleFatalException(Throwable exceptionA, Throwable exceptionB) {
        // When neither exception is present nothing is reported. When both are present, exceptionA
        // is reported and exceptionB is attached to it as suppressed.
        if (exceptionA == null && exceptionB == null) {
            return;
        }
        if (exceptionA != null && exceptionB != null) {
            ExceptionsKt.addSuppressed(exceptionA, exceptionB);
        }
        Throwable finalException;
        if (exceptionA != null) {
            finalException = exceptionA;
        } else {
            // This branch is reached only with a non-null exceptionB, because the both-null case
            // returned above.
            finalException = Objects.requireNonNull(exceptionB);
        }

        // The error goes to the exception handler of the delegate's context, and the message names
        // this task.
        CoroutineExceptionHandlerImpl.handleCoroutineException(new InternalCoroutineError("Fatal exception in coroutines machinery for " + this + ". " + "Please read KDoc to 'handleFatalException' method and report this incident to maintainers", finalException), getDelegate().getContext());
    }
}
