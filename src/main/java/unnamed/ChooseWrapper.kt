/*
 * Pairs a PreviewItem with a mutable flag saying whether it is selected.
 */
package unnamed

data class ChooseWrapper(
    val choose: PreviewItem,
    var isSelected: Boolean
)
