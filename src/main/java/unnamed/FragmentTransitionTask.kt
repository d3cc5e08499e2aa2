/*
 * Variant 0 calls applyTransition for the container. Any other variant checks the fragment's c
 * list. If some entry's operation is not animating, it registers an end listener for the first
 * entry's fragment with a new TransitionSignal and then cancels that signal. Otherwise it calls
 * animateToStart with a ContainerRunnable.
 */
package unnamed

import android.util.Log
import android.view.ViewGroup
import androidx.fragment.app.g
import androidx.fragment.app.t

class FragmentTransitionTask(
    val variant: Int,
    val fragment: g,
    val container: ViewGroup,
    val transition: Any?
): () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> fragment.f.applyTransition(container, transition)
            else -> {
                val info = fragment.c

                // The any() check already implies the list is non-empty, so info[0] below is
                // always present.
                if (info.any { !it.operation.animating } && info.isNotEmpty()) {
                    if (t.K(2)) {
                        Log.v("FragmentManager", "Completing animating immediately")
                    }

                    val signal = TransitionSignal()

                    // The first entry is used, which need not be the entry whose operation is not
                    // animating.
                    fragment.f.setEndListener(
                        info[0].operation.fragment,
                        transition,
                        signal,
                        FragmentRunnable(fragment, 13)
                    )

                    // The cancel comes only after setEndListener has received the signal.
                    signal.cancel()
                } else {
                    if (t.K(2)) {
                        Log.v("FragmentManager", "Animating to start")
                    }

                    // Throws NullPointerException if fragment.q is null.
                    fragment.f.animateToStart(
                        fragment.q!!,
                        ContainerRunnable(6, fragment, container)
                    )
                }
            }
        }
    }
}
