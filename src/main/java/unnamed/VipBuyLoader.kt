/*
 * Loads VIP plans and benefits and builds the purchase screen from them. Plans are copied so that
 * only the first is preselected, shown in a spaced list, and wired to the purchase button. If
 * there are no plans, a fallback callback runs instead. Benefits are listed in either case, but a
 * null response ends early with neither list filled.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import android.view.View
import com.garneria.tide.network.Request
import com.garneria.tide.network.syncex
import com.garneria.tide.ui.activity.VipBuyActivity
import com.brivanex.R
import com.ixnenor.common.network.entity.unaryPlus

class VipBuyLoader(val activity: VipBuyActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()
        val info = +Request.api.getVips().syncex().data
        if (info == null) {
            activity.hideLoading()
            return
        }
        val vip = info.vip
        val fallback = ActivityCallback(activity, 20)
        // seeded with null, so only the first good starts out selected
        val goods = vip.scan(null as Good?) { previous, good ->
            val price = good.price
            var originalPrice = good.originalPrice
            // A price equal to the original price clears the original price, so no separate
            // original price is carried for that plan.
            if (price == originalPrice) {
                originalPrice = ""
            }
            // For example, three plans give [null, p1, p2, p3] from scan; p1 alone sees a null
            // previous and is selected, and filterNotNull drops the seed.
            Good(good.id, good.planType, good.title, price, originalPrice, "", previous == null)
        }.filterNotNull()
        // An empty list hides nothing and shows nothing, so the placeholder stays visible while
        // the fallback runs.
        if (goods.isNotEmpty()) {
            val placeholder = activity.requireBinding().placeholderView
            placeholder.visibility = View.GONE
            val goodsView = activity.requireBinding().goodsList
            goodsView.visibility = View.VISIBLE
            val panel = activity.requireBinding().goodsPanel
            panel.visibility = View.VISIBLE
            // This one spacing value sets both the gap in the decoration and the argument passed
            // to the adapter.
            val goodsSpacing = activity.resources.getDimensionPixelSize(R.dimen.dp_13)
            val goodsList = activity.requireBinding().goodsList
            val goodsDecoration = ListItemDecoration(activity, 0)
            goodsDecoration.thickness = goodsSpacing
            goodsDecoration.lastItemDecorated = false
            goodsDecoration.setDividerColor(0)
            goodsList.addItemDecoration(goodsDecoration)
            // The same mutable list instance goes to the adapter and to the purchase listener.
            val items = goods.toMutableList()
            activity.requireBinding().goodsList.adapter = VipGoodsAdapter(items, goodsSpacing)
            activity.requireBinding().purchaseButton.setOnClickListener(ListClickListener(13, items, activity))
        } else {
            fallback.invoke()
        }
        // Runs whether or not there were plans, so the benefits list is filled even on the
        // fallback path.
        val benefits = info.benefits
        val benefitSpacing = activity.resources.getDimensionPixelSize(R.dimen.dp_20)
        val rv = activity.requireBinding().benefitsList
        val benefitDecoration = ListItemDecoration(activity, 1)
        benefitDecoration.thickness = benefitSpacing
        benefitDecoration.lastItemDecorated = false
        benefitDecoration.setDividerColor(0)
        rv.addItemDecoration(benefitDecoration)
        activity.requireBinding().benefitsList.adapter = BenefitAdapter(benefits)
        activity.hideLoading()
    }
}
