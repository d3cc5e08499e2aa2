/*
 * Suspend predicate that is true only for x above zero, so 0 gives false.
 */
package unnamed

private val positiveCheck: suspend (Int) -> Boolean = {x -> (x > 0)}
