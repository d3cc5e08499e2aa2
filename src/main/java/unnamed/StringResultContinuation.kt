/*
 * Returns the nullable string from TideDataLoader.getAloftWind called with a null argument.
 */
package unnamed

import com.garneria.tide.utils.TideDataLoader

@Throws(Exception::class)
suspend fun StringResultContinuation(): String? {
    val result: String? = TideDataLoader.getAloftWind(null)
    return result
}
