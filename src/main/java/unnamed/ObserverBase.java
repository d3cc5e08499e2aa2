/*
 * Base for classes that attach and detach StateObserver instances and hold one AtomicReference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class ObserverBase {
    public AtomicReference reference;

    public abstract void attach(StateObserver observer);

    public abstract void detach(StateObserver observer);
}
