package unnamed

import androidx.fragment.app.Fragment
import com.garneria.tide.network.Collect
import com.brivanex.R

/** The places offered in a widget preview, with the one the widget shows now marked. */
object PreviewChoices {

    /**
     * The saved location first, then each favourite marker of [items]. The entry whose id is
     * [selectedId] is marked; when no favourite has that id (none chosen, or it was deleted since)
     * the saved location is.
     */
    @JvmStatic
    fun build(fragment: Fragment, items: List<*>?, selectedId: String?): List<ChooseWrapper> {
        val markers = items.orEmpty().filterIsInstance<Collect.Marker>()
        val saved = AppPreferences.get().getString("LastLocationName", null)
            ?: fragment.getString(R.string.widget_saved_location)
        val found = markers.any { it.id == selectedId }
        return listOf(ChooseWrapper(PreviewItem(saved, null), !found)) +
            markers.map { ChooseWrapper(PreviewItem(it.name, it.id), it.id == selectedId) }
    }
}
