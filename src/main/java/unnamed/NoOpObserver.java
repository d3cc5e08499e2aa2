/*
 * Listener that ignores every event it is notified of.
 */
package unnamed;

public final class NoOpObserver extends BaseCoroutineHandler implements Listener2 {

    @Override // unnamed.Listener2
    public final void onNotify(Event event) {
    }
}
