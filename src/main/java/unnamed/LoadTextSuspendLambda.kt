package unnamed

import com.garneria.tide.utils.TideDataLoader

class LoadTextSuspendLambda(private val id: String) {
    /**
     * Loads the tide data for the captured id; scope is not consulted.
     */
    suspend operator fun invoke(scope: TaskScope) = TideDataLoader.getTide(id)
}
