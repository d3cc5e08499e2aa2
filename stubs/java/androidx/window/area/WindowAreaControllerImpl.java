/*
 * The type that an R8-merged case of unnamed/DispatchRunnable.java (its default kind) names: the
 * window-area controller of androidx.window, which window 1.0.0, the version in this build, does
 * not have. The library keeps it internal, and nothing in this program creates it.
 */
package androidx.window.area;

public final class WindowAreaControllerImpl {
    private WindowAreaControllerImpl() {
    }

    /** Hands a started rear-display session on to its listener. */
    public static final class RearDisplaySessionConsumer {
        private RearDisplaySessionConsumer() {
        }

        public static void a(RearDisplaySessionConsumer consumer, RearDisplaySessionImpl session) {
        }
    }
}
