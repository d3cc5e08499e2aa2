/*
 * A disposable that holds a value in a reference. It counts as disposed once the reference is
 * null, and toString shows both that state and the held value.
 */
package unnamed;

public final class RunnableDisposable extends ReferenceDisposable {
    private static final long serialVersionUID = -8219729196779211169L;

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }

    public RunnableDisposable(Object value) {
        super(value);
    }
}
