/*
 * Callback whose single method takes another Listener as its argument.
 */
package unnamed;

public interface Listener {
    void accept(Listener listener);
}
