/*
 * Render source contract in which canAdvance and canRetreat default to true.
 */
package unnamed

interface RenderSource {

    fun canAdvance(): Boolean = true

    fun canRetreat(): Boolean = true

    fun isActive(): Boolean

    suspend fun perform(backSize: Int, brush: TaskBlock): Any?

    fun dispatch(positionMillis: Float): Float

}
