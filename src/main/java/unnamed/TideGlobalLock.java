package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The type an R8-merged case of MultiCallback names (a lock and the listener list it guards, of
 * the Compose runtime). The library keeps it internal, and nothing in this program registers a
 * listener with it.
 */
public final class TideGlobalLock {
    public static final Object lock = new Object();
    public static List listeners = Collections.emptyList();
    // The snapshot that is current (read by a case of CallbackLambda); none is taken in this program.
    public static MutableSnapshot snapshot;

    public static MutableSnapshot currentSnapshot() {
        return snapshot;
    }

    private TideGlobalLock() {
    }

    /** Advances the global snapshot under {@code lock} before an observer is added; this program takes no snapshots. */
    public static void acquire(Object lock) {
    }
}
