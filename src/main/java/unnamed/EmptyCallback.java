/*
 * Implements EmptyMarker with no members, fields or behavior.
 */
package unnamed;

public final class EmptyCallback implements EmptyMarker {
}
