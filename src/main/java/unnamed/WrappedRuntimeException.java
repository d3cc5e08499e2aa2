/*
 * A RuntimeException that carries a message together with a cause.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -6298857009889503852L;

    public WrappedRuntimeException(String str, Throwable th) {
        super(str, th);
    }
}
