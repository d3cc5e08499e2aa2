/*
 * The type that an R8-merged case of unnamed/DispatchRunnable.java (kind 4) names: a
 * special-effects controller of the fragment library, which keeps it internal. Nothing in this
 * program creates it; only the member that case calls is declared.
 */
package androidx.fragment.app;

public abstract class h {
    /** Applies the end of the operation. */
    public abstract void a(y operation);
}
