/*
 * Loads one page of the fish-pick list for a picker fragment, using the fragment's index as the
 * list type and a fixed page size of 30. The page number is sent one higher than given, and a
 * missing payload throws the request's error instead of returning a page.
 */
package unnamed

import com.garneria.tide.network.FishPicker
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.dialog.FishPickerDialog

class FishPickPageLoader(
    val fragment: FishPickerDialog.FishPickFragment
) : suspend (FishListAdapter, PagingState, Int, FishPicker.FishPickerItem?) -> PageResult {
    override suspend fun invoke(
        adapter: FishListAdapter,
        params: PagingState,
        pageNum: Int,
        item: FishPicker.FishPickerItem?
    ): PageResult {
        val query = mapOf(
            "pageSize" to 30,
            "pageNum" to pageNum + 1,
            "type" to fragment.index
        )
        val result = Request.api.fishPicksList(query).syncex()
        // A null data field means failure; throwing here lets the paging caller handle it rather
        // than receiving an empty page.
        val entity = result.data ?: throw result.error
        return PageResult(entity.newPage(pageNum), entity.lastData)
    }
}
