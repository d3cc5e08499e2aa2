/*
 * Empty final type whose only content is implementing EmptyMarker.
 */
package unnamed;

public final class ViewInterceptor implements EmptyMarker {}
