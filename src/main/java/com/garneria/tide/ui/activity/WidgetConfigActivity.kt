/*
 * Hosts the widget configuration screen: a toolbar, a tide/wind tab group and two preview
 * fragments added to one container. Each fragment fills a large and a small sample widget with
 * fixed values, then releases its loadingLock, a mutex created locked so that the selectors which
 * lock it bind real place data only after the views exist. The launch intent supplies the widget
 * id and an optional preset tab that locks the tab group. After the first layout the activity
 * checks a tab and launches WidgetPreviewLoadTask, and any finish reports RESULT_OK with the
 * widget id.
 */
package com.garneria.tide.ui.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.garneria.tide.base.BaseBindingFragment
import com.garneria.tide.utils.LengthUnit
import com.garneria.tide.utils.SpeedUnit
import com.brivanex.R
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.sync.Mutex
import androidx.viewbinding.ViewBindings
import unnamed.BaseBindingActivity
import unnamed.CompassDirection
import unnamed.FloatFormatter
import unnamed.LaunchUtils
import unnamed.MultiLambda
import unnamed.PreviewItem
import unnamed.TideMath
import unnamed.TimeFormats
import unnamed.WeatherPanelBinding
import unnamed.WidgetConfigBinding
import unnamed.WidgetPreviewLoadTask
import unnamed.WindPanelBinding

class WidgetConfigActivity : BaseBindingActivity<WidgetConfigBinding>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Each lazy reads its extra from the launch intent once, on first access.
     */
    val tabIdLazy = lazy(::tabId)
    val appWidgetIdLazy = lazy(::appWidgetId)
    val presetIdLazy = lazy(::getPresetWidgetId)

    private fun tabId(): Int {
        // A missing "tide" extra counts as true, so the tide tab is the default.
        val isTide = intent.getBooleanExtra("tide", true)
        return if (isTide) {
            R.id.tab_tide
        } else {
            R.id.tab_wind
        }
    }

    /**
     * INVALID_APPWIDGET_ID comes back when no widget id was sent; finish still returns whatever is
     * read here.
     */
    private fun appWidgetId(): Int =
        intent.getIntExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        )

    /**
     * -1 means no preset; otherwise onCreate passes the value to RadioGroup.check, so a preset
     * must be a tab button's view id.
     */
    fun getPresetWidgetId(): Int =
        intent.getIntExtra("presetWidgetId", -1)

    override fun getLayoutResId(): Int = R.layout.activity_widget_config
    val tideFragment = TideFragment()
    val windFragment = WindFragment()

    /**
     * Cached through presetIdLazy, unlike getPresetWidgetId, which rereads the intent on every
     * call.
     */
    fun presetId(): Int = presetIdLazy.value

    /**
     * Shows a large and a small tide widget preview filled with fixed sample values; bindPreview
     * later replaces only the place names.
     */
    class TideFragment : BaseBindingFragment<WeatherPanelBinding>() {
        override fun getLayoutId(): Int {
            return R.layout.fragment_widget_tide_preview
        }

        /**
         * Created locked; onViewCreated unlocks it once the views are filled, and
         * TideWidgetSelector locks it to wait for that moment.
         */
        val loadingLock = Mutex(true)

        /**
         * Writes the place label into the picker text and both previews, and keeps the item itself
         * in the picker's tag.
         */
        fun bindPreview(item: PreviewItem) {
            val name = item.label
            binding.placeText.text = name
            binding.placeText.tag = item

            binding.panelBinding.locationText.text = name

            val locationBinding = binding.locationBinding
            (locationBinding.locationText as TextView).text = name
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            binding.panelBinding.statusView.visibility = View.GONE
            binding.panelBinding.detailView.visibility = View.GONE

            binding.largeWrapper.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.widget_preview_large)
            )
            binding.panelBinding.tideIcon.setImageResource(R.drawable.ic_tide_rise)

            binding.panelBinding.typeText.text = getString(R.string.constituent_tide_type_format, "8")
            binding.panelBinding.airTempText.text = "24°"

            // Both display strings are built once and reused by the small preview below.
            val waveHighInM = SpeedUnit.M_S.display(requireContext(), 5.2)
            binding.panelBinding.speedText.text = waveHighInM

            val averageValueInM =
                LengthUnit.M.display(requireContext(), TideMath.round(1.5))
            binding.panelBinding.heightText.text = averageValueInM
            binding.panelBinding.waterTempText.text = "18°"

            binding.panelBinding.curveImage.setImageResource(R.drawable.bg_widget_large_curve)

            val locationDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_widget_location)
            // setCompoundDrawables draws with the drawable's current bounds, so they are set to
            // the intrinsic size first; without them the icon would have zero size.
            locationDrawable?.setBounds(
                0, 0,
                locationDrawable.intrinsicWidth, locationDrawable.intrinsicHeight
            )

            with(binding.panelBinding.locationText) {
                setCompoundDrawables(locationDrawable, null, null, null)
            }

            (binding.locationBinding.infoLayout as LinearLayout).visibility = View.GONE
            (binding.locationBinding.statusLayout as RelativeLayout).visibility = View.GONE

            binding.smallWrapper.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.widget_preview_small)
            )
            (binding.locationBinding.heightText as TextView).text = averageValueInM

            (binding.locationBinding.speedText as TextView).text = waveHighInM
            (binding.locationBinding.curveImage as ImageView).setImageResource(R.drawable.bg_widget_small_curve)

            with(binding.locationBinding.locationText as TextView) {
                setCompoundDrawables(locationDrawable, null, null, null)
            }

            // Releasing the lock last lets a waiting TideWidgetSelector bind a place only after
            // every view above is set.
            loadingLock.unlock(null)
        }
    }

    /**
     * Shows a large and a small wind widget preview with fixed sample values, including a list of
     * wind rows in each.
     */
    class WindFragment : BaseBindingFragment<WindPanelBinding>() {
        override fun getLayoutId(): Int {
            return R.layout.fragment_widget_wind_preview
        }

        /**
         * Same locking contract as TideFragment.loadingLock, waited on by WindWidgetSelector.
         */
        val loadingLock = Mutex(true)

        /**
         * Inflates size rows into layout, each with a time label, fixed wind 9.0 and gust 11.0
         * readings and an angle icon; a row lacking any required child throws NullPointerException
         * naming that child.
         */
        fun addWindItems(layout: LinearLayout, size: Int) {
            (0 until size).map {
                // every other hour, starting two hours ahead
                val hour = (it * 2).toLong() % 1.days.inWholeHours + 2L
                // attachToRoot is false so the row takes layout's params but is attached only by
                // addView below, once filled.
                val itemView = layoutInflater.inflate(
                    R.layout.widget_wind_large_item, layout,
                    false
                )
                // missingId follows each lookup so the exception names the first absent child,
                // checked in the order angle, gust, time, wind.
                var missingId = R.id.angle
                val angle = ViewBindings.findChildViewById(itemView, R.id.angle) as ImageView?
                if (angle != null) {
                    missingId = R.id.gust
                    val gustText = ViewBindings.findChildViewById(itemView, R.id.gust) as TextView?
                    if (gustText != null) {
                        missingId = R.id.time
                        val timeText = ViewBindings.findChildViewById(itemView, R.id.time) as TextView?
                        if (timeText != null) {
                            missingId = R.id.wind
                            val windText = ViewBindings.findChildViewById(itemView, R.id.wind) as TextView?
                            if (windText != null) {
                                val root = itemView as LinearLayout
                                // hour = (index * 2) % 24 + 2: index 0 gives 2, index 5 gives 12,
                                // index 11 gives 24 and index 12 wraps back to 2.
                                timeText.text = TimeFormats.timeString(hour)
                                windText.text = TideMath.roundValue(SpeedUnit.KM_H.unitValue(9.0)).toString()
                                val windColor = TideMath.windLevel(9.0).color
                                // Alpha 127 of 255 gives the wind level's colour at about half
                                // opacity, keeping its RGB channels.
                                windText.setBackgroundColor(
                                    Color.argb(
                                        127,
                                        Color.red(windColor),
                                        Color.green(windColor),
                                        Color.blue(windColor)
                                    )
                                )
                                gustText.text = TideMath.roundValue(SpeedUnit.KM_H.unitValue(11.0)).toString()
                                angle.setImageResource(R.drawable.ic_widget_angle)
                                layout.addView(root)
                                // Moves on to the next row.
                                return@map
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(itemView.resources.getResourceName(missingId))
                )
            }
        }

        /**
         * Mirrors TideFragment.bindPreview for the two wind previews.
         */
        fun bindPreview(item: PreviewItem) {
            val name = item.label
            binding.placeText.text = name
            binding.placeText.tag = item

            (binding.panelBinding.locationText as TextView).text = name
            (binding.locationBinding.locationText as TextView).text = name
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val context = requireContext()
            (binding.panelBinding.statusLayout as RelativeLayout).visibility = View.GONE

            binding.largeWrapper.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.widget_preview_large)
            )
            val locationDrawable = ContextCompat.getDrawable(context, R.drawable.ic_widget_location)
            locationDrawable?.setBounds(
                0, 0,
                locationDrawable.intrinsicWidth, locationDrawable.intrinsicHeight
            )
            (binding.panelBinding.locationText as TextView).setCompoundDrawables(locationDrawable, null, null, null)

            (binding.panelBinding.speedText as TextView).text = "5"
            // unit and directionTextRes are resolved once and reused by the small preview below.
            val unit = SpeedUnit.KM_H
            (binding.panelBinding.unitText as TextView).setText(unit.unit(context))
            (binding.panelBinding.angleIcon as ImageView).setImageResource(R.drawable.ic_widget_angle)
            val directionTextRes = CompassDirection.fromDegree(0.0).nameRes
            (binding.panelBinding.directionText as TextView).setText(directionTextRes)

            (binding.panelBinding.temperatureText as TextView).text = "18°"
            (binding.panelBinding.weatherIcon as ImageView).setImageResource(R.drawable.ic_weather_type_1)

            // Row counts for the two previews come from separate integer resources.
            addWindItems(
                binding.panelBinding.itemsLayout as LinearLayout,
                context.resources.getInteger(R.integer.widget_wind_large_item_count)
            )

            (binding.locationBinding.statusLayout as RelativeLayout).visibility = View.GONE
            binding.smallWrapper.startAnimation(
                AnimationUtils.loadAnimation(context, R.anim.widget_preview_small)
            )
            (binding.locationBinding.locationText as TextView).setCompoundDrawables(locationDrawable, null, null, null)
            (binding.locationBinding.speedText as TextView).text = "5"
            (binding.locationBinding.unitText as TextView).setText(unit.unit(context))
            (binding.locationBinding.angleIcon as ImageView).setImageResource(R.drawable.ic_widget_angle)
            (binding.locationBinding.directionText as TextView).setText(directionTextRes)

            addWindItems(
                binding.locationBinding.itemsLayout as LinearLayout,
                context.resources.getInteger(R.integer.widget_wind_small_item_count)
            )

            // Unlocked last so WindWidgetSelector binds a place only after both previews and their
            // rows exist.
            loadingLock.unlock(null)
        }
    }

    /**
     * Any call to finish, including the toolbar back button, reports RESULT_OK with the widget id
     * from the launch intent, or INVALID_APPWIDGET_ID when none was sent.
     */
    override fun finish() {
        setResult(
            RESULT_OK,
            Intent().apply {
                val id = appWidgetIdLazy.value
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            }
        )
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Touching both lazies here reads the widget id and preset from the intent during
        // onCreate, before any later use.
        appWidgetIdLazy.value
        presetId()
        binding.toolbar.backButton.setImageResource(R.drawable.ic_back)
        binding.toolbar.titleText.setText(R.string.widget_settings)
        binding.toolbar.backButton.setOnClickListener {
            finish()
        }
        binding.toolbar.actionButton.setImageResource(R.drawable.ic_question_2)
        binding.toolbar.actionButton.setOnClickListener {
            startActivity(Intent(this, WidgetHelpActivity::class.java))
        }
        // Save stores both tabs' places for the widgets, redraws them and finishes (MultiLambda 25).
        findViewById<View>(R.id.save)!!.setOnClickListener { FloatFormatter.dispatch(3, it, MultiLambda(this, 25)) }
        // Both fragments go into the same frame_layout container; commitAllowingStateLoss does not
        // throw if state was already saved.
        supportFragmentManager.beginTransaction()
            .add(R.id.frame_layout, tideFragment)
            .add(R.id.frame_layout, windFragment)
            .commitAllowingStateLoss()
        // Tab setup waits for the root view's first layout; doOnLayout runs its block once.
        binding.layoutRoot.doOnLayout {
            // The listener is set before check so the initial check below reaches it.
            binding.tabGroup
                .setOnCheckedChangeListener(WidgetTabCheckListener(this))

            if (presetId() > -1) {
                // With a preset, the group and both tabs are disabled, so the user cannot switch
                // away from the preset tab.
                binding.tabGroup.isEnabled = false
                binding.tideTab.isEnabled = false
                binding.windTab.isEnabled = false
                binding.tabGroup.check(presetId())
            } else {
                binding.tabGroup
                    .check(binding.tideTab.id)
            }

            // Preview data starts loading only after a tab has been checked.
            LaunchUtils.launch(this, WidgetPreviewLoadTask(this))
        }
    }
}
