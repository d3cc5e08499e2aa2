/*
 * Joins two modifier chains so they behave as one. fold runs through every element of outer and
 * then inner, passing outer's result on as inner's starting value. any checks outer first and
 * stops as soon as it finds a match. Equality and hashing depend on both halves and on their
 * order.
 */
package unnamed

class CombinedSequence(
    private val outer: ModifierChain,
    private val inner: ModifierChain,
) : ModifierChain {
    override fun fold(initial: Any?, operation: (Any?, Any?) -> Any?): Any {
        return inner.fold(outer.fold(initial, operation), operation)
    }

    override fun any(predicate: (Any?) -> Boolean): Boolean {
        return outer.any(predicate) || inner.any(predicate)
    }

    override fun equals(other: Any?): Boolean {
        return other is CombinedSequence &&
            outer == other.outer &&
            inner == other.inner
    }

    override fun hashCode(): Int {
        return outer.hashCode() + 31 * inner.hashCode()
    }

    /**
     * Builds text by folding, adding ", " before every element except the first; elements a and b
     * give "[a, b]".
     */
    override fun toString(): String =
        "[" + fold("") { acc, element ->
            if ((acc as String).isEmpty()) element.toString() else "$acc, $element"
        } + "]"
}
