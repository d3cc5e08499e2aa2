/*
 * Wraps an Android KeyEvent as a value whose equality, hash and text all come from that event.
 */
package unnamed

import android.view.KeyEvent

class KeyEventWrapper(nativeKeyEvent: KeyEvent) {

    public val nativeKeyEvent: KeyEvent

    init {
        this.nativeKeyEvent = nativeKeyEvent
    }

    public override fun equals(other: Any?): Boolean {
        // Anything that is not a wrapper, null included, is unequal; otherwise equality rests on
        // KeyEvent.equals between the two wrapped events.
        if (other is KeyEventWrapper) {
            val otherEvent = other.nativeKeyEvent
            if (nativeKeyEvent == otherEvent) {
                return true
            }
        }
        return false
    }

    public override fun hashCode(): Int {
        return nativeKeyEvent.hashCode()
    }

    public override fun toString(): String {
        return "KeyEvent(nativeKeyEvent=$nativeKeyEvent)"
    }

}
