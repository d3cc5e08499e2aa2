package unnamed

import com.garneria.tide.ui.activity.MineActivity

public class MineActivityDataLoader(
    private val activity: MineActivity,
    private val coordinates: DoubleArray?,
    private val kind: Int,
) {
    /**
     * Kinds 0 and 2 both load the favourites. Kind 1 builds the location section and other kinds
     * the nearby places, both passing true (the location permission is granted).
     */
    public suspend operator fun invoke(): Any? =
        when (kind) {
            0 -> MineActivity.buildFavoritesSection(activity, coordinates)
            1 -> MineActivity.buildLocationSection(activity, true, coordinates)
            2 -> MineActivity.buildFavoritesSection(activity, coordinates)
            else -> MineActivity.buildRecentSection(activity, true, coordinates)
        }
}
