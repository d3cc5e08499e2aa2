/*
 * Redraws every row of the table list's current adapter, if one is set, while holding the
 * fragment's loader mutex.
 */
package com.garneria.tide.ui.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class TableAdapterRefreshLambda(
    private val fragment: HomeFragment2.TableFragment,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This takes the same lock as the table update, so a refresh cannot run while the adapter is
     * being replaced.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.loader.withLock {
        val check = fragment.binding.list.adapter
        check?.notifyDataSetChanged()
        Unit
    }

}
