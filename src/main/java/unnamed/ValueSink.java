package unnamed;

/**
 * The type that an R8-merged case of AnimatorUpdateHandler (kind 2) names: a value listener of the
 * Lottie library, which keeps it internal. Nothing in this program creates it; only the member
 * that case calls is declared.
 */
public interface ValueSink {
    void notifyValue(Object value);
}
