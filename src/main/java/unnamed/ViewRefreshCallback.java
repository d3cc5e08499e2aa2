/*
 * Declares invalidate, resetState and updateState callbacks for an implementer.
 */
package unnamed;

public interface ViewRefreshCallback {
    void invalidate();

    void resetState();

    void updateState();
}
