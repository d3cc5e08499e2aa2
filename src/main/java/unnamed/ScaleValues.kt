package unnamed

/**
 * The labels of a vertical scale, from the top (largest) to the bottom (smallest), evenly spaced.
 */
data class ScaleValues(val values: List<Double>)
