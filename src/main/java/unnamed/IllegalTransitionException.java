/*
 * IllegalStateException subtype that carries only a message and has a fixed serial version.
 */
package unnamed;

public final class IllegalTransitionException extends IllegalStateException {
    private static final long serialVersionUID = 1644750035281290266L;

    public IllegalTransitionException(String s) {
        super(s);
    }
}
