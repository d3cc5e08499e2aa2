package unnamed

import com.garneria.tide.ui.activity.MapSearchActivity

/**
 * MapSearchActivity's lazy values by [kind]: 10 is the point the search is made around, the
 * map's centre that MapActivity hands over as [latitude, longitude] in "TAG1" (null without it).
 */
class SearchLazyInit<T>(val activity: MapSearchActivity, val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = activity.intent.getDoubleArrayExtra("TAG1") as T
}
