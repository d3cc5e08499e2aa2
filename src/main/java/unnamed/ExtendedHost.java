/*
 * Subclass of DefaultBase that adds no members of its own.
 */
package unnamed;

public class ExtendedHost extends DefaultBase {
}
