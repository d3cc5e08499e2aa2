/*
 * The type that an R8-merged case of unnamed/DispatchRunnable.java (kind 15) names: the
 * special-effects controller of the fragment library with its pending and running operations,
 * which the library keeps internal. Nothing in this program creates it; only the members that case
 * uses are declared.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class z {
    /** The pending operations. */
    public ArrayList<y> b = new ArrayList<>();
    /** The running operations. */
    public ArrayList<y> c = new ArrayList<>();
}
