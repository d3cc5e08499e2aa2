/*
 * Immutable holder for one URL string with data-class value equality.
 */
package unnamed

data class UrlAnnotation(val url: String)
