package unnamed

/**
 * A three-argument step whose arguments depend on kind. Kind 1 fills one pollutant row of the
 * air-quality card: the row's binding, its label and its value text.
 */
class TernaryOp(private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? = when (kind) {
        1 -> {
            val row = first as ValueLabelBinding
            row.labelView.text = second as CharSequence
            row.valueView.text = third as CharSequence
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
