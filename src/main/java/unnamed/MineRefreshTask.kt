/*
 * Kind 0 refreshes the repository's primary store; every other kind reloads the secondary store.
 */
package unnamed

public class MineRefreshTask(private val repository: DataRepository, private val kind: Int) {
    public suspend operator fun invoke() {
        when (kind) {
            0 -> repository.dataSource.primaryStore.refresh()
            else -> repository.dataSource.secondaryStore.reload()
        }
    }
}
