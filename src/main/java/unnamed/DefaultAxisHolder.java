/*
 * Holds two shared AlignmentLine constants, built on IntMinReference.INSTANCE and
 * IntMaxReference.MAX.
 */
package unnamed;

public abstract class DefaultAxisHolder {
    public static final AlignmentLine horizontalAxis;
    public static final AlignmentLine verticalAxis;

    static {
        horizontalAxis = new AlignmentLine(IntMinReference.INSTANCE);
        verticalAxis = new AlignmentLine(IntMaxReference.MAX);
    }
}
