/*
 * The type that R8-merged cases of unnamed/DispatchRunnable.java (kind 2) and
 * unnamed/LifecycleCallback.java name: a fragment of the fragment library with its host's
 * callbacks, which the library keeps internal. Nothing in this program creates it.
 */
package androidx.fragment.app;

public abstract class n extends unnamed.ComponentHost {
}
