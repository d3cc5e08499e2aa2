package unnamed

/**
 * A place a widget can show, as the widget settings list it: a favourite, named by its marker id,
 * or the saved location when [id] is null.
 */
data class PreviewItem(val label: String, val id: String?)
