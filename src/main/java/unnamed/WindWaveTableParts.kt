package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brivanex.R

/*
 * The helpers that WindWaveTableAdapter (the hour rows of the wind/wave table) binds its wave
 * cells with.
 */

/**
 * The sea state of a wave height, calm to phenomenal (the bands of TideWeatherUtil.getWaveLevel,
 * without its invalid level); [labelRes] is its name.
 */
enum class WaveLevel(@JvmField val labelRes: Int) {
    LEVEL_0(R.string.Weather_Tide_WaveCalm),
    LEVEL_1(R.string.Weather_Tide_WaveLight),
    LEVEL_2(R.string.Weather_Tide_WaveSmooth),
    LEVEL_3(R.string.Weather_Tide_WaveSlight),
    LEVEL_4(R.string.Weather_Tide_WaveModerate),
    LEVEL_5(R.string.Weather_Tide_WaveTough),
    LEVEL_6(R.string.Weather_Tide_WaveVeryTough),
    LEVEL_7(R.string.Weather_Tide_WaveHigh),
    LEVEL_8(R.string.Weather_Tide_VeryHigh),
    LEVEL_9(R.string.Weather_Tide_Phenomenal),
}

/**
 * Shows a swell's direction in degrees: the arrow turned to where the swell goes, the text the
 * compass name from [labeler] (a DirectionLabeler). Without a direction the arrow is hidden and
 * the text shows "-".
 */
class ArrowSetter(private val labeler: (Any?) -> Any?) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(arrow: Any?, label: Any?, direction: Any?) {
        val arrowView = arrow as ImageView
        val labelView = label as TextView
        val degrees = direction as Number?
        if (degrees == null) {
            arrowView.visibility = View.INVISIBLE
            labelView.text = "-"
            return
        }
        arrowView.visibility = View.VISIBLE
        arrowView.rotation = offsetBy180(degrees)
        labelView.text = labeler.invoke(degrees) as CharSequence
    }
}
