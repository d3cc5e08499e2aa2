/*
 * Backs a paged RecyclerView list of fish picks. Rows are bound from the lazily held item list,
 * and binding a row near the end starts loading the next page. Paging runs through state and
 * pendingCount. refresh and updateState each set a new state and launch a LoadPageTask in the
 * adapter's scope while holding the adapter's lock. createState turns a loaded page into the next
 * state, and stores the following page number only when more pages remain.
 */
package unnamed

import android.os.Looper
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.garneria.tide.network.FishPicker

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

abstract class FishListAdapter(parentScope: kotlinx.coroutines.CoroutineScope) : BaseAdapter2() {

    @Volatile
    var state: PagingState = InitialPagingState()

    /**
     * Binding preloads the next page only while this is non-null.
     */
    @Volatile
    var updateJob: FishPickPageLoader? = null
    val handler = ListUpdateHandler(this, Looper.getMainLooper(), 1)
    @JvmField
    val items = lazy(AppStaticInvoker(25))
    /**
     * Held weakly so a detached RecyclerView can be collected; onDetachedFromRecyclerView clears it.
     */
    @JvmField
    val recyclerRef = AtomicReference<WeakReference<RecyclerView>?>()
    @JvmField
    val emptyHolder = lazy(AppStaticInvoker(26))
    /**
     * The page number the next updateState call loads. createState stores it from a loaded page,
     * and refresh resets it to 0.
     */
    val pendingCount = AtomicInteger(0)
    // A supervisor job, so a failed page load leaves the scope able to load again.
    val scope = CoroutineScope(parentScope.coroutineContext.plus(SupervisorJob()))
    val maxPreload = 2

    override fun getItemCount(): Int {
        return getItems().size
    }

    override fun onAttachedToRecyclerView(view: RecyclerView) {
        val reference = WeakReference<RecyclerView>(view)
        recyclerRef.set(reference)
    }

    override fun onBindViewHolder(holder: IndexedItem2, position: Int) {
        val entry = getItems().getOrNull(position)
        val adapter = this as FishPickerAdapter
        val viewHolder = holder as BindingViewHolder
        val item = entry as FishPicker.FishPickerItem?
        if (item != null) {
            val binding = viewHolder.binding as CardItemBinding
            val itemId = item.id
            val imageView = binding.imageView
            val itemContainer: View = binding.itemContainer
            ItemSelector.loadImage(imageView, item.img)
            binding.nameText.setText(item.name)
            binding.latinNameText.setText(item.latinName)
            val vipBadge: View = binding.vipBadge
            // The badge shows only for a non-VIP viewer and an item whose isVip() is 1.
            vipBadge.setVisibility(if (adapter.isVip || item.isVip != 1) View.GONE else View.VISIBLE)
            // A row shows as selected when its id equals the second component of the picked Pair.
            // When nothing is picked, the id is compared with null.
            val selected = adapter.selectedPick.get() as Pair<*, *>?
            itemContainer.setSelected(((selected ?: Pair(null, null)).component2() as String?) == itemId)
            itemContainer.setOnClickListener(ClickHandler3(adapter, viewHolder, itemId))
        }
        // Load the next page once the bound position is close to the end of the list
        if (updateJob != null && getItemCount() - position <= maxPreload && state is ReadyPagingState) {
            // With 20 items and maxPreload 2, binding position 18 gives 20 - 18 = 2 and starts a
            // load. updateState moves state away from Ready, so later binds near the end start no
            // second load while that state holds.
            updateState(this)
        }
    }

    override fun onDetachedFromRecyclerView(view: RecyclerView) {
        recyclerRef.set(null)
    }

    /** The items were replaced: every row is bound again. */
    fun refreshEmptyState() {
        notifyDataSetChanged()
    }

    fun notifyRangeInserted(start: Int, count: Int) {
        notifyItemRangeInserted(start, count)
    }

    fun getItems(): List<*> {
        return items.value as List<*>
    }

    /**
     * Page 0 with a null or empty list gives Idle and no items. A null nextPage gives Idle with
     * the items. Otherwise a non-empty list stores nextPage and gives Ready, and an empty later
     * page gives Idle. Example: page 2, nextPage 3 and 20 items leave pendingCount at 3 and give
     * Ready. flag passes through unchanged.
     */
    fun createState(page: Int, nextPage: Int?, list: List<*>?, flag: Boolean): PagingResult {
        if (page == 0) {
            if (list == null || list.isEmpty()) {
                return PagingResult(IdlePagingState(), null, flag)
            }
        }
        if (nextPage == null) {
            return PagingResult(IdlePagingState(), list, flag)
        }
        return if (list != null && !list.isEmpty()) {
            pendingCount.set(nextPage)
            PagingResult(ReadyPagingState(), list, flag)
        } else {
            PagingResult(IdlePagingState(), list, flag)
        }
    }

    companion object {
        /** Starts again from page 0; its items replace the list. */
        @JvmStatic
        fun refresh(adapter: FishListAdapter) {
            // Both companion methods lock the adapter, so one call's state change and launch
            // cannot interleave with the other's.
            synchronized(adapter) {
                adapter.pendingCount.set(0)
                val next = LoadingPagingState()
                adapter.state = next
                CoroutineLauncher.launch(adapter.scope, null, LoadPageTask(adapter, next, 0, null), 3)
            }
        }

        @JvmStatic
        fun updateState(adapter: FishListAdapter) {
            synchronized(adapter) {
                val count = adapter.pendingCount.get()
                val next = if (count == 0) {
                    IdlePagingState()
                } else {
                    LoadingPagingState()
                }
                adapter.state = next
                CoroutineLauncher.launch(adapter.scope, null, LoadPageTask(adapter, next, count, null), 3)
            }
        }
    }
}
