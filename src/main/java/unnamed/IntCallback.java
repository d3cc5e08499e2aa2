/*
 * Callback taking one int, passed to onIndexChanged.
 */
package unnamed;

public interface IntCallback {
    void onIndexChanged(int index);
}
