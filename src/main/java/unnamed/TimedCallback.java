/*
 * Callback that takes a delay and a ContinuationHolder to dispatch.
 */
package unnamed;

public interface TimedCallback {
    void dispatch(long delay, ContinuationHolder continuation);
}
