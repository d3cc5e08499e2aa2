package unnamed

import android.widget.TextView
import com.brivanex.R
import com.garneria.tide.network.Collect
import java.util.Locale

/** Shows the point's name and its latitude and longitude in the title of HomeActivity. */
class PointTitleBinder(binding: ActivityHomeBinding, point: Collect.MapTidePoint) {
    init {
        val root = binding.root
        root.findViewById<TextView>(R.id.tide_name)?.text = point.title
        root.findViewById<TextView>(R.id.lat_lng)?.text = String.format(Locale.US, "%.4f, %.4f", point.lat, point.lng)
    }
}
