/*
 * Kind 0 clamps the input to minValue..maxValue before the forward transform; other kinds clamp
 * the inverse transform's result.
 */
package unnamed

class RangeMapLambda(private val mapper: ScaleMapper, private val kind: Int) :
    Function1<Double, Double> {
    override fun invoke(value: Double): Double = when (kind) {
        0 -> mapper.forwardTransform.map(value.coerceIn(mapper.minValue, mapper.maxValue))
        else -> mapper.inverseTransform.map(value).coerceIn(mapper.minValue, mapper.maxValue)
    }
}
