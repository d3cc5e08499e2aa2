/*
 * Replaces the table's content under the fragment's loader mutex. It shows or hides the top and
 * bottom views together and installs a new adapter built from the hour entries and tide source. It
 * then optionally scrolls the list.
 */
package com.garneria.tide.ui.fragment

import androidx.core.view.isVisible
import com.garneria.tide.utils.TidesIMPL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class TableFragmentUpdateLambda(
    private val tableFragment: HomeFragment2.TableFragment,
    private val showContent: Boolean,
    private val sourceItems: List<HourEntry>,
    private val tidesSource: TidesIMPL?,
    private val scrollPosition: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * This holds the loader lock that the refresh lambda also takes, so a pending refresh runs
     * only after the new adapter is in place.
     */
    override suspend fun invoke(scope: CoroutineScope) = tableFragment.loader.withLock {
        tableFragment.binding.run {
            topView.isVisible = showContent
            bottomView.isVisible = showContent
            // Setting a fresh adapter resets the list's position, which is why the scroll step
            // comes after it.
            list.adapter = WindWaveTableAdapter(list, sourceItems, tidesSource)
            // A negative position means there is nothing to scroll to
            if (scrollPosition > -1) {
                list.scrollToPosition(scrollPosition)
            }
        }
    }

}
