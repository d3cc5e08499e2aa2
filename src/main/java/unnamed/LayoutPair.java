package unnamed;

/**
 * Immutable pair; both fields are set once in the constructor.
 */
public final class LayoutPair {
    public final Encoder first;
    public final Viewport second;

    public LayoutPair(Encoder modifiersList, Viewport decay) {
        this.first = modifiersList;
        this.second = decay;
    }
}
