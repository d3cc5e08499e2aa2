/*
 * Implements the EmptyMarker interface with no members of its own.
 */
package unnamed;

public final class EmptyImplementation implements EmptyMarker {
}
