/*
 * Immutable value holding one row's height, label text and integer icon.
 */
package unnamed

data class Row(val height: Float, val label: String, val icon: Int)
