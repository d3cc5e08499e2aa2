/*
 * Cancellation exception for a coroutine scope that has left the composition, carrying an int kind
 * alongside its message. Its fillInStackTrace override gives every instance an empty stack trace
 * whatever the kind, so throwing one records no frames.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ComposeScopeCancellationException extends CancellationException
{
    /**
     * Set once by a constructor; the no-argument constructor uses 1.
     */
    public final int kind;

    public ComposeScopeCancellationException() {
        super("The coroutine scope left the composition");
        this.kind = 1;
    }

    @Override
    public final Throwable fillInStackTrace() {
        final int kind = this.kind;
        if (kind == 0) {
            this.setStackTrace(new StackTraceElement[0]);
            return (Throwable)this;
        }
        if (kind == 1) {
            this.setStackTrace(new StackTraceElement[0]);
            return (Throwable)this;
        }
        if (kind == 2) {
            this.setStackTrace(new StackTraceElement[0]);
            return (Throwable)this;
        }
        if (kind == 3) {
            this.setStackTrace(new StackTraceElement[0]);
            return (Throwable)this;
        }
        this.setStackTrace(new StackTraceElement[0]);
        return (Throwable)this;
    }

    public ComposeScopeCancellationException(final String message, final int kind) {
        super(message);
        this.kind = kind;
    }
}
