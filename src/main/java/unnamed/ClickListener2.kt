package unnamed

import android.content.Context
import android.view.View
import com.brivanex.R
import com.garneria.tide.network.Collect

/**
 * The clicks of [TideInfoAdapter]'s row (the device position's tides): the row opens the forecast of
 * the position (latitude, longitude in the adapter's offsets) through the adapter's callback, as
 * CurrentPointHandler's row does; the alarm button shows the position's alerts in the alarm warning sheet.
 */
class ClickListener2 private constructor(
    private val adapter: TideInfoAdapter,
    private val context: Context,
    private val showAlerts: Boolean
) : View.OnClickListener {

    constructor(adapter: TideInfoAdapter, context: Context) : this(adapter, context, false)

    constructor(context: Context, adapter: TideInfoAdapter) : this(adapter, context, true)

    override fun onClick(v: View?) {
        if (showAlerts) {
            ActionSheetDialog(context, adapter.alerts).show()
        } else {
            adapter.callback.invoke(
                Collect.MapTidePoint(
                    title = context.getString(R.string.widget_saved_location),
                    lat = adapter.offsets[0], lng = adapter.offsets[1]
                )
            )
        }
    }
}
