package unnamed

/** Told which hour of the fishing exponent chart is selected; null when there is none. */
interface ExponentUpdateListener {
    fun updateExponent(te: ParamHour?)
}
