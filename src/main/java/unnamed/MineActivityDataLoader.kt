package unnamed

import com.garneria.tide.ui.activity.MineActivity

public class MineActivityDataLoader(
    private val activity: MineActivity,
    private val coordinates: DoubleArray,
    private val kind: Int,
) {
    /**
     * Kinds 0 and 2 both load. Kind 1 refreshes and other kinds reload, both passing true.
     */
    public suspend operator fun invoke(): Any? =
        when (kind) {
            0 -> MineActivity.loadData(activity, coordinates)
            1 -> MineActivity.refreshData(activity, true, coordinates)
            2 -> MineActivity.loadData(activity, coordinates)
            else -> MineActivity.reloadData(activity, true, coordinates)
        }
}
