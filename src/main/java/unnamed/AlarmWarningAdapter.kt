/*
 * Each row is a holder whose three views are looked up once when the row is inflated. A bind then
 * fills them from the warning at that position. A null warning leaves both texts empty, since
 * setText(null) shows nothing.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garneria.tide.network.AlarmWarning
import com.brivanex.R

/** The rows of the alarm warning sheet: icon, headline and description of each warning. */
class AlarmWarningAdapter(private val warnings: List<AlarmWarning?>) :
    RecyclerView.Adapter<AlarmWarningAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws instead of returning null, so a row layout without these ids
         * fails as soon as the row is created.
         */
        val icon: ImageView = ViewCompat.requireViewById(view, R.id.warning_icon)
        val headline: TextView = ViewCompat.requireViewById(view, R.id.warning_headline)
        val description: TextView = ViewCompat.requireViewById(view, R.id.warning_description)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.layout_alarm_warning_item, parent, false))

    override fun getItemCount(): Int = warnings.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val warning = warnings[position]
        holder.headline.text = warning?.headline
        holder.description.text = warning?.description
        // into() replaces any earlier request on the same ImageView, so a recycled row does not
        // keep the previous warning's icon once its load is started.
        Glide.with(holder.icon).load(warning?.icon).into(holder.icon)
    }
}
