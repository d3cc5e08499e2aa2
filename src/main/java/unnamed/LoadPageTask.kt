package unnamed

import com.garneria.tide.network.FishPicker

import kotlinx.coroutines.CoroutineScope

import kotlin.coroutines.cancellation.CancellationException

/**
 * Loads one page through the adapter's loader, stores the paging state it leaves and posts the
 * items to the adapter's handler (message 1), which appends them or, for page 0, replaces the list.
 */
class LoadPageTask(
    val adapter: FishListAdapter,
    val state: PagingState,
    val page: Int,
    val item: FishPicker.FishPickerItem?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loader = adapter.updateJob ?: return
        val result = try {
            val loaded = loader(adapter, state, page, item)
            adapter.createState(page, loaded.nextPage, loaded.items, page == 0)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed page stays pending: binding near the end asks for it again.
            adapter.state = ReadyPagingState()
            return
        }
        adapter.state = result.state
        adapter.handler.obtainMessage(1, result).sendToTarget()
    }
}
