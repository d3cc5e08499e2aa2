package unnamed

/**
 * Paging state of a FishListAdapter: initial (nothing asked yet), loading, ready (a next page is
 * waiting in pendingCount) or idle (no further page).
 */
sealed class PagingState

class InitialPagingState : PagingState()

class IdlePagingState : PagingState()

class LoadingPagingState : PagingState()

class ReadyPagingState : PagingState()

/** One loaded page as the loader returns it: the next page number (null on the last) and the items. */
class PageResult(val nextPage: Int?, val items: List<*>?)

/** The state a loaded page leaves paging in, with its items; replace is set for the first page. */
class PagingResult(
    @JvmField val state: PagingState,
    @JvmField val items: List<*>?,
    @JvmField val replace: Boolean
)
