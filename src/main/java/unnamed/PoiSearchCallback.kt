/*
 * Turns the place-search listener into a coroutine resume, handing the waiting caller the found
 * places or an empty list.
 */
package unnamed

import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/** Resumes the place search with the places found; a failed search finds none. */
class PoiSearchCallback(val cont: CancellableContinuation<List<PoiItemV2>>) : PoiSearchV2.OnPoiSearchListener {
    override fun onPoiSearched(result: PoiResultV2?, rCode: Int) {
        // Skips a continuation that is no longer active, such as a cancelled one.
        if (!cont.isActive) return
        // Both a failure code and a null result come out as an empty list.
        val pois = if (rCode == AMapException.CODE_AMAP_SUCCESS) result?.pois else null
        cont.resume(pois ?: emptyList())
    }

    override fun onPoiItemSearched(item: PoiItemV2?, rCode: Int) {
    }
}
