package unnamed

/**
 * Told by a ChartView whenever its selected point changes (set by code or picked by touch).
 */
interface CurveListener {
    fun onCurveUpdated(data: CurveSeries)
}
