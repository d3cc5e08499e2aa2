/*
 * Bundles an optional tide rate and peek, two peek lists, a timestamp, unit and offset.
 */
package unnamed

import com.garneria.tide.utils.LengthUnit

data class PostValues(
    val tide: TideRate?,
    val peek: Peek?,
    val filterPeeks: ArrayList<Peek>,
    val peeks: List<Peek>,
    val current: Long,
    val unit: LengthUnit,
    val offset: Float
)
