/*
 * Suspending call that returns getTide for the id fixed at construction.
 */
package unnamed

import com.garneria.tide.utils.getTide
import kotlinx.coroutines.CoroutineScope

class LoadTextSuspendLambda(private val id: String) {
    suspend operator fun invoke(scope: CoroutineScope) = getTide(id)
}
