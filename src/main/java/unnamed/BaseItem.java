/*
 * Abstract base with no members of its own; it only ties subclasses to Fetcher.
 */
package unnamed;

public abstract class BaseItem implements Fetcher {
}
