package unnamed

import android.app.Activity
import android.content.Intent
import android.view.View
import com.garneria.tide.ui.activity.MapActivity

/**
 * Opens the map from [activity], with [params] as string extras (the position, "lat" and "lng",
 * when one is known). [kind] tells the buttons that hold it apart; Mine's map button is 10.
 */
class MapOpenListener(val kind: Int, val activity: Activity, val params: Map<String, String>) : View.OnClickListener {
    override fun onClick(view: View) {
        val intent = Intent(activity, MapActivity::class.java)
        params.forEach { (key, value) -> intent.putExtra(key, value) }
        activity.startActivity(intent)
    }
}
