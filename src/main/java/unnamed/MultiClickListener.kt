package unnamed

import android.view.View
import android.widget.CompoundButton
import com.garneria.tide.ui.activity.TideCalendarActivity

/** Click listener whose body kind picks; the arguments are of the types that body casts to. */
class MultiClickListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                // The tide calendar options go back to their defaults (tide times only). The
                // change listener is taken off while the switches are set and bound again after,
                // so the defaults are saved once.
                val bindListeners = first as (Any?) -> Any?
                val binding = second as PopupTideCalendarOptionBinding
                val listener = third as CompoundButton.OnCheckedChangeListener
                val activity = fourth as TideCalendarActivity
                binding.firstOption.setOnCheckedChangeListener(null)
                binding.secondOption.setOnCheckedChangeListener(null)
                binding.thirdOption.setOnCheckedChangeListener(null)
                binding.firstOption.isChecked = false
                binding.secondOption.isChecked = true
                binding.thirdOption.isChecked = false
                bindListeners(listener)
                activity.saveDisplayOptions(false, true, false)
            }
        }
    }
}
