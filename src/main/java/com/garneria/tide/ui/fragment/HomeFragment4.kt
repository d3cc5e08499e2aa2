/*
 * Shows a home tab that renders tidal and microbe data for VIP users and a VIP placeholder for
 * everyone else. The root view gets bottom padding equal to the host activity's dock bar height
 * plus its bottom margin, applied at once if the dock is already laid out or else by a one-shot
 * layout listener. showFragmentForDate picks a date key and puts a tidal list, a microbe view or
 * an empty view into frame_layout as a child fragment. Compass updates arrive through the
 * ExponentHeaderListener callback.
 */
package com.garneria.tide.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.network.getCurrentUserInfo
import com.garneria.tide.ui.activity.HomeActivity
import com.brivanex.R
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import unnamed.ExponentHeaderListener
import unnamed.MicrobesBinding
import unnamed.EmptyBinding
import unnamed.TidalBinding
import org.greenrobot.eventbus.Subscribe
import unnamed.UnitChangeEvent
import unnamed.MainFragmentBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.ScreenHelper
import unnamed.renderTidalData
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.LinkedHashMap

class HomeFragment4 : BaseBindingFragment<MainFragmentBinding>(), ExponentHeaderListener {
    override fun getLayoutId(): Int =
        R.layout.fragment_home_4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast throws if the host is not a HomeActivity, and the !! throws if the activity has
        // no dock bar view.
        val bottomDock = (requireActivity() as HomeActivity).findViewById<View>(R.id.bottom_docker_bar)!!
        // measuredHeight is only reliable once the dock has been laid out with no layout pending.
        // For example, a 56px dock with an 8px bottom margin gives 64px of bottom padding.
        if (bottomDock.isLaidOut && !bottomDock.isLayoutRequested) {
            val layoutParams = bottomDock.layoutParams as ViewGroup.MarginLayoutParams
            binding.root.setPadding(
                binding.root.paddingLeft,
                binding.root.paddingTop,
                binding.root.paddingRight,
                bottomDock.measuredHeight + layoutParams.bottomMargin
            )
        } else {
            // Apply the bottom padding once the dock bar has been laid out
            bottomDock.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so the padding is set only on the first
                    // layout.
                    v.removeOnLayoutChangeListener(this)
                    val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        binding.root.paddingTop,
                        binding.root.paddingRight,
                        v.measuredHeight + layoutParams.bottomMargin
                    )
                }
            })
        }

        val vipInfo = getCurrentUserInfo()
        // Only an isVip of exactly 1 counts; null user info or any other value takes the
        // placeholder branch.
        if (vipInfo?.isVip == 1) {
            // tidal and microbes are read before launching, and lifecycleScope cancels the render
            // if this fragment is destroyed.
            val pendingState = (requireActivity() as HomeActivity).pendingState2
            val tidal = pendingState.tidal
            val microbes = pendingState.microbes
            lifecycleScope.launch {
                renderTidalData(this@HomeFragment4, tidal, microbes)
            }
        } else {
            // 日历不可用
            binding.calendarLayout.visibility = View.GONE
            // 显示 vip 占位
            binding.emptyWrapper.root.visibility = View.VISIBLE
            ScreenHelper.showVipPlaceholder(
                binding.emptyWrapper,
                R.drawable.logo_vip_place_holder,
                R.string.vip_place_holder_text_tidal_microbes_1,
                R.string.vip_place_holder_text_tidal_microbes_2)
        }
    }

    /**
     * The id chooses which map is read; an id other than tidal or microbes commits a transaction
     * with no change.
     */
    fun showFragmentForDate(
        srcDate: Date, id: Int,
        tidalMap: LinkedHashMap<String, List<*>>,
        microbesMap: LinkedHashMap<String, List<*>>
    ) {
        val gCal = GregorianCalendar()
        gCal.time = srcDate
        // Calendar.MONTH is zero-based and nothing is zero-padded, so the fifth of March becomes
        // year-2-5. The map keys must use this same format or every lookup misses.
        val dateStr =
            "${gCal.get(Calendar.YEAR)}-${gCal.get(Calendar.MONTH)}-${gCal.get(Calendar.DAY_OF_MONTH)}"
        val transaction = childFragmentManager.beginTransaction()
        if (id == R.id.tidal) {
            val list = tidalMap[dateStr]
            // Only a missing key falls back to the empty view; a present but empty list still
            // builds a TidalFragment.
            val fragment = if (list != null) {
                TidalFragment(list)
            } else {
                HomeFragment4Empty()
            }
            transaction.replace(R.id.frame_layout, fragment)
        } else if (id == R.id.microbes) {
            val list = microbesMap[dateStr]
            val fragment = if (list != null) {
                MicrobesFragment(list)
            } else {
                HomeFragment4Empty()
            }
            transaction.replace(R.id.frame_layout, fragment)
        }
        // Allowing state loss lets the swap commit even after state has been saved, though the
        // change may not survive a restore.
        transaction.commitAllowingStateLoss()
    }

    override fun onCompassChanged(angle: Float, indicator: CharSequence?) {
        // The fragment's current visibility is passed along with the angle.
        binding.compassView.setDirection(angle, isVisible)
        // A null indicator keeps the previous direction text.
        if (indicator != null) {
            binding.directionText.text = indicator
        }
    }

    class TidalFragment(val tidalList: List<*>) : BaseBindingFragment<TidalBinding>() {
        override fun getLayoutId(): Int =
            R.layout.fragment_home_tidal

        /**
         * Registration lasts from view creation until the view is destroyed.
         */
        override fun onDestroyView() {
            super.onDestroyView()
            EventBus.getDefault().unregister(this)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onUnitChange(e: UnitChangeEvent) {
            // Only temperature unit changes trigger a refresh. A full rebind makes the rows redraw
            // with the new unit, and a missing adapter makes this a no-op.
            if ("TemperatureUnit" in e.units) {
                binding.tidalRecycler.adapter?.notifyDataSetChanged()
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.tidalRecycler.adapter = TidalAdapter(tidalList)
            // Registration comes after the adapter is set, so an event delivered on the main
            // thread always finds the adapter in place.
            EventBus.getDefault().register(this)
        }
    }

    class MicrobesFragment(val microbeList: List<*>) :
        BaseBindingFragment<MicrobesBinding>() {
        override fun getLayoutId(): Int =
            R.layout.fragment_home_microbes

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Both recyclers are built from the same list, and each scroll listener is given this
            // fragment.
            binding.leftRecycler.adapter = MicrobesLeftAdapter(microbeList)
            binding.rightRecycler.adapter = MicrobesRightAdapter(microbeList)

            binding.leftRecycler.addOnScrollListener(LeftMicrobesScrollListener(this))
            binding.rightRecycler.addOnScrollListener(RightMicrobesScrollListener(this))
        }
    }

    class HomeFragment4Empty : BaseBindingFragment<EmptyBinding>() {
        override fun getLayoutId(): Int =
            R.layout.fragment_home_4_empty

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Mask 8: no action button, no callback.
            ScreenHelper.showEmptyView(
                binding.emptyWrapper,
                R.drawable.logo_microbes_empty,
                R.string.this_time_no_data, null, 8)
        }
    }
}
