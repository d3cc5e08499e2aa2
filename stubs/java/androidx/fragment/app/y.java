/*
 * The type that R8-merged cases of unnamed/DispatchRunnable.java (kinds 4, 6 and 15) name: an
 * operation of the fragment library's special-effects controller, which the library keeps
 * internal. Nothing in this program creates it; only the members those cases use are declared.
 */
package androidx.fragment.app;

public abstract class y {
    /** The state the operation's fragment view ends in. */
    public Object a;
    /** The fragment the operation runs on. */
    public Fragment c;
}
