/*
 * Holds a zero constant; loading the class also builds two ThreeArgSuspendLambda instances and
 * keeps neither.
 */
package unnamed;

public abstract class Defaults2 {
    public static final int DEFAULT_ZERO;

    static {
        DEFAULT_ZERO = 0;
        new ThreeArgSuspendLambda(3, null, 0);
        new ThreeArgSuspendLambda(3, null, 1);
    }
}
