/*
 * A final subclass of DefaultBase that adds no fields or methods.
 */
package unnamed;

public final class EmptyHolder extends DefaultBase {}
