/*
 * Holds one shared atomic reference that starts at SharedDefaults.EMPTY.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class StateHolder {
    public static final AtomicReference state;

    static {
        state = new AtomicReference(SharedDefaults.EMPTY);
    }
}
