/*
 * Holds a zero default constant, and class initialization also builds a HashStore with argument 0.
 */
package unnamed;

public abstract class Defaults3 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new HashStore(0);
    }
}
