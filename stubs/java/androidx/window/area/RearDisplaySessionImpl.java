/*
 * The type that an R8-merged case of unnamed/DispatchRunnable.java (its default kind) names: a
 * rear-display session of androidx.window's window areas, which window 1.0.0, the version in this
 * build, does not have. The library keeps it internal, and nothing in this program creates it.
 */
package androidx.window.area;

public final class RearDisplaySessionImpl {
    private RearDisplaySessionImpl() {
    }
}
