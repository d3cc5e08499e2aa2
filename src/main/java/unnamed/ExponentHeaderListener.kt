package unnamed

/**
 * A home page that shows the device's compass heading: HomeActivity hands each resumed one the
 * angle in degrees and the indicator text (null keeps the current text).
 */
interface ExponentHeaderListener {
    fun onCompassChanged(angle: Float, indicator: CharSequence?)
}
