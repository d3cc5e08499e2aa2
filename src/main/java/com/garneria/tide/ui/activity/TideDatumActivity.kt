/*
 * Shows four option rows for choosing a tide datum mode, marks the stored mode when the screen
 * opens, and saves and announces any change when it closes. onCreate builds a DatumSelector keyed
 * by mode value, preselects the stored mode and sends every row's clicks through one shared
 * LabelSetter. finish compares the AtomicReference with the mode read at construction and, only
 * when they differ, writes the preference, refreshes widgets and posts a DatumEvent.
 */
package com.garneria.tide.ui.activity

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import com.brivanex.R
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.abs
import unnamed.AppPreferences
import unnamed.BaseBindingActivity
import unnamed.ClickHandler
import unnamed.DatePickerUtil
import unnamed.DatumEvent
import unnamed.DatumSelector
import unnamed.DatumViews
import org.greenrobot.eventbus.EventBus
import unnamed.LabelClickListener
import unnamed.LabelSetter
import unnamed.TideDatumBinding
import unnamed.WidgetHelper

class TideDatumActivity : BaseBindingActivity<ViewDataBinding>() {
    /**
     * Read once when the activity is constructed, so finish compares against the mode stored at
     * open time.
     */
    val defaultDatumMode = DatePickerUtil.getDatumMode()
    /**
     * Starts equal to the default, so finish writes nothing unless a different value has been set
     * here.
     */
    val selectedDatumMode = AtomicReference<Int?>(defaultDatumMode)

    override fun getLayoutId(): Int = R.layout.activity_tide_datum

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getBinding() as TideDatumBinding).toolbar.backButton.apply {
            setImageResource(R.drawable.ic_back)
            setOnClickListener(ClickHandler(this@TideDatumActivity, 18))
        }
        (getBinding() as TideDatumBinding).toolbar.titleText.setText(R.string.tide_datum)
        // Keys are mode values; each maps to one row view and its indicator view.
        val datumSelector = DatumSelector(mapOf(
            65537 to DatumViews(
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionRow1),
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionIndicator1)
            ),
            1 to DatumViews(
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionRow2),
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionIndicator2)
            ),
            2 to DatumViews(
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionRow3),
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionIndicator3)
            ),
            3 to DatumViews(
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionRow4),
                Objects.requireNonNull((getBinding() as TideDatumBinding).optionIndicator4)
            )
        ))
        datumSelector.select(defaultDatumMode)
        // One LabelSetter is shared by all four rows, and each LabelClickListener passes its row's
        // index, 0 to 3.
        val labelSetter = LabelSetter(2, datumSelector, this)
        (getBinding() as TideDatumBinding).optionRow1.setOnClickListener(LabelClickListener(labelSetter, 0))
        (getBinding() as TideDatumBinding).optionRow2.setOnClickListener(LabelClickListener(labelSetter, 1))
        (getBinding() as TideDatumBinding).optionRow3.setOnClickListener(LabelClickListener(labelSetter, 2))
        (getBinding() as TideDatumBinding).optionRow4.setOnClickListener(LabelClickListener(labelSetter, 3))
    }

    override fun finish() {
        super.finish()
        val selected = selectedDatumMode.get()
        if (selected != defaultDatumMode) {
            val newMode = selected!!
            // commit writes synchronously, so the new mode is stored before the widgets are
            // refreshed and the event is posted.
            AppPreferences.getPrefs().edit()
                .putInt("datum_mode", newMode)
                .commit()
            WidgetHelper.updateAllWidgets(this)
            // Modes less than 4096 apart count as close; larger jumps are flagged in the event
            val isClose = abs(defaultDatumMode - newMode) < 4096
            // For example, going from 3 to 1 gives a gap of 2 and posts false, while going from
            // 65537 to 1 gives 65536 and posts true.
            EventBus.getDefault().post(
                DatumEvent(
                    newMode,
                    !isClose
                )
            )
        }
    }
}
