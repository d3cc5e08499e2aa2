package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes a suspended fragment switch. Kind 1: the first fragment attached to the manager resumes
 * the continuation, and the listener removes itself.
 */
class ContinuationHolder(
    private val continuation: CancellableContinuation<Unit>,
    private val kind: Int
) : FragmentOnAttachListener {

    /** Resumes the continuation with [result] (MultiCaseLambda case 15). */
    fun resumeWith(result: Result<Unit>) = continuation.resumeWith(result)

    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        when (kind) {
            1 -> {
                fragmentManager.removeFragmentOnAttachListener(this)
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
        }
    }
}
