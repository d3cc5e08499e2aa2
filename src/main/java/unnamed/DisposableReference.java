/*
 * An AtomicReference that disposes by handing itself to SubscriptionHelper.cancel and prints as
 * its simple class name followed by the AtomicReference text in braces; it also keeps a downstream
 * Observer.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableReference extends AtomicReference implements Disposable2, Disposable {
    private static final long serialVersionUID = -3434801548987643227L;
    public final Observer downstream;

    public DisposableReference(Observer observer) {
        this.downstream = observer;
    }

    @Override // unnamed.Disposable2
    public final void dispose() {
        SubscriptionHelper.cancel(this);
    }

    @Override // java.lang.Object
    public final String toString() {
        return getClass().getSimpleName() + "{" + super.toString() + "}";
    }
}
