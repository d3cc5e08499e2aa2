/*
 * Implements EmptyMarker with no members of its own, adding no behaviour.
 */
package unnamed;

public final class EmptyMarker2 implements EmptyMarker {
}
