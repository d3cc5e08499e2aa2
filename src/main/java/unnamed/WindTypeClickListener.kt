package unnamed

import android.view.View
import android.widget.PopupWindow
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.ui.fragment.WindHeightPresenter

/**
 * A row of the wind height popup (kind 0 the first list, 1 the second): closes the popup and
 * hands the row's height to [presenter], which shows it to VIP users and sends others to the
 * purchase screen.
 */
class WindTypeClickListener(
    val window: PopupWindow,
    val presenter: WindHeightPresenter,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        window.dismiss()
        presenter.onVipCheck(view.id, getCurrentUserInfo()?.isVip == 1)
    }
}
