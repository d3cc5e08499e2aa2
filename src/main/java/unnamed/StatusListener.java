package unnamed;

/**
 * The type an R8-merged case of MultiCallback names (a no-argument callback of a text field's end
 * icon). The library keeps it internal, and nothing in this program creates it.
 */
public interface StatusListener {
    void onAction();
}
