/*
 * Gives empty bodies for five Listener3 callbacks, so subclasses override only the events they
 * need.
 */
package unnamed;

public abstract class AbstractListenerAdapter implements Listener3 {
    @Override
    public void onStart(Event2 event2) {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onPause(Event2 event2) {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy(Event2 event2) {
    }
}
