/*
 * Float value holder: accept takes a candidate and returns a boolean, current returns a float, and
 * reset takes no arguments.
 */
package unnamed;

public interface ValueSource {
    boolean accept(float value);
    float current();
    void reset();
}
