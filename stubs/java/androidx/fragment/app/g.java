/*
 * The type that an R8-merged case of unnamed/DispatchRunnable.java (kind 6) names: a set of
 * special effects of the fragment library, which keeps it internal. Nothing in this program
 * creates it; only the member that case reads is declared.
 */
package androidx.fragment.app;

import java.util.ArrayList;

public abstract class g {
    /** The effects (unnamed.EffectInfo) of the set. */
    public ArrayList<Object> c = new ArrayList<>();
}
