/*
 * Unchecked exception for shape errors, built from a message, a cause, or both.
 */
package unnamed;

public class ShapeException extends RuntimeException {
    static final long serialVersionUID = -4086729973971783390L;

    public ShapeException(String message) {
        super(message);
    }

    public ShapeException(String message, Throwable cause) {
        super(message, cause);
    }

    public ShapeException(Throwable cause) {
        super(cause);
    }
}
