package unnamed

import android.content.Context
import com.garneria.tide.ui.activity.VipBuyActivity

/**
 * One function object for two uses of a context, picked by kind: kind 0 names the compass
 * direction of a wind or swell bearing in degrees (the wind table's direction texts), kind 2 is
 * the click of the VIP placeholder's action button and opens the purchase screen.
 */
class DirectionLabeler(@JvmField val context: Context, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> {
            context.startActivity(ScreenHelper.createIntent(context, VipBuyActivity::class.java, null, 6))
            Unit
        }
        else -> context.getString(CompassDirection.fromDegree((p1 as Number).toDouble()).nameRes)
    }
}
