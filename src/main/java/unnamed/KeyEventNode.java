/*
 * Key handling node that wraps each event and forwards handleKeyEvent to an optional listener.
 * onKeyEvent never consumes an event, and a null listener reports the event as unhandled.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventNode extends DelegatingNode implements KeyHandler {
    public KeyListener listener;

    @Override
    public final boolean onKeyEvent(KeyEvent keyEvent) {
        return false;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        KeyListener listener = this.listener;
        if (listener != null) {
            return ((Boolean) listener.invoke(new KeyEventWrapper(keyEvent))).booleanValue();
        }
        return false;
    }
}
