/*
 * A single shared Observable that completes every subscriber at once through
 * EmptyDisposable.complete and whose call() returns null.
 */
package unnamed;

public final class EmptyObservable extends Observable implements Callable2 {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override // unnamed.Callable2
    public final Object call() {
        return null;
    }

    @Override // unnamed.Observable
    public final void subscribeActual(Observer observer) {
        EmptyDisposable.complete(observer);
    }
}
