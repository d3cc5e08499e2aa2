/*
 * Parameter settings screen: onCreate fills each row's text from stored preferences, AppSettings
 * or DatumLabels and attaches a click listener to each row. showPopupMenu lets callers show a
 * choice menu below a row, while showWeatherModel and showTideSpeedType turn stored integers into
 * labels and can be called again after a choice changes. Datum changes arrive as DatumEvent
 * through EventBus and replace the datum label. The subscription runs from the register call in
 * onCreate to the unregister call in onDestroy.
 */
package com.garneria.tide.ui.activity

import unnamed.AppSettings
import androidx.databinding.ViewDataBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import com.brivanex.R

import org.greenrobot.eventbus.ThreadMode

import unnamed.ActionClickListener
import unnamed.ActivityParameterSettingsBinding
import unnamed.AppPreferences
import unnamed.BaseBindingActivity
import unnamed.ClickAction
import unnamed.DataBindingBase
import unnamed.DatePickerUtil
import unnamed.DatumEvent
import unnamed.DatumLabels
import org.greenrobot.eventbus.EventBus
import unnamed.ParameterPopupClickListener
import org.greenrobot.eventbus.Subscribe

class ParameterSettingsActivity : BaseBindingActivity<ViewDataBinding>() {

    companion object{const val ZERO = 0}

    override fun getLayoutId(): Int = R.layout.activity_parameter_settings

    /**
     * 在锚点视图下方弹出选择菜单
     */
    fun showPopupMenu(bd:DataBindingBase,v: View, handler:View.OnClickListener) {
        // The root of bd becomes the popup's content, and the menu items are looked up inside it.
        val root =bd.root// window view
        // The final true makes the window focusable, so it takes key events, and with the
        // background set below, an outside touch or back press dismisses it.
        val popupWindow = PopupWindow(root,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true)
        // Handle outside touch events(触摸弹窗外部处理显示状态)
        popupWindow.isTouchable = true
        // Set a transparent background so that touches outside the pop-up window are handled.
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val location = IntArray(2)
        // getLocationOnScreen fills [x, y] in absolute screen pixels, counted from the top-left of
        // the display.
        v.getLocationOnScreen(location)
        // A MeasureSpec of 0 means UNSPECIFIED mode, letting the menu measure at its natural
        // wrap-content size.
        root.measure(ZERO, ZERO)
        // For an anchor whose top is at y=500 and whose measured height is 120, the popup is
        // placed at y=620.
        val anchorViewTopY = location[1]//在全屏幕的位置 x,y
        // top y = anchorView.top y+ anchorView height
        val anchorViewBottomY = anchorViewTopY + v.measuredHeight
        // Handle item click events(条目点击事件)
        val clickAction = ClickAction(12, popupWindow, handler)
        // The menu layout must contain a ViewGroup with id menus, or !! throws. Each direct child
        // shares one ClickAction that holds the popup and the caller's handler.
        val menus: ViewGroup = root.findViewById<ViewGroup>(R.id.menus)!!
        // getChildAt returns null only for an index outside 0 until childCount, so the throw is
        // not reached while these loop bounds hold.
        for (i in 0 until menus.childCount){
            (menus.getChildAt(i)?:throw IndexOutOfBoundsException()).setOnClickListener(clickAction)
        }
        // Show popup(显示弹窗)
        (getBinding() as ActivityParameterSettingsBinding).root.let {
            // With TOP|RIGHT gravity, the x offset of 30 counts from the right edge and y from the
            // top. The menu's right side therefore sits 30px in from the right, just below the
            // anchor. The activity's own root only supplies the window token.
            popupWindow.showAtLocation(it,Gravity.TOP or Gravity.RIGHT,30, anchorViewBottomY)
        }
    }

    /**
     * Maps the stored tide speed type: 1 shows tidal_current and 2 shows fluctuation. Any other
     * value leaves the current text unchanged.
     */
    fun showTideSpeedType(n:Int){
        val si = when(n){
            1-> R.string.tidal_current
            2->R.string.fluctuation
            else->null
        }
        si?.let { (getBinding() as ActivityParameterSettingsBinding).tideSpeedTypeText.setText(it) }
    }

    /**
     * Weather model 0 shows gfs_25 and 1 shows ecm_wf_9. Other values skip the update and keep
     * whatever text the view already has. A missing weather_model preference reads as 0.
     */
    fun showWeatherModel(n:Int) {
        val si = when (n) {
            0 -> R.string.gfs_25
            1 -> R.string.ecm_wf_9
            else -> null
        }
        si?.let { (getBinding() as ActivityParameterSettingsBinding).weatherModelText.setText(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getBinding() as ActivityParameterSettingsBinding).toolbar.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener(ParameterPopupClickListener(this@ParameterSettingsActivity, 0))
        }
        (getBinding() as ActivityParameterSettingsBinding).toolbar.actionButton.apply {
            setImageResource(R.drawable.ic_question_2)
            setOnClickListener(ActionClickListener(9))
        }
        (getBinding() as ActivityParameterSettingsBinding).toolbar.titleText.setText(R.string.parameter_settings)
        // EventBus requires at least one @Subscribe method to register, which onDatumEvent
        // provides. It throws if the same instance registers twice, so this call must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        /**
         * Weather model
         */
        showWeatherModel(AppPreferences.get().getInt("weather_model", 0))
        (getBinding() as ActivityParameterSettingsBinding).weatherModelLayout.setOnClickListener(ParameterPopupClickListener(this,2))
        /**
         * 基准面
         */
        val mode = DatePickerUtil.getDatumMode()
        // labels() is looked up by the datum mode; a mode without a label leaves datumText at its
        // layout text.
        DatumLabels.labels()[mode]?.let { (getBinding() as ActivityParameterSettingsBinding).datumText.setText(it) }

        (getBinding() as ActivityParameterSettingsBinding).datumLayout.setOnClickListener(ActionClickListener(10))
        // A missing tide_speed_type preference defaults to 2, so the row starts as fluctuation.
        showTideSpeedType(AppPreferences.get().getInt("tide_speed_type", 2))
        (getBinding() as ActivityParameterSettingsBinding).tideSpeedTypeLayout.setOnClickListener(ParameterPopupClickListener(this,3))
        /**
         * 长度单位
         */
        (getBinding() as ActivityParameterSettingsBinding).lengthUnitText.setText(AppSettings.getLengthUnit().unit(this))
        (getBinding() as ActivityParameterSettingsBinding).lengthUnitLayout.setOnClickListener(ParameterPopupClickListener(this,4))
        /**
         * 气温单位
         */
        (getBinding() as ActivityParameterSettingsBinding).temperatureUnitText.setText(AppSettings.getTemperatureUnit().unit(this))
        (getBinding() as ActivityParameterSettingsBinding).temperatureUnitLayout.setOnClickListener(ParameterPopupClickListener(this,5))
        /**
         * 风速单位
         */
        (getBinding() as ActivityParameterSettingsBinding).speedUnitText.setText(AppSettings.getSpeedUnit().unit(this))
        (getBinding() as ActivityParameterSettingsBinding).speedUnitLayout.setOnClickListener(ParameterPopupClickListener(this,6))
        /**
         * 距离单位
         */
        (getBinding()as ActivityParameterSettingsBinding).distanceUnitText.setText(AppSettings.getDistanceUnit().unit(this))
        (getBinding()as ActivityParameterSettingsBinding).distanceUnitLayout.setOnClickListener(ParameterPopupClickListener(this,7))
        /**
         * 经纬度单位
         */
        (getBinding()as ActivityParameterSettingsBinding).latLngUnitText.setText(AppSettings.getLatLngUnit())
        (getBinding()as ActivityParameterSettingsBinding).latLngUnitLayout.setOnClickListener(ParameterPopupClickListener(this,8))
        /**
         * 气压单位
         */
        (getBinding()as ActivityParameterSettingsBinding).airPressureUnitText.setText(AppSettings.getAirPressureUnit().unit(this))
        (getBinding()as ActivityParameterSettingsBinding).airPressureUnitLayout.setOnClickListener(ParameterPopupClickListener(this,1))

    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the view may be touched even when the event
     * is posted from a background thread. A datum with no label returns early and keeps the old
     * text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatumEvent(event: DatumEvent) {
        val text: Int = DatumLabels.labels()[event.datum]?: return
        (getBinding() as ActivityParameterSettingsBinding).datumText.setText(text)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops DatumEvent delivery to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }

}
